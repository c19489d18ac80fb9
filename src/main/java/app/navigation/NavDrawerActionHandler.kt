/*
 * Carries out one navigation-drawer action, chosen by mode. Mode 1 opens bookmarked stories, 2
 * goes to login, and 3 composes a feedback email. Mode 4 opens the store page, and any other value
 * shares an invite text. invoke handles mode 1 itself and passes every other mode to invokeAction.
 * Modes 3 and above first log a select_item analytics event.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.text.HtmlCompat
import com.fenteren.terracetales.R
import com.fenteren.terracetales.ui.activities.BookMarkedStoriesActivity
import com.fenteren.terracetales.ui.activities.LoginActivity
import com.fenteren.terracetales.utils.AppUtils
import rating.AppRating

class NavDrawerActionHandler(
    private val context: Context,
    private val mode: Int
) : () -> Unit {
    /**
     * Every mode starts an activity or runs an action.
     */
    override fun invoke() {
        when (mode) {
            1 -> {
                context.startActivity(Intent(context, BookMarkedStoriesActivity::class.java))
            }
            else -> invokeAction()
        }
    }

    private fun invokeAction() {
        when (mode) {
            2 -> {
                // The log only marks the click; no session or stored data is cleared here before
                // login opens.
                Log.d("LandingNavHost", "LandingNavHost: logout clicked")
                val intent = Intent(context, LoginActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK empties the current task, so login becomes
                    // its root and Back cannot return to earlier screens.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
            }
            3 -> {
                // Each menu action logs a select_item analytics event naming the item before acting.
                Bundle().apply { putString("select_item", "give_us_feedback_menu_click") }
                    .let { AppUtils.logEvent(context, "select_item", it) }
                val feedbackTitle = context.getString(R.string.give_us_feedback)
                val emailAddresses = listOf(context.getString(R.string.give_us_feedback_mail_id))
                // The device's ANDROID_ID is read so it can go into the debug details of the
                // feedback message.
                val androidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val apiLevel = Build.VERSION.SDK_INT
                val osVersion = Build.VERSION.RELEASE
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Each field sits on its own line; the app version is fixed text, not read from
                // the installed package.
                val debugInfo = "UUID: $androidId, \nAPI_LEVEL: $apiLevel, \nOS_VERSION: ${osVersion},\nMANUFACTURER: $manufacturer, \nMODEL: $model, \nAPP VERSION: 1.9.0"
                // The resource string is a format whose argument receives the debug block.
                val messageBody = context.getString(R.string.give_us_feedback_message_content, debugInfo)
                // The message is parsed as HTML, so the text extra is a styled Spanned rather than
                // plain text.
                val htmlBody = HtmlCompat.fromHtml(messageBody, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    // SENDTO with a bare mailto URI limits the chooser to apps that handle email.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, emailAddresses.toTypedArray())
                    putExtra(Intent.EXTRA_TEXT, htmlBody)
                    putExtra(Intent.EXTRA_SUBJECT, "$feedbackTitle - ${context.getString(R.string.app_name)}")
                }
                // If no app can take the chooser, the exception is only printed; the user sees
                // nothing.
                try {
                    context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.give_us_feedback_send_mail)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                Bundle().apply { putString("select_item", "rate_us_on_play_store_menu_click") }
                    .let { AppUtils.logEvent(context, "select_item", it) }
                AppRating.openStorePage(context)
            }
            else -> {
                Bundle().apply { putString("select_item", "invite_friends_menu_click") }
                    .let { AppUtils.logEvent(context, "select_item", it) }
                // The invite text ends with a store link built from this app's package name.
                val shareText = "\uD83D\uDCDA Discover a world of inspiration with our Moral Stories app! \uD83C\uDF1F\n\nExplore captivating tales that teach valuable life lessons. Join us on this journey of wisdom and share the joy of reading!\n\nDownload it now: https://play.google.com/store/apps/details?id=" +
                    context.packageName
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }
                // A null chooser title leaves the system default heading.
                context.startActivity(Intent.createChooser(sendIntent, null))
            }
        }
    }
}
