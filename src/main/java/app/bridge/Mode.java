/*
 * Wraps one int value; ZERO and ONE are shared instances passed to span helpers.
 */
package app.bridge;

public final class Mode {

    public static final Mode ZERO = new Mode(0);
    public static final Mode ONE = new Mode(1);
    public final int value;

    public Mode(int value) {
        this.value = value;
    }
}
