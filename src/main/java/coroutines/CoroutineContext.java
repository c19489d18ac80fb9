package coroutines;

/**
 * Context for the coroutine. It is a set of [Element] instances,
 * each looked up by its [Key].
 */
public interface CoroutineContext {
    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to the current accumulator value and each element of this context.
     */
    Object fold(Object initial, l8.e_2 operation);

    /**
     * Returns an element with the given [key] or `null` if such element is not present in this context.
     */
    Element get(Key key);

    /**
     * Returns a context containing elements from this context and elements from other [context].
     */
    public CoroutineContext plus(CoroutineContext coroutineContext);

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    CoroutineContext minusKey(Key key);
}
