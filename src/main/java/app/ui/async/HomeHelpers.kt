/*
 * Two small UI helpers: a long-duration Snackbar shown from any view, and a redirect to the app's
 * store page through AppRating.
 */
package app.ui.async

import android.view.View
import com.fenteren.terracetales.ui.activities.HomeActivity
import com.google.android.material.snackbar.Snackbar
import rating.AppRating

// Short message at the bottom of the screen
fun showSnackbar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

// The app's store page, as the settings' rating row opens it
fun redirectToPlayStore(activity: HomeActivity) = AppRating.openStorePage(activity)
