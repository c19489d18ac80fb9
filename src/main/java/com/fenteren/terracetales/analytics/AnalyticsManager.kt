/*
 * Wraps one FirebaseAnalytics instance, taken at construction. logScreenView fills the library's
 * screen-name and screen-class parameters and logs its screen-view event; logEvent forwards any
 * name and bundle as given.
 */
package com.fenteren.terracetales.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsManager(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logScreenView(screenName: String, screenClass: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
