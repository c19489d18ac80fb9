/*
 * Renders the body of the Add Topic bottom sheet: a close button, a title, a single-line text
 * field bound to topicText and a submit button. Closing hides the sheet in scope and calls
 * onDismiss afterwards. Submitting passes the current text to onSubmit, then launches
 * SaveSuspendLambda with the sheet state.
 */
package app.authoring

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import app.story.AddStoryLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class AddTopicSheetContent(
    val topicText: MutableState<Any?>,
    val onDismiss: () -> Unit,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onSubmit: (String) -> Unit
) {

    // The "Add Topic" sheet body
    @Composable
    operator fun invoke(sheet: ColumnScope) {
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 84.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconButton(
                onClick = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) onDismiss()
                    }
                },
                modifier = Modifier.align(Alignment.End),
                content = AdminScreenSingletons.sheetCloseIcon
            )
            Text(
                "Add Topic", modifier = Modifier.align(Alignment.Start),
                style = AppTypography.appTypography.titleMedium
            )
            // A new onValueChange is built only when topicText changes.
            val onValueChange = remember(topicText) { AddStoryLambda(topicText, 19) }
            // topicText must hold a String here and in the button below, because each read casts
            // it and any other value, null included, throws.
            OutlinedTextField(
                value = topicText.value as String,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 24.dp),
                label = AdminScreenSingletons.topicLabel,
                singleLine = true
            )
            // onSubmit runs before the save coroutine is launched. The button is enabled for any
            // text of length 1 or more, so a single space still enables it.
            Button(
                onClick = {
                    onSubmit(topicText.value as String)
                    scope.launch(block = SaveSuspendLambda(sheetState))
                },
                enabled = (topicText.value as String).length > 0,
                content = AdminScreenSingletons.submitLabel
            )
        }
    }
}
