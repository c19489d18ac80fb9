package h;

/** R8's outline of a string concatenation: the message and the value that follows it. */
public final class c_2 {
    public static String h(String message, Object value) {
        return message + value;
    }
}
