/*
 * Runs one home screen step chosen by an integer id, so the same class can be handed out as many
 * different callbacks. Id 0 starts the session: it may load a banner ad and then syncs data,
 * passing ids 14 and 12 as its two callbacks. Dialog ids 2, 4, 6 and 8 log an analytics event and
 * show an info dialog whose action is another id, which either exits or, for id 3, opens the
 * store. Id 12 reveals the home views and observes topic data. Ids 1, 5, 7, 9, 10 and 13 finish
 * the task, and id 11 finishes only this activity.
 */
package app.ui.async

import android.os.Bundle
import android.util.Log
import android.view.View
import com.fenteren.terracetales.R
import com.fenteren.terracetales.ui.activities.HomeActivity
import com.google.android.gms.ads.AdRequest

/**
 * Home screen action selected by [actionId].
 */
class HomeActionCallback(
    private val activity: HomeActivity,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                // Throws if no user data is saved; HomeDataCallback saves the user before it hands
                // this id to the config check.
                val userData = activity.terraceTalesPreferenceManager.getUserData()!!
                // Premium users skip the ad entirely, but the sync below still runs for them.
                if (!userData.isPremiumUser) {
                    val preferenceManager = activity.terraceTalesPreferenceManager
                    preferenceManager.sharedPreferences.getBoolean(preferenceManager.adNeedToBeShownKey, false)
                        .toString().let {
                            "checkAppConfig: isAddNeedToBeShown $it".let { message ->
                                Log.d(activity.logTag, message)
                            }
                        }
                    val adPreferenceManager = activity.terraceTalesPreferenceManager
                    // Reads the flag that AppConfigCallback saved. It defaults to false, so no ad
                    // loads if the flag was never stored.
                    if (adPreferenceManager.sharedPreferences.getBoolean(adPreferenceManager.adNeedToBeShownKey, false)) {
                        val adRequest = AdRequest.Builder().build()
                        activity.binding.adviewHome.loadAd(adRequest)
                    }
                }
                // Id 12 logs sync success and shows the list. Id 14 has no case of its own, so it
                // lands in else and shows the error dialog.
                activity.viewModel.syncData(
                    HomeActionCallback(activity, 14),
                    HomeActionCallback(activity, 12)
                )
            }

            1 -> {
                // finishAffinity closes this activity together with the activities below it in the
                // same task.
                activity.finishAffinity()
            }

            2 -> {
                val bundle = Bundle().apply {
                    putString("sorryWeLostDialogShown", "sorryWeLostDialogShown")
                }
                activity.analyticsManager.logEvent(bundle, "sorryWeLostDialogShown")
                activity.showInfoDialog(
                    activity.getString(R.string.err_msg_sorry_we_lost),
                    activity.getString(R.string.btn_sign_in_with_google),
                    activity.getString(R.string.btn_exit),
                    HomeActionCallback(activity, 1)
                )
            }

            3 -> {
                // Reached from the dialog's action in the update dialog built by id 4.
                redirectToPlayStore(activity)
            }

            4 -> {
                val bundle = Bundle().apply {
                    putString("updateDialogShown", "updateDialogShown")
                }
                activity.analyticsManager.logEvent(bundle, "updateDialogShown")
                activity.showInfoDialog(
                    activity.getString(R.string.err_msg_app_update_title),
                    activity.getString(R.string.err_msg_app_update_msg),
                    activity.getString(R.string.btn_exit),
                    HomeActionCallback(activity, 3)
                )
            }

            5 -> {
                activity.finishAffinity()
            }

            6 -> {
                val bundle = Bundle().apply {
                    putString("maintenanceDialogShown", "maintenanceDialogShown")
                }
                activity.analyticsManager.logEvent(bundle, "maintenanceDialogShown")
                activity.showInfoDialog(
                    "App Maintenance",
                    "We're working on updates. Please try again later.",
                    activity.getString(R.string.btn_exit),
                    HomeActionCallback(activity, 5)
                )
            }

            7 -> {
                activity.finishAffinity()
            }

            8 -> {
                val bundle = Bundle().apply {
                    putString("errorDialogShown", "errorDialogShown")
                }
                activity.analyticsManager.logEvent(bundle, "errorDialogShown")
                activity.showInfoDialog(
                    "Error",
                    activity.getString(R.string.err_msg_common_error),
                    activity.getString(R.string.btn_exit),
                    HomeActionCallback(activity, 7)
                )
            }

            9 -> {
                activity.finishAffinity()
            }

            10 -> {
                activity.finishAffinity()
            }

            11 -> {
                activity.finish()
            }

            12 -> {
                Log.d(activity.logTag, "syncData: onSuccess")
                // Swaps the loader for the list, banner and toolbar once the sync reports success.
                activity.binding.progressBarLoaderScreen.visibility = View.GONE
                activity.binding.rvTopics.visibility = View.VISIBLE
                activity.binding.adviewHome.visibility = View.VISIBLE
                activity.binding.toolbarHome.visibility = View.VISIBLE
                // The observer is tied to the activity lifecycle. HomeDataCallback id 3 falls into
                // its else branch and rebuilds the list adapter on every emission.
                activity.viewModel.topicsWithCounts.observe(
                    activity,
                    ObserverAdapter(
                        HomeDataCallback(activity, 3)
                    )
                )
            }

            13 -> {
                activity.finishAffinity()
            }

            else -> {
                // Catches every unlisted id, including 14 from the sync call. The dialog action is
                // id 13, which finishes the task.
                val bundle = Bundle().apply {
                    putString("syncDataFailure", "syncDataFailure")
                }
                activity.analyticsManager.logEvent(bundle, "syncDataFailure")
                activity.showInfoDialog(
                    "Error",
                    activity.getString(R.string.err_msg_common_error),
                    activity.getString(R.string.btn_exit),
                    HomeActionCallback(activity, 13)
                )
            }
        }
    }
}
