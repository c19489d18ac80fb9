/*
 * Handles data results on the home screen, choosing the handler by an integer id. For id 0, a
 * non-null user is saved and the app config is fetched with AppConfigCallback wired to
 * HomeActionCallback ids 0, 2, 4 and 6, while a null user shows an exit dialog. Id 1 handles a
 * failed user fetch. Id 2 is a topic tap from the list and opens either the subtopic screen or the
 * story list. Every other id, used as 3 by HomeActionCallback, binds the topic list to the
 * RecyclerView.
 */
package app.ui.async

import ui.screens.AppNavigation
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.topics.TopicAdapter
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.firebase.model.TopicWithCounts
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.ui.activities.HomeActivity
import com.fenteren.terracetales.ui.activities.StoriesListActivity
import com.fenteren.terracetales.utils.NetworkUtils
import com.fenteren.terracetales.ui.activities.SubTopicWiseStoriesActivity

class HomeDataCallback(
    private val activity: HomeActivity,
    private val action: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                // This is a nullable cast, so null reaches the else branch below, but a value of
                // any other type throws.
                val userData = arg as UserData?
                if (userData != null) {
                    // Saved before the config check because HomeActionCallback id 0 reads the user
                    // back with a non-null assertion.
                    activity.terraceTalesPreferenceManager.saveUserData(userData)
                    "checkInternet: fetchUser is not null user $userData".let {
                        Log.d(activity.logTag, it)
                    }
                    Log.d(activity.logTag, "checkAppConfig: called")
                    val allowUserToContinue = HomeActionCallback(activity, 0)
                    val sorryWeLost = HomeActionCallback(activity, 2)
                    val redirectToPlayStore = HomeActionCallback(activity, 4)
                    val appUnderMaintenance = HomeActionCallback(activity, 6)
                    val onCommonError = HomeActionCallback(activity, 8)
                    Log.d(activity.logTag, "FetchAppConfig: called")
                    // The second argument handles a failed config fetch by passing the error to
                    // AppNavigation, built with id 9 and the id 8 common-error action.
                    activity.viewModel.fetchAppConfig(
                        AppConfigCallback(
                            activity,
                            allowUserToContinue,
                            sorryWeLost,
                            redirectToPlayStore,
                            appUnderMaintenance
                        ),
                        { AppNavigation(9, activity, onCommonError)(it) }
                    )
                } else { // CheckUserData is null in checkInternet for HomeActivity
                    Log.d(activity.logTag, "checkInternet: fetchUser user is null")
                    val bundle = Bundle()
                    bundle.putString("fetchUserNull", "fetchUserNull")
                    activity.analyticsManager.logEvent(bundle, "fetchUserNull")
                    // The dialog action is HomeActionCallback id 9, which finishes the task.
                    activity.showInfoDialog(
                        "Error",
                        activity.getString(R.string.err_msg_common_error),
                        activity.getString(R.string.btn_exit),
                        HomeActionCallback(activity, 9)
                    )
                }
            }

            1 -> {
                // Throws if the failure value is not a String.
                val error = arg as String
                "checkInternet: fetchUser onFailure $error".let {
                    Log.d(activity.logTag, it)
                }
                val bundle = Bundle()
                bundle.putString("fetchUserFailure", "fetchUserFailure")
                activity.analyticsManager.logEvent(bundle, "fetchUserFailure")
                activity.showInfoDialog(
                    "Error",
                    activity.getString(R.string.err_msg_common_error),
                    activity.getString(R.string.btn_exit),
                    HomeActionCallback(activity, 10)
                )
            }

            2 -> {
                // Called by TopicAdapter, which receives this class with id 2 in the else branch
                // below.
                val selectedTopic = arg as TopicWithCounts
                Bundle().apply {
                    putString("topicId", selectedTopic.topicId)
                    putString("topicName", selectedTopic.topicName)
                }.also { bundle ->
                    activity.analyticsManager.logEvent(bundle, "onTopicReadClick")
                }
                // Analytics is logged before the network check, so taps made while offline are
                // still counted.
                if (NetworkUtils.isInternetAvailable(activity)) {
                    "loadData isNetConnected onTopicReadClick : $selectedTopic".let {
                        Log.d(activity.logTag, it)
                    }
                    // A topic with a subtopic count of 3 opens the subtopic screen. A count of 0
                    // opens the story list directly with isWithSubTopic set to false.
                    if (selectedTopic.subTopicCount > 0) {
                        Intent(
                            activity,
                            SubTopicWiseStoriesActivity::class.java
                        ).apply {
                            putExtra("topicId", selectedTopic.topicId.toString())
                            putExtra("topicName", selectedTopic.topicName)
                        }.also {
                            activity.startActivity(it)
                        }
                    } else {
                        Intent(
                            activity,
                            StoriesListActivity::class.java
                        ).apply {
                            putExtra("isWithSubTopic", false)
                            putExtra("topicId", selectedTopic.topicId.toString())
                        }.also {
                            activity.startActivity(it)
                        }
                    }
                } else {
                    // Offline taps only show a snackbar and open no screen.
                    showSnackbar(
                        activity.binding.root,
                        activity.getString(R.string.err_msg_no_internet)
                    )
                }
            }

            else -> {
                // A null list passes this cast but throws at the non-null assertion below.
                val topicsWithCounts = arg as List<TopicWithCounts>?
                activity.topicsAdapter = TopicAdapter(
                    topicsWithCounts!!,
                    HomeDataCallback(activity, 2)
                )
                val layoutManager = LinearLayoutManager(activity)
                activity.binding.rvTopics.layoutManager = layoutManager
                activity.binding.rvTopics.adapter = activity.topicsAdapter
                // The view cache is sized to the topic count. For example, 12 topics keep up to 12
                // off-screen rows cached instead of rebinding them.
                activity.binding.rvTopics.setItemViewCacheSize(topicsWithCounts.size)
            }
        }
    }
}
