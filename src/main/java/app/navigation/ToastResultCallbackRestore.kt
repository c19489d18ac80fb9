package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntryState
import navhost.BundleUtils

// ToastResultCallback mode 0, moved here: navigation-compose's NavControllerSaver restore, not the app's.
private class ToastResultCallbackRestore(
    private val mode: Int,
    private val context: Context,
) : Function1<Any?, Any> {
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
