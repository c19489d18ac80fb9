/*
 * Holds four shared MultiDispatcher instances with kinds 0, 2, 3 and 4; computeSpan reuses SECOND
 * as its fallback.
 */
package app.bridge;

public final class Factories {

    public static final MultiDispatcher FIRST = new MultiDispatcher(0);
    public static final MultiDispatcher SECOND = new MultiDispatcher(2);
    public static final MultiDispatcher THIRD = new MultiDispatcher(3);
    public static final MultiDispatcher FOURTH = new MultiDispatcher(4);
}
