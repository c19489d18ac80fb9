/*
 * Runs a result step on the UI thread, where first and second mean different things per type. Type
 * 10 takes an activity and a count; any other type takes a story list, then the bookmarks
 * activity.
 */
package app.ui.async

import app.topics.StoryAdapter
import com.fenteren.terracetales.utils.AppUtils
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.ui.activities.AuthorActivity
import com.fenteren.terracetales.ui.activities.BookMarkedStoriesActivity

/** A step run on the UI thread: 10 shows an author's story count, 11 lists the bookmarked stories. */
class ShowResultRunnable(private val type: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (type) {
            10 -> {
                val activity = first as AuthorActivity
                // second must be an Int; it fills the count placeholder of the author story count
                // string.
                activity.binding.tvAuthorStoryCount.text = activity.getString(R.string.author_story_count, second as Int)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val stories = first as List<StoryEntity>
                val activity = second as BookMarkedStoriesActivity
                // The adapter is stored on the activity before it is set on the list. An empty
                // list still gets an adapter before the snackbar shows.
                activity.storyAdapter = StoryAdapter(stories, BookmarkedStoriesCallback(activity, 1))
                activity.binding.recyclerView.adapter = activity.storyAdapter
                if (stories.isEmpty()) {
                    AppUtils.showSnackbar(activity.binding.root, activity.getString(R.string.no_bookmarked_stories))
                }
            }
        }
    }
}
