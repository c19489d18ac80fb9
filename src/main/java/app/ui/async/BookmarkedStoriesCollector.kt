/*
 * Starts the view model's bookmarked-story load, delivering the result through a mode-0 callback
 * that posts the list to the UI thread.
 */
package app.ui.async

import com.fenteren.terracetales.ui.activities.BookMarkedStoriesActivity

class BookmarkedStoriesCollector(
    private val activity: BookMarkedStoriesActivity,
) {

    suspend fun collect() {
        activity.viewModel.value.loadBookmarkedStories(
            BookmarkedStoriesCallback(activity, 0)
        )
    }
}
