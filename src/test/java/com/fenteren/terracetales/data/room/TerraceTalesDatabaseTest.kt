/*
 * Exercises the Room database through TopicRepository and the story query and coroutine classes
 * under Robolectric. The first test builds its own database file with a callback that records
 * create and open events, validates the schema, saves a topic tree and reopens the file. The
 * second test saves the same tree into the app's database, bookmarks one story, then syncs a
 * changed remote topic and checks what survives.
 */
package com.fenteren.terracetales.data.room

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.data.TopicRepository
import app.data.story.GetStoryByIdCoroutine
import app.data.story.SetStoryFlagCoroutine
import app.data.story.StoriesWithSubTopicQuery
import app.data.story.StoryDao
import app.database.schema.DatabaseSchemaDelegate
import app.firestore.FirestoreRepository
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.Story
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.room.entities.StoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TerraceTalesDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = TerraceTalesDatabase.create(context)
    private val repository = TopicRepository(StoryDao(database), FirestoreRepository())

    /**
     * Every story made here has the same author and timestamp and a body derived from its id, so
     * stories differ only by id and title.
     */
    private fun story(id: String, title: String = id) = Story(id, title, "Body of $id", null, 5L, Author("a1", "Asha"))

    /**
     * The tree holds three stories: two under sub-topic s1 and one directly on topic t1.
     */
    private val tree = Topic(
        "t1", "Myths",
        listOf(SubTopic("s1", "Gods", listOf(story("st1"), story("st2")))),
        listOf(story("st3"))
    )

    @Test
    fun databaseIsCreatedValidatedAndOpensAgain() = runBlocking(Dispatchers.IO) {
        val events = mutableListOf<String>()
        val callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) { events += "create" }
            override fun onOpen(db: SupportSQLiteDatabase) { events += "open" }
        }
        fun open() = Room.databaseBuilder(context, TerraceTalesDatabase::class.java, "check.db").addCallback(callback).build()
        val first = open()
        val db = first.openHelper.writableDatabase
        assertTrue(DatabaseSchemaDelegate(first, 1, 1).onValidateSchema(db).isValid)
        TopicRepository(StoryDao(first), FirestoreRepository()).saveInitialData(tree)
        first.close()
        val again = open()
        // All three stories, both sub-topic and direct, are read back for t1 from the reopened
        // file, which shows that the save outlived the close.
        assertEquals(3, StoryDao(again).let { StoriesWithSubTopicQuery(it, "t1", null).run() }.size)
        // One create and two opens: the file is created only by the first build, and the second
        // build opens the existing file.
        assertEquals(listOf("create", "open", "open"), events)
    }

    @Test
    fun laterSyncKeepsBookmarkAndDropsRemovedStory() = runBlocking(Dispatchers.IO) {
        repository.saveInitialData(tree)
        SetStoryFlagCoroutine(repository.storyDao, true, "st2").run()
        val remote = tree.copy(
            subTopics = listOf(SubTopic("s2", "Heroes", listOf(story("st2", "New title"), story("st4")))),
            stories = emptyList()
        )
        repository.syncData(listOf(remote))
        val stories = StoriesWithSubTopicQuery(repository.storyDao, "t1", null).run().associateBy { it.storyId }
        assertEquals(setOf("st2", "st4"), stories.keys)
        assertTrue(stories.getValue("st2").isBookMarked)
        assertEquals("New title", (GetStoryByIdCoroutine(repository.storyDao, "st2").run() as StoryEntity).storyTitle)
        assertEquals(listOf("st2"), repository.storyDao.bookmarkedStories.map { it.storyId })
    }
}
