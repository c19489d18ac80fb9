/*
 * Handles values from the bookmarked-stories screen according to the mode fixed at construction.
 * In mode 0 the value is a loaded list, which is posted to the UI thread. In any other mode the
 * value is one tapped bookmark: the tap is logged, and the story opens for reading only when the
 * device is online.
 */
package app.ui.async

import android.content.Intent
import android.os.Bundle
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.ui.activities.BookMarkedStoriesActivity
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import com.fenteren.terracetales.utils.AppUtils
import com.fenteren.terracetales.utils.NetworkUtils

class BookmarkedStoriesCallback(
    private val activity: BookMarkedStoriesActivity,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            // The value is cast to List<*> without checking its elements, so a value that is not a
            // list throws ClassCastException.
            0 -> activity.runOnUiThread(
                ShowResultRunnable(
                    11,
                    value as List<*>,
                    activity
                )
            )
            else -> {
                // In this mode anything that is not a StoryEntity fails the cast.
                val story = value as StoryEntity
                val bundle = Bundle().apply {
                    putString("storyId", story.storyId)
                    putString("storyTitle", story.storyTitle)
                }
                // The click is logged before the network check, so every tap is recorded whether
                // or not the story opens.
                activity.analyticsManager.logEvent(bundle, "onBookMarkStoryClick")
                if (NetworkUtils.isInternetAvailable(activity)) {
                    val intent = Intent(activity, ReadStoryActivity::class.java)
                    intent.putExtra("storyId", story.storyId)
                    activity.startActivity(intent)
                } else {
                    // When offline, a second, separate event is logged and a snackbar is shown
                    // instead of navigating.
                    val bundleNoInternet = Bundle().apply {
                        putString("onBookMarkStoryClickNoInternet", "onBookMarkStoryClickNoInternet")
                    }
                    activity.analyticsManager.logEvent(bundleNoInternet, "onBookMarkStoryClickNoInternet")
                    AppUtils.showSnackbar(activity.binding.root, activity.getString(R.string.no_internet_connection))
                }
            }
        }
    }
}
