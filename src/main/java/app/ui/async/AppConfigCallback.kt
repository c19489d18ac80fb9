/*
 * Takes a fetched app configuration, saves its ad flag in shared preferences, and then calls
 * exactly one of the four supplied actions based on the legal, update and maintenance flags. In
 * the update cases a fixed local version is also compared with the configured store version, so an
 * update flag alone does not force the update action. HomeDataCallback builds this with
 * HomeActionCallback ids 0, 2, 4 and 6 as the four actions.
 */
package app.ui.async

import android.util.Log
import com.fenteren.terracetales.data.firebase.model.AppConfig
import com.fenteren.terracetales.ui.activities.HomeActivity

class AppConfigCallback(
    private val activity: HomeActivity,
    private val onAllowed: () -> Unit,         // allowUserToContinue
    private val onLegalIssue: () -> Unit,      // sorryWeLost
    private val onUpdate: () -> Unit,          // redirectToPlayStore
    private val onMaintenance: () -> Unit      // appUnderMaintenance
) : (Any?) -> Unit {

    /**
     * Compared against playStoreVersion; only a store version above this value selects the update
     * action.
     */
    private val currentVersion = 9

    override fun invoke(arg: Any?) {
        // Throws if the argument is null or not an AppConfig, so only the success value may be
        // passed in.
        val appConfig = arg as AppConfig
        "FetchAppConfig: onSuccess $appConfig".let {
            Log.d(activity.logTag, it)
        }
        val interstitialAdFlag = appConfig.isAdNeedsToBeShown
        val preferenceManager = activity.terraceTalesPreferenceManager
        // Saved before any branch runs so HomeActionCallback id 0 can read the same key when it
        // decides whether to load the banner ad.
        preferenceManager.sharedPreferences.edit()
            .putBoolean(preferenceManager.adNeedToBeShownKey, interstitialAdFlag).apply()

        val hasLegalIssues = appConfig.isAppHasLegalIssues
        val isUpdateAvailable = appConfig.isAppUpdateAvailable
        val isUnderMaintenance = appConfig.isAppUnderMaintenance

        // Branches are checked in order, so a legal issue wins over update and maintenance. With
        // currentVersion 9, update and maintenance both set and a store version of 10 gives
        // onUpdate, while a store version of 9 gives onMaintenance.
        when {
            !hasLegalIssues && !isUpdateAvailable && !isUnderMaintenance -> {
                onAllowed()
                Log.d(activity.logTag, "CheckAppConfig allowUserToContinue")
            }

            hasLegalIssues -> {
                onLegalIssue()
                Log.d(activity.logTag, "CheckAppConfig showSorryDialog")
            }

            !hasLegalIssues && isUpdateAvailable && isUnderMaintenance -> {
                if (currentVersion < appConfig.playStoreVersion) {
                    onUpdate()
                    Log.d(activity.logTag, "CheckAppConfig 1 showUpdateDialog")
                } else {
                    onMaintenance()
                    Log.d(activity.logTag, "CheckAppConfig 1 showMaintenanceDialog")
                }
            }

            !hasLegalIssues && isUpdateAvailable && !isUnderMaintenance -> {
                if (currentVersion < appConfig.playStoreVersion) {
                    onUpdate()
                    Log.d(activity.logTag, "CheckAppConfig 2 showUpdateDialog")
                } else {
                    onAllowed()
                    Log.d(activity.logTag, "CheckAppConfig 2 allowUserToContinue")
                }
            }

            else -> {
                // Reached only when the legal and update flags are both false and maintenance is
                // true.
                onMaintenance()
                Log.d(activity.logTag, "CheckAppConfig showMaintenanceDialog")
            }
        }
    }
}
