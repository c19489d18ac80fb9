package app.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.navigation.NavBackStackEntryState
import navhost.BundleUtils

/**
 * Restores a navigation controller from a saved bundle ([mode] 0) or shows toast
 * messages for success and failure callbacks.
 */
private class ToastResultCallback(
    private val mode: Int,
    private val context: Context,
) : Function1<Any?, Any> {

    /**
     * Mode 0 returns the restored controller, and every other mode returns Unit. Modes 1 and 5
     * expect an Exception, the rest a String. A wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // A null bundle returns the controller as obtained, with nothing restored.
                val bundle = p1 as Bundle?
                val navController = BundleUtils.navController(context)
                if (bundle != null) {
                    // The class loader must be set before any parcelable is read, or the saved
                    // entry states cannot be unparcelled.
                    bundle.classLoader = navController.context.classLoader
                    navController.navigatorStateToRestore =
                        bundle.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore =
                        bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Saved states are replaced, not merged. Clearing first drops anything left
                    // from an earlier restore.
                    backStackStates.clear()
                    val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Both lists must be present. Ids are paired by position, so the id list needs
                    // at least as many items as there are destination ids.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            navController.backStackMap[destId] = backStackIds[index]
                            index++
                        }
                    }
                    val backStackStateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateIds != null) {
                        for (id in backStackStateIds) {
                            // Each listed id has its own key with the id appended. An id whose
                            // array is missing is skipped.
                            val backStackState =
                                bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (backStackState != null) {
                                val states = ArrayDeque<NavBackStackEntryState>(backStackState.size)
                                for (parcelable in backStackState) {
                                    // addLast keeps the saved order of the entries.
                                    states.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates[id] = states
                            }
                        }
                    }
                    // A missing key reads as false.
                    navController.deepLinkHandled =
                        bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return navController
            }
            1 -> { onFailure(p1 as Exception); return Unit }
            2, 3, 4 -> { onSuccess(p1 as String); return Unit }
            5 -> { onFailure(p1 as Exception); return Unit }
            else -> { onSuccess(p1 as String); return Unit }
        }
    }

    /**
     * Mode 1 only shows a toast. Other failure modes also log the message and print the stack
     * trace.
     */
    fun onFailure(e: Exception) {
        when (mode) {
            1 -> {
                Toast.makeText(context, "Error while fetching topics", android.widget.Toast.LENGTH_SHORT).show()
            }
            else -> {
                Log.d("AdminScreen", "Add topic: onFailure ${e.message}")
                Toast.makeText(context, "Failed to add topic ${e.message}", android.widget.Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    /**
     * The name aside, modes 2, 3 and 7 report errors; the String is shown as received.
     */
    fun onSuccess(s: String) {
        when (mode) {
            2 -> Toast.makeText(context, "Error while fetching authors $s", android.widget.Toast.LENGTH_SHORT).show()
            3 -> {
                Toast.makeText(context, "Error while fetching subtopics", android.widget.Toast.LENGTH_SHORT).show()
                Log.d("AddStoryFinalScreen", "fetchSubTopics: $s")
            }
            4 -> {
                Log.d("AdminScreen", "Add topic: onSuccess $s")
                Toast.makeText(context, "Successfully Added topic $s", android.widget.Toast.LENGTH_SHORT).show()
            }
            6 -> Toast.makeText(context, "Success $s", android.widget.Toast.LENGTH_SHORT).show()
            7 -> {
                Log.d("AdminScreen", "showAddSubTopicBottomSheet: Add subTopic failureMessage $s")
                Toast.makeText(context, " failureMessage $s", android.widget.Toast.LENGTH_SHORT).show()
            }
            8 -> Toast.makeText(context, "Successfully Added author $s", android.widget.Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(context, "Failed to add author $s", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
