/*
 * Serves the sub-topic screen with three modes that work together. Any mode other than 0 or 1
 * takes the loaded story list and groups it by sub-topic name. It then installs a SubtopicAdapter
 * on the activity's RecyclerView. That adapter is given new mode-0 and mode-1 instances of this
 * class, so its sub-topic taps and story taps come back through onItemClick. Mode 0 opens the
 * stories list for a sub-topic. Mode 1 opens a single story.
 */
package app.ui.async

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.story.StoryWithSubTopic
import app.topics.SubtopicAdapter
import com.fenteren.terracetales.R
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import com.fenteren.terracetales.ui.activities.StoriesListActivity
import com.fenteren.terracetales.ui.activities.SubTopicWiseStoriesActivity
import com.fenteren.terracetales.utils.AppUtils
import android.content.Intent
import helpers.SpacingItemDecoration
import com.fenteren.terracetales.utils.NetworkUtils
import java.util.ArrayList
import java.util.LinkedHashMap

class SubTopicCallback(
    private val activity: SubTopicWiseStoriesActivity,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            // In modes 0 and 1 the value must be a String: a sub-topic name in mode 0, a story id
            // in mode 1.
            0, 1 -> onItemClick(value as String)
            else -> {
                // Here the value must be a list of StoryWithSubTopic. A null list or a null
                // element throws at the !! below.
                val storyList = value as List<StoryWithSubTopic?>?

                // Group the stories by sub-topic, keeping their original order
                val subtopicStories = LinkedHashMap<String?, ArrayList<StoryWithSubTopic?>?>()
                for (story in storyList!!) {
                    // toString() turns a null sub-topic name into the key "null". For names A, B,
                    // A the map keeps the keys in order A then B, with A holding two stories.
                    val subtopicName = story!!.subTopicName.toString()
                    val subtopicStoryList: ArrayList<StoryWithSubTopic?>? = subtopicStories.getOrPut(subtopicName) {
                        ArrayList()
                    }
                    subtopicStoryList!!.add(story)
                }
                val layoutManager = LinearLayoutManager(activity)
                activity.binding.recyclerView.layoutManager = layoutManager
                // The adapter is also stored on the activity so other code there can reach it.
                activity.subTopicViewRecyclerViewAdapter = SubtopicAdapter(
                    subtopicStories,
                    SubTopicCallback(activity, 0),
                    SubTopicCallback(activity, 1)
                )
                activity.binding.recyclerView.addItemDecoration(SpacingItemDecoration(12))
                activity.binding.recyclerView.adapter = activity.subTopicViewRecyclerViewAdapter

                // The item view cache holds as many off-screen rows as there are groups. For 3
                // sub-topics, 3 rows are kept built instead of being rebound.
                activity.binding.recyclerView.setItemViewCacheSize(subtopicStories.size)
            }
        }
    }

    // Mode 0 handles a sub-topic click, any other mode a story click
    fun onItemClick(subtopic: String) {
        when (mode) {
            0 -> {
                val TAG = activity.tag
                val str = "loadData: rvSubTopicWiseStories click $subtopic"
                Log.d(TAG, str)
                val intent = Intent(activity, StoriesListActivity::class.java)
                // The "Others" group opens the whole topic by topicId instead of filtering by
                // sub-topic name.
                if (subtopic == "Others") {
                    intent.putExtra("isWithSubTopic", false)
                    intent.putExtra("topicId", activity.topicId)
                } else {
                    intent.putExtra("isWithSubTopic", true)
                    intent.putExtra("subTopicName", subtopic)
                }
                activity.startActivity(intent)
            }

            else -> {
                if (NetworkUtils.isInternetAvailable(activity)) {
                    val intent = Intent(activity, ReadStoryActivity::class.java)
                    // In this mode the string argument is a story id, passed on as the storyId
                    // extra.
                    intent.putExtra("storyId", subtopic)
                    activity.startActivity(intent)
                } else {
                    val bundle = Bundle().apply {
                        putString("subTopicWiseScreenStoryClickWithoutInternet", "subTopicWiseScreenStoryClickWithoutInternet")
                    }
                    activity.analyticsManager.logEvent(bundle, "subTopicWiseScreenStoryClickWithoutInternet")
                    AppUtils.showSnackbar(activity.binding.root, activity.getString(R.string.no_internet_connection))
                }
                // This debug line is logged after either branch, whether the story opened or not.
                val TAG = activity.tag
                val str = "loadData: rvSubTopicWiseStories click $subtopic"
                Log.d(TAG, str)
            }
        }
    }
}
