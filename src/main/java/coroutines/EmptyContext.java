/*
 * Context with no elements. fold returns the initial value, get returns null, minusKey returns
 * this, and plus returns the other context as it is.
 */
package coroutines;

import M7.I_2;

import java.io.Serializable;

/**
 * Empty coroutine context.
 */
public final class EmptyContext implements CoroutineContext, Serializable {

    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final Object fold(Object initial, l8.e_2 operation) {
        return initial;
    }

    @Override
    public final Element get(Key key) {
        I_2.l(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        I_2.l(key, "key");
        return this;
    }

    /**
     * Every instance hashes to 0; equals is not overridden, so equality stays by identity.
     */
    @Override
    public final int hashCode()
    {
        return 0;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        I_2.l(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

}
