// R8's name for kotlin.jvm.internal.Intrinsics: hands on to it.
package vf;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
