/*
 * Gathers stateless helpers used from both Java and Compose. @JvmStatic lets Java call them as
 * static methods, and MenuRow is a composable. The two snackbar helpers differ only in duration
 * and action.
 */
package com.fenteren.terracetales.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import com.fenteren.terracetales.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

// The app's small view, analytics and image helpers
object AppUtils {

    // Analytics event with its parameters
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle) {
        // The FirebaseAnalytics instance is looked up on each call rather than kept in a field.
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    // Settings/drawer menu row: icon and label, the whole row clickable
    @Composable
    fun MenuRow(modifier: Modifier, onClick: () -> Unit, title: String, iconRes: Int) {
        // clickable comes before padding, so the 16 dp padding lies inside the touch target and
        // the whole padded row responds.
        Row(
            modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services read only the title text.
            Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            Text(title, style = AppTypography.appTypography.bodyLarge)
        }
    }

    // Snackbar that stays until its retry action is tapped
    @JvmStatic
    fun showRetrySnackbar(view: View, message: String, onRetry: () -> Unit) {
        // The action label comes from a string resource, and tapping it runs onRetry.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.try_again) { onRetry() }
            .show()
    }

    // The picked image as a bitmap
    @JvmStatic
    fun uriToBitmap(context: Context, uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }

    // Short snackbar with a message
    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE, unlike INVISIBLE, also gives up the view's layout space; show() restores both
        // visibility and space.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
