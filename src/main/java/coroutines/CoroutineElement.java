/*
 * Element subtype that adds only the constant defaultValue, 0.
 */
package coroutines;

public interface CoroutineElement extends Element {

    static final int defaultValue = 0;
}
