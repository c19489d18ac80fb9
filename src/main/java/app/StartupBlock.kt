/*
 * A suspend function object that, when invoked with a coroutine scope, initializes the mobile ads
 * SDK with the application.
 */
package app

import android.app.Application
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Started by the application on an IO scope: the ads SDK starts off the main thread
class StartupBlock(
    private val application: Application,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(application)
    }
}
