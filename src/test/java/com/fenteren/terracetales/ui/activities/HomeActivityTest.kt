/*
 * Tests the home screen against Firestore data seeded per test: a saved user, that user's
 * document, two topics and an app config. start builds HomeActivity and waits on the main looper
 * until a given condition holds. It then measures and lays out the topic list by hand so that its
 * rows exist as child views for rows to read. Every controller started is kept so that the After
 * method can finish and destroy it, which matters in the test that starts three activities in
 * turn.
 */
package com.fenteren.terracetales.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.firebase.model.AppConfig
import com.fenteren.terracetales.data.firebase.model.Story
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.firebase.model.TopicKt
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import com.google.firebase.firestore.FirebaseFirestore
import app.topics.TopicItemViewHolder
import dialogs.MessageDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val firestore = FirebaseFirestore.getInstance()
    private val controllers = mutableListOf<ActivityController<HomeActivity>>()

    // A signed-in user, the app config and two topics in the Firestore stand-in
    private fun seed(config: AppConfig, premium: Boolean = false) {
        TerraceTalesPreferenceManager(context).saveUserData(UserData("u1", "Asha"))
        // Only the Firestore user document carries the premium flag; the saved user is always
        // written without it.
        firestore.collection("users").document("u1").set(UserData("u1", "Asha", isPremiumUser = premium))
        val stories = listOf(Story("st1", "One"), Story("st2", "Two"))
        // home1 has one sub-topic of two stories plus one direct story, while home2 has only a
        // direct story, which produces the two count texts checked below.
        firestore.collection("topics").document("home1").set(TopicKt.toMap(Topic("home1", "Hill Legends", listOf(SubTopic("s1", "Gods", stories)), listOf(Story("st3", "Three")))))
        firestore.collection("topics").document("home2").set(TopicKt.toMap(Topic("home2", "River Fables", emptyList(), listOf(Story("st4", "Four")))))
        firestore.collection("appConfig").document("1122").set(config)
    }

    /**
     * The condition is polled through waitFor. The explicit measure and layout at 1080 by 1920
     * pixels make the RecyclerView create child views for its rows, and rows depends on those
     * views.
     */
    private fun start(until: (HomeActivity) -> Boolean): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controllers += controller
        val activity = controller.get()
        waitFor { until(activity) }
        activity.binding.rvTopics.measure(1080, 1920)
        activity.binding.rvTopics.layout(0, 0, 1080, 1920)
        return activity
    }

    /**
     * Only rows attached as children are returned, so a topic laid out beyond the 1920-pixel
     * height would be missing from the result.
     */
    private fun rows(activity: HomeActivity) = (0 until activity.binding.rvTopics.childCount).map {
        activity.binding.rvTopics.getChildViewHolder(activity.binding.rvTopics.getChildAt(it)) as TopicItemViewHolder
    }

    // Every topic of the stand-in is listed (other test classes add topics of their own)
    private fun listed(activity: HomeActivity) =
        activity.binding.rvTopics.adapter?.itemCount == firestore.collection("topics").get().result.documents.size

    @After
    fun finish() = controllers.forEach { it.get().finish(); it.pause().stop().destroy() }

    @Test
    fun signedInUserSeesTopicsWithCountsAfterSync() {
        seed(AppConfig())
        val activity = start(::listed)

        assertEquals(View.GONE, activity.binding.progressBarLoaderScreen.visibility)
        assertEquals(View.VISIBLE, activity.binding.rvTopics.visibility)
        val texts = rows(activity).map { it.binding.title.text.toString() to it.binding.countText.text.toString() }.toSet()
        // Hill Legends counts its two sub-topic stories and one direct story as 3, with 1
        // sub-topic; River Fables has no sub-topics, so its text has no topic part.
        assertTrue(texts.containsAll(setOf("Hill Legends" to "3 stories - 1 Topics", "River Fables" to "1 stories")))
    }

    @Test
    fun maintenanceShowsDialogAndNoList() {
        seed(AppConfig(isAppUnderMaintenance = true))
        // Under maintenance the test waits for the info dialog instead of the list, and the list
        // stays hidden while the loader stays visible.
        val activity = start { it.supportFragmentManager.findFragmentByTag("showInfoDialog") != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag("showInfoDialog") as MessageDialogFragment
        assertEquals("App Maintenance", dialog.requireArguments().getString("title"))
        assertEquals(View.GONE, activity.binding.rvTopics.visibility)
        assertEquals(View.VISIBLE, activity.binding.progressBarLoaderScreen.visibility)
    }

    @Test
    fun topicTapOpensSubTopicsOrStoryList() {
        seed(AppConfig())
        val activity = start(::listed)
        val byName = rows(activity).associateBy { it.binding.title.text.toString() }

        // Hill Legends has a sub-topic, so tapping it should open the sub-topic screen with its id
        // and name.
        byName.getValue("Hill Legends").binding.btnTopicRead.performClick()
        val subTopics = shadowOf(activity).nextStartedActivity
        assertEquals(SubTopicWiseStoriesActivity::class.java.name, subTopics.component?.className)
        assertEquals("home1", subTopics.getStringExtra("topicId"))
        assertEquals("Hill Legends", subTopics.getStringExtra("topicName"))

        byName.getValue("River Fables").binding.btnTopicRead.performClick()
        val stories = shadowOf(activity).nextStartedActivity
        assertEquals(StoriesListActivity::class.java.name, stories.component?.className)
        assertEquals("home2", stories.getStringExtra("topicId"))
        // The default of true makes this check fail when the extra is missing, not only when it is
        // true.
        assertFalse(stories.getBooleanExtra("isWithSubTopic", true))
    }

    @Test
    fun bannerIsRequestedOnlyForNonPremiumUserWithAdFlag() {
        seed(AppConfig(isAdNeedsToBeShown = true))
        val free = start(::listed)
        assertEquals("Ad", (free.binding.adviewHome.getChildAt(0) as TextView).text)

        // Seeding again overwrites the same user and config documents, so this second activity
        // sees a premium user while the first is still open.
        seed(AppConfig(isAdNeedsToBeShown = true), premium = true)
        val premium = start(::listed)
        assertEquals(0, premium.binding.adviewHome.childCount)

        seed(AppConfig(isAdNeedsToBeShown = false))
        val noFlag = start(::listed)
        assertEquals(0, noFlag.binding.adviewHome.childCount)
    }

    @Test
    fun offlineShowsNoInternetDialogInsteadOfLoading() {
        seed(AppConfig())
        // Clearing the active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = start { it.supportFragmentManager.findFragmentByTag("noInternetDialog") != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag("noInternetDialog") as MessageDialogFragment
        assertEquals(context.getString(R.string.no_internet_connected_title), dialog.requireArguments().getString("title"))
        assertEquals(View.VISIBLE, activity.binding.progressBarLoaderScreen.visibility)
        // Its button closes the screen, and says so
        val button = dialog.requireView().findViewById<TextView>(R.id.btn_dialog)
        assertEquals("Close", button.text.toString())
        button.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreMenuOpensSettings() {
        seed(AppConfig())
        val activity = start(::listed)

        // clickMenuItem dispatches the selection of the action_more item directly to the activity.
        shadowOf(activity).clickMenuItem(R.id.action_more)
        assertEquals(MoreComposeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
