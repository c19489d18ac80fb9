/*
 * Tests the reading screen, the bookmarks list and the author page over stories that are inserted
 * into the app's Room database before each test. Before each test a premium user is also saved and
 * InterstitialAd.loads is reset, and the tests use that counter to check interstitial requests.
 * open starts ReadStoryActivity for a story id and waits until the title is shown.
 */
package com.fenteren.terracetales.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.data.TopicRepository
import app.data.story.StoryDao
import app.firestore.FirestoreRepository
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.data.room.TerraceTalesDatabase
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadStoryActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = TerraceTalesPreferenceManager(context)
    private val author = Author("a1", "Asha", null, "Writes fables")

    @Before
    fun seed() = runBlocking {
        val repository = TopicRepository(StoryDao(TerraceTalesDatabase.create(context)), FirestoreRepository())
        // Both stories share one author and topic t1, which is why the author page should count 2
        // stories.
        repository.insertStory(StoryEntity("st1", "The Fox", "Once a fox.", null, 5L, author = author, topicId = "t1"))
        repository.insertStory(StoryEntity("st2", "The Crow", "A crow sang.", null, 6L, author = author, topicId = "t1"))
        prefs.saveUserData(UserData("u1", "Reader", isPremiumUser = true))
        InterstitialAd.loads = 0
    }

    private fun open(storyId: String = "st1"): ReadStoryActivity {
        val intent = Intent(context, ReadStoryActivity::class.java).putExtra("storyId", storyId)
        val activity = Robolectric.buildActivity(ReadStoryActivity::class.java, intent).setup().get()
        // An empty title means the story has not been read from the database yet.
        waitFor { activity.getBinding().tvStoryTitle.text.isNotEmpty() }
        return activity
    }

    @Test
    fun premiumUserSeesTheStoryWithNoAdRequested() {
        val binding = open().getBinding()

        assertEquals("Once a fox.", binding.tvStoryBody.text.toString())
        assertEquals("Asha", binding.tvStoryAuthor.text.toString())
        assertEquals(View.VISIBLE, binding.scrollViewReadStory.visibility)
        assertEquals(View.GONE, binding.progressBarReadStory.visibility)
        assertEquals(0, InterstitialAd.loads)
    }

    @Test
    fun contentShowsAfterTheInterstitialClosesOrFailsToLoad() {
        // Saving the user again without the premium flag and turning the ad flag on makes each
        // open request an interstitial.
        prefs.saveUserData(UserData("u1", "Reader"))
        prefs.sharedPreferences.edit().putBoolean(prefs.adNeedToBeShownKey, true).commit()
        // The first round fills the ad and the second makes it fail to load; either way the story
        // must become visible, and each open adds one load, for a total of 2.
        for (fill in listOf(true, false)) {
            InterstitialAd.fill = fill
            val binding = open().getBinding()
            waitFor { binding.scrollViewReadStory.visibility == View.VISIBLE }
        }
        // InterstitialAd.fill is shared state, so it is set back to true for the tests that run
        // after this one.
        InterstitialAd.fill = true
        assertEquals(2, InterstitialAd.loads)
    }

    @Test
    fun readAloudSpeaksTheBodyAndStopEndsIt() {
        val activity = open()
        val button = activity.getBinding().btnReadAloud
        val tts = shadowOf(activity.textToSpeech)

        button.performClick()
        // One queued main-thread task is run after the click, before the spoken text is checked.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals("Once a fox.", tts.lastSpokenText)
        assertTrue(activity.isSpeaking)
        // A second click on the same button stops speech instead of starting it again.
        button.performClick()
        assertTrue(tts.isStopped)
        assertFalse(activity.isSpeaking)
        activity.getBinding().ivClose.performClick()
        assertTrue(tts.isShutdown)
        assertTrue(activity.isFinishing)
    }

    /**
     * Builds a fresh bookmarks screen on each call so that it reads the bookmark state as it is
     * now; the adapter being set marks the list as loaded.
     */
    private fun bookmarks(): BookMarkedStoriesActivity {
        val activity = Robolectric.buildActivity(BookMarkedStoriesActivity::class.java).setup().get()
        waitFor { activity.binding.recyclerView.adapter != null }
        return activity
    }

    @Test
    fun bookmarkToggledOnShowsInTheListAndOffLeavesIt() {
        val activity = open("st2")
        activity.getBinding().clBookmark.performClick()
        waitFor { activity.story?.isBookMarked == true }
        val list = bookmarks()
        assertEquals(listOf("The Crow"), list.storyAdapter.stories.map { it.storyTitle })
        // Tapping the first row should start the reading screen with that story's id.
        list.binding.recyclerView.getChildAt(0).performClick()
        assertEquals("st2", shadowOf(list).nextStartedActivity.getStringExtra("storyId"))

        activity.getBinding().clBookmark.performClick()
        waitFor { activity.story?.isBookMarked == false }
        // A new bookmarks screen is built here because the one above still holds the list it read
        // before the toggle.
        assertEquals(0, bookmarks().storyAdapter.itemCount)
    }

    @Test
    fun authorPageShowsTheAuthorsStoryCount() {
        open().getBinding().tvStoryAuthor.performClick()
        // The author page is taken from the application's queue of started intents and built from
        // that same intent, so it gets the extras that the reading screen put in.
        val intent = shadowOf(context as android.app.Application).nextStartedActivity
        val page = Robolectric.buildActivity(AuthorActivity::class.java, intent).setup().get()

        assertEquals("Asha", page.binding.tvAuthorName.text.toString())
        waitFor { page.binding.tvAuthorStoryCount.text.toString() == "2 stories" }
    }
}

// Runs the main looper until check holds (data comes from IO threads); the screen tests of this package share it
internal fun waitFor(check: () -> Boolean) {
    // Gives up after 500 rounds of idle, check and a 10 ms sleep, which is about five seconds plus
    // the idle time, and fails the test instead of hanging.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(10)
    }
    fail("timed out")
}
