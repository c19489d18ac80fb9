package app.navigation

// ToastResultCallbackRestore continued: the saved back-stack states and the deep-link flag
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
            else -> return Unit
        }
    }
}
