// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its R8 name e_2: the members called in src/main/java, handing on to kotlin-stdlib.
package k5;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    /** Intrinsics.checkNotNullParameter: throws NullPointerException naming the parameter if value is null. */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.compare: negative, zero or positive as a is below, equal to or above b. */
    public static int i(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void p(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
