package coroutines;

import d8.a_2;
import e8.d_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Continuation wrapper that passes at most one resumption on to its delegate.
 */
public final class SafeContinuation implements Continuation, d_2 {
    /*
       === Internal states and state transitions ===
                       resumeWith(value)
       UNDECIDED -----------------------------------> value
                       resumeWith(value), delegate.resumeWith(value)
       COROUTINE_SUSPENDED -------------------------> RESUMED
    */

    public final Continuation delegate;
    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED or a stored value; after construction it
     * changes only through RESULT_UPDATER.
     */
    private volatile Object result;

    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation.class, Object.class, "result");

    public SafeContinuation(Continuation delegate) {
        a_2 initialResult = a_2.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        // Starts suspended, so the first resumeWith forwards to the delegate instead of storing
        // the value.
        this.result = initialResult;
    }

    @Override
    public final void resumeWith(Object value) {
        // A failed compare-and-set means result changed meanwhile; the loop rereads it and decides
        // again.
        while (true) { // lock-free loop
            Object cur = this.result; // atomic read
            switch (cur == a_2.UNDECIDED ? 0 // not decided yet
                    : cur == a_2.COROUTINE_SUSPENDED ? 1 // have suspended!
                    : 2 // already resumed!
            ) {
                case 0: {
                    if (RESULT_UPDATER.compareAndSet(this, a_2.UNDECIDED, value)) return; // Mark as seen the value (will not suspend), we are done
                    break;
                }
                case 1: {
                    if (RESULT_UPDATER.compareAndSet(this, a_2.COROUTINE_SUSPENDED, a_2.RESUMED)) {
                        // Only the thread that won the swap to RESUMED gets here, so the delegate
                        // is resumed at most once.
                        delegate.resumeWith(value);
                        return; // resumed delegate, we are done
                    }
                    break;
                }
                default:
                    // Reached on any later resume, including after a value was stored from
                    // UNDECIDED.
                    throw new IllegalStateException("Already resumed");
            }
        }
    }

    @Override
    public final d_2 getCallerFrame() {
        Object callerFrame = this.delegate;
        if (callerFrame instanceof d_2) {
            return (d_2) callerFrame;
        }
        return null;  // delegate is not a stack frame
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
