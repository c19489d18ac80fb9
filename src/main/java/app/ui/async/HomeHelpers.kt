package app.ui.async

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.fenteren.terracetales.ui.activities.HomeActivity
import com.google.android.material.snackbar.Snackbar

// Short message at the bottom of the screen
fun showSnackbar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

// The app's store page: the Play Store app, else the web page
fun redirectToPlayStore(activity: HomeActivity) {
    val packageName = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
