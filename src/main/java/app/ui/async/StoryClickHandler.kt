/*
 * Reacts to a tap in the stories list screen. The mode is set once when the handler is built.
 * invoke just forwards to onStoryClick, so the handler can be passed anywhere a (StoryEntity) ->
 * Unit listener is expected. The share branch ignores the story. The open branch checks
 * connectivity first, then either navigates or falls back to a snackbar plus an analytics event.
 */
package app.ui.async

import android.content.Intent
import android.os.Bundle
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import com.fenteren.terracetales.ui.activities.StoriesListActivity
import com.fenteren.terracetales.utils.AppUtils
import com.fenteren.terracetales.utils.NetworkUtils

class StoryClickHandler(
    private val activity: StoriesListActivity,
    private val mode: Int,
) : (StoryEntity) -> Unit {

    override fun invoke(story: StoryEntity) {
        onStoryClick(story)
    }

    // Mode 0 shares the app's store link, any other mode opens the clicked story
    fun onStoryClick(story: StoryEntity) {
        when (mode) {
            0 -> {
                // The store link is built from the running app's packageName, so it points to the
                // listing of whichever build is installed.
                val shareBody = "\uD83D\uDCDA Discover a world of inspiration with our Moral Stories app! \uD83C\uDF1F\n\nExplore captivating tales that teach valuable life lessons. Join us on this journey of wisdom and share the joy of reading!\n\nDownload it now: https://play.google.com/store/apps/details?id=${activity.packageName}"
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareBody)
                    type = "text/plain"
                }
                // With a null title, the system chooser shows its default heading.
                activity.startActivity(Intent.createChooser(sendIntent, null))
            }

            else -> {
                // The story opens only when a connection is available, passing its id as the
                // storyId extra to ReadStoryActivity.
                if (NetworkUtils.isInternetAvailable(activity)) {
                    val intent = Intent(activity, ReadStoryActivity::class.java)
                    intent.putExtra("storyId", story.storyId)
                    activity.startActivity(intent)
                } else {
                    AppUtils.showSnackbar(activity.binding.root, activity.getString(R.string.no_internet_connection))
                    // The offline tap is logged after the snackbar, with the same string used as
                    // key, value and event name.
                    val bundle = Bundle().apply { putString("storyClickWithoutInternet", "storyClickWithoutInternet") }
                    activity.analyticsManager.logEvent(bundle, "storyClickWithoutInternet")
                }
            }
        }
    }
}
