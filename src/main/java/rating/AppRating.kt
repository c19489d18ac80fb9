/*
 * Launches an ACTION_VIEW intent for the app's package id, first through the store's own URI
 * scheme and then through a web address when nothing handles the first.
 */
package rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app's store page: the store app if there is one, else the store's web page. */
object AppRating {
    fun openStorePage(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
            )
        }
    }
}
