/*
 * Robolectric tests of the two story-list screens, run against data written to the Room database
 * before each test. seed stores one topic, t1 "Myths", with a sub-topic "Gods" holding stories a
 * (10 words) and b (200 words), plus story c, which is given to the topic outside any sub-topic.
 * rows waits for a screen's RecyclerView to fill, then measures and lays it out so its rows exist
 * as child views. Each test starts an activity with intent extras, reads the row texts, clicks
 * views and checks the intent each click started through the activity's shadow.
 */
package com.fenteren.terracetales.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.TopicRepository
import app.data.story.StoryDao
import app.firestore.FirestoreRepository
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.firebase.model.Story
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.room.TerraceTalesDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoryListsTest {
    /**
     * Builds a story whose text is the word "word" repeated words times, so the count sets the
     * reading time the list shows: the second test expects 10 words to give "1 min read" and 200
     * words to give "2 mins read".
     */
    private fun story(id: String, words: Int) = Story(id, "Title $id", List(words) { "word" }.joinToString(" "))

    @Before
    fun seed() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val database = TerraceTalesDatabase.create(context)
        // Story c sits beside the sub-topic rather than in it, and the first test expects it under
        // an "Others" row.
        TopicRepository(StoryDao(database), FirestoreRepository()).saveInitialData(
            Topic("t1", "Myths", listOf(SubTopic("s1", "Gods", listOf(story("a", 10), story("b", 200)))), listOf(story("c", 5)))
        )
        database.close()
    }

    // Runs the main looper until the list shows rows (the data comes from IO threads), then lays it out
    private fun rows(activity: Activity, listId: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(listId)
        // Waits until the adapter has at least one row, because an empty list leaves nothing to
        // measure, read or click.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Exact bounds of 1080 by 4000 pixels give the list enough height for the few seeded rows;
        // without measure and layout it has no child views, and getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * The row must contain a TextView with that id, or reading its text throws.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun subTopicScreenGroupsStoriesAndOpensTheListOfARow() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubTopicWiseStoriesActivity::class.java)
            .putExtra("topicId", "t1").putExtra("topicName", "Myths")
        val activity = Robolectric.buildActivity(SubTopicWiseStoriesActivity::class.java, intent).setup().get()
        val list = rows(activity, R.id.rv_sub_topics)
        // Child order follows adapter order: Gods first, then Others with the topic's own story.
        val gods = list.getChildAt(0)
        val others = list.getChildAt(1)
        assertEquals(listOf("Gods", "Others"), listOf(text(gods, R.id.tv_sub_topic_name), text(others, R.id.tv_sub_topic_name)))
        // Gods shows stories a and b, and Others shows only c.
        assertEquals(2, gods.findViewById<RecyclerView>(R.id.rv_sub_topic_stories).adapter!!.itemCount)
        assertEquals(1, others.findViewById<RecyclerView>(R.id.rv_sub_topic_stories).adapter!!.itemCount)

        // nextStartedActivity removes the intent it returns, so it is read right after each click
        // to pair each intent with its click.
        gods.findViewById<View>(R.id.cl_sub_topic_item).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StoriesListActivity::class.java.name, next.component!!.className)
        assertEquals("Gods", next.getStringExtra("subTopicName"))
        others.findViewById<View>(R.id.cl_sub_topic_item).performClick()
        val topicList = shadowOf(activity).nextStartedActivity
        // The default of true makes the check fail unless the Others row passed the extra as
        // false, which opens the list in topic mode for t1.
        assertFalse(topicList.getBooleanExtra("isWithSubTopic", true))
        assertEquals("t1", topicList.getStringExtra("topicId"))
        // A click on the first story inside the Others row starts the reader with story c.
        others.findViewById<RecyclerView>(R.id.rv_sub_topic_stories).getChildAt(0).performClick()
        assertEquals("c", shadowOf(activity).nextStartedActivity.getStringExtra("storyId"))
    }

    @Test
    fun storyListShowsReadingTimeAndOpensTheStory() {
        // Sub-topic mode: the list is picked by the sub-topic name Gods, so only stories a and b
        // should appear.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoriesListActivity::class.java)
            .putExtra("isWithSubTopic", true).putExtra("subTopicName", "Gods")
        val activity = Robolectric.buildActivity(StoriesListActivity::class.java, intent).setup().get()
        val list = rows(activity, R.id.rv_stories_list)
        // One title and reading-time pair per laid-out row, in row order.
        val titles = (0 until list.childCount).map { text(list.getChildAt(it), R.id.tv_story_item_title) to text(list.getChildAt(it), R.id.tv_reading_time) }
        // Compared as sets because this test does not fix the order of the rows.
        assertEquals(setOf("Title a" to "1 min read", "Title b" to "2 mins read"), titles.toSet())

        val row = list.getChildAt(0)
        row.findViewById<View>(R.id.cl_story_item).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadStoryActivity::class.java.name, next.component!!.className)
        // The id must match whichever story is in the first row: "Title a" gives "a".
        assertEquals(titles[0].first.removePrefix("Title "), next.getStringExtra("storyId"))
        row.findViewById<View>(R.id.iv_share).performClick()
        // Share is expected to offer a chooser rather than open one app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun topicModeTitlesTheToolbarWithTheTopicName() {
        // Only topicId is given, so the list is in topic mode: all three stories of t1 (a, b and
        // c) should be listed. The toolbar must take the name "Myths" from the stored data because
        // no topicName extra is passed.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoriesListActivity::class.java).putExtra("topicId", "t1")
        val activity = Robolectric.buildActivity(StoriesListActivity::class.java, intent).setup().get()
        assertEquals(3, rows(activity, R.id.rv_stories_list).adapter!!.itemCount)
        assertEquals("Myths", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_stories_list).title)
    }
}
