package coroutines;

/**
 * Key for the context element
 */
public final class ContextKey implements Key {
    /**
     * Shared single instance; the class holds no state of its own.
     */
    public static final ContextKey instance = new ContextKey();
}
