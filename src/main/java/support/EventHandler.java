package support;

import kotlin.jvm.internal.Intrinsics;

// kotlin.jvm.internal.Intrinsics under the name the adapters use: the two checks they call
public final class EventHandler {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
