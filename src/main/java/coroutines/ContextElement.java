/*
 * Base for a context element that holds its own key. fold applies the operation once, to this
 * element alone. get, minusKey and plus pass this element on to helper calls.
 */
package coroutines;

/**
 * An element of the [CoroutineContext].
 */
public abstract class ContextElement implements Element {
    public final Key key;

    public ContextElement(Key key) {
        this.key = key;
    }

    /**
     * The operation gets the initial value and this element, and its result is returned unchanged.
     */
    @Override
    public final Object fold(Object initial, l8.e_2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        return M7.f_2.k(this, key);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return M7.f_2.w(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return M7.f_2.y(this, coroutineContext);
    }
}
