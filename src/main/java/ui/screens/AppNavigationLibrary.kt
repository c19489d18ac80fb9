/*
 * AppNavigation is one callable object whose integer mode selects its job. Some modes build
 * Compose effect results for popups, nav-controller lifecycle and navigator state; one fills
 * navigation options; the rest act as completion callbacks that settle a future, cancel a job or
 * remove a handler callback. owner and payload carry each mode's two inputs and are cast to the
 * type the branch expects, so a mismatched mode and argument pair fails with ClassCastException.
 * invoke dispatches on mode and forwards to effectResult or onError.
 */
package ui.screens

import android.os.CancellationSignal
import androidx.lifecycle.LifecycleOwner
import appnav.NavigatorState
import completion.CompletionHandler
import coroutines.Deferred
import coroutines.Job
import dispatchers.HandlerDispatcher
import disposables.DisposeAction
import disposables.NoOpDisposeResult
import futures.Completer
import graphs.NavGraphs
import hierarchy.DestinationHierarchy
import navigation.AnimBuilder
import navigation.NavBackStackEntry
import navigation.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavHostController
import navigation.NavOptionsBuilder
import navigation.OptionLambdas
import navigation.PopUpToBuilder
import runtime.EffectResult
import runtime.EffectScope
import runtime.State
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 together with (Any?) -> Any? lets an instance go anywhere a one-argument function is
 * expected; mode, owner and payload are fixed at construction.
 */
class AppNavigation(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Effect body for modes 0, 2 and 3; mode 3 and any other mode reaching here take the else
     * branch.
     */
    fun effectResult(): EffectResult {
        // Each mode returns a different result type: a popup result after repositioning, a no-op
        // result after moving the lifecycle observer, or a DisposeAction carrying the state and
        // the navigator state.
        when (mode) {
            0 -> {
                val layout = owner as PopupLayout
                // The new position provider is set before the position is updated, so the update
                // already uses it.
                layout.setPositionProvider(payload as PositionProvider)
                layout.updatePosition()
                return PopupEffectResult()
            }
            2 -> {
                val controller: NavController = owner as NavHostController
                val lifecycleOwner = payload as LifecycleOwner
                // Moves the controller's lifecycle observer to the new owner
                if (lifecycleOwner != controller.lifecycleOwner) {
                    // Captured before the field is overwritten, because the observer must still be
                    // removed from this owner.
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    // A controller with no previous owner simply has the observer added to the new
                    // one.
                    if (previousOwner != null) {
                        // The observer is removed from the previous owner before it is added to
                        // the new one, so it is never registered with both.
                        previousOwner.lifecycle?.removeObserver(observer)
                    }
                    controller.lifecycleOwner = lifecycleOwner
                    // addObserver brings the observer up to the new owner's current lifecycle
                    // state, so it receives the events it missed on registration.
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                return NoOpDisposeResult()
            }
            else -> {
                val state = owner as State<*>
                val navigatorState = payload as NavigatorState
                return DisposeAction(9, state, navigatorState)
            }
        }
    }

    /**
     * Completion callback: for modes 4, 7 and 12 the argument is the failure cause, or null on
     * success.
     */
    fun onError(e: Throwable?) {
        // Mode 4 settles a Completer's future from a Deferred's outcome, mode 7 cancels a signal
        // and a job, mode 12 removes a handler callback, and any other mode passes payload to a
        // CompletionHandler and ignores e.
        when (mode) {
            4 -> if (e != null) {
                // A cancellation cancels the future; any other failure completes it exceptionally.
                if (e is CancellationException) {
                    val completer = owner as Completer
                    // attemptedSetting is set before the outcome is delivered, whether or not the
                    // future accepts it.
                    completer.attemptedSetting = true
                    // A completer whose future is already null skips delivery, but
                    // attemptedSetting is still set.
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        // The references are cleared only when the future accepted the outcome.
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    val completer = owner as Completer
                    completer.attemptedSetting = true
                    val future = completer.future
                    // A false return leaves tag, future and cancellationFuture as they were.
                    if (future != null && future.delegate.setException(e)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                val completer = owner as Completer
                // A null cause means success, so the result is read from the completed Deferred.
                val completed = (payload as Deferred<*>).getCompleted()
                completer.attemptedSetting = true
                val future = completer.future
                // The completed value may be null and is passed to set unchanged.
                if (future != null && future.delegate.set(completed)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
            7 -> {
                // The signal may be null; the job is cancelled either way.
                val signal = owner as CancellationSignal?
                signal?.cancel()
                (payload as Job).cancel(null)
            }
            // Removes the pending runnable so it never runs after completion.
            12 -> (owner as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)
            else -> (owner as CompletionHandler).onResult(payload)
        }
    }
}
