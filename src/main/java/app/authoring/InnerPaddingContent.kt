/*
 * Shows the multipart image selector inside a padded surface. While the shared onValueChanged flag
 * is true, it also shows a toast saying a new story will be submitted soon, then resets the flag.
 */
package app.authoring

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.sync.TopicsViewModel
import com.fenteren.terracetales.R

@Composable
private fun InnerPaddingContent(innerpadding: PaddingValues, modifier: Modifier, context: Context, navController: NavController, 
    categoriesList: ScrollState, backStackEntry: NavBackStackEntry, viewModel: TopicsViewModel, 
    onDismiss: () -> Unit, onValueChanged: MutableState<Boolean>, isLoading: MutableState<Boolean>, onComplete: () -> Unit,
    onSelect: (String) -> Unit) {
    Surface(modifier = modifier.padding(innerpadding)) {
        MultipartImageSelector(
            context, categoriesList, onValueChanged, isLoading, modifier, backStackEntry,
            navController, viewModel, onDismiss, onComplete, onSelect
        )
    }

    // Resetting the flag during composition schedules another recomposition in which this branch
    // is skipped, so the toast shows once each time the flag becomes true.
    if (onValueChanged.value) {
        val message = stringResource(R.string.new_story_will_be_submitted_soon)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        onValueChanged.value = false
    }
}
