/*
 * Checks the settings screen of MoreComposeActivity under Robolectric: that its rows are listed,
 * and what each tapped row starts or changes. Rows that start another screen are checked through
 * nextStarted, which idles the main looper until the application records a started activity. The
 * web row is checked through the WebView found in the window and through the analytics events that
 * were logged. The logout test saves a user first so that its removal can be seen.
 */
package appnav

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.BaseApplication
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.di.SingletonComponentImpl
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import com.fenteren.terracetales.ui.activities.BookMarkedStoriesActivity
import com.fenteren.terracetales.ui.activities.LoginActivity
import com.fenteren.terracetales.ui.activities.MoreComposeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowServiceManager
import webview.findWebView

// A phone-sized screen, so that every settings row is on screen
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MoreComposeActivity>()

    @Test
    fun settingsListsItsRows() {
        rule.onNodeWithText("Settings").assertExists()
        listOf("Bookmarks", "Give us feedback", "Rate us on Play Store", "Invite friends", "Privacy policy",
            "Terms & conditions", "Logout").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun privacyRowOpensTheWebRouteWithItsUrlAndBackIsLogged() {
        rule.onNodeWithText("Privacy policy").performClick()
        rule.waitForIdle()
        // The web route's URL is read as the last URL loaded into the WebView; findWebView must
        // find one in the decor view, or the non-null assertion throws.
        assertEquals("https://app.example/privacy-policy", shadowOf(findWebView(rule.activity.window.decorView)!!).lastLoadedUrl)
        rule.onNodeWithContentDescription("Web view Screen Back Button").performClick()
        assertTrue("webview_screen_back_click" in FirebaseAnalytics.getInstance(rule.activity).events)
    }

    @Test
    fun logoutClearsTheSavedUserAndStartsLogin() {
        // No framework credential service: Credential Manager signs out through the Google-account stand-in
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val prefs = TerraceTalesPreferenceManager(rule.activity)
        prefs.saveUserData(UserData("u1", "Asha"))
        rule.onNodeWithText("Logout").performClick()
        val started = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK on the started intent means the login screen replaces the whole
        // task instead of stacking over settings.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(prefs.getUserData())
    }

    @Test
    fun bookmarksOpensTheBookmarksScreen() {
        // The row is written through the database that the application's generated component
        // provides, so it lands in the app's own database; isBookMarked is 1, so the inserted
        // story counts as bookmarked.
        val component = (rule.activity.application as BaseApplication).generatedComponent() as SingletonComponentImpl
        component.databaseProvider.get().openHelper.writableDatabase.execSQL(
            "INSERT INTO stories (storyId, storyTitle, storyBody, storyPostedTimeStamp, isBookMarked, isRead, topicId) " +
                "VALUES (?, ?, ?, 0, 1, 0, ?)", arrayOf("s1", "A tale", "Once upon a time", "t1")
        )
        rule.onNodeWithText("Bookmarks").performClick()
        assertEquals(BookMarkedStoriesActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun feedbackRowOpensAMailToTheFeedbackAddress() {
        rule.onNodeWithText("Give us feedback").performClick()
        // The started intent carries the mail intent in EXTRA_INTENT, so the mail is read from
        // that extra and not from the started intent itself.
        val mail = nextStarted()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("feedback@terracetales.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /**
     * Polls for up to five seconds and idles the main looper before each check so that posted work
     * runs. nextStartedActivity removes the intent it returns from the queue, so each call yields
     * the next start, and null means nothing has started yet.
     */
    private fun nextStarted(): Intent? {
        val app = shadowOf(rule.activity.application)
        var started: Intent? = null
        rule.waitUntil(5000) { ShadowLooper.idleMainLooper(); started = app.nextStartedActivity; started != null }
        return started
    }
}
