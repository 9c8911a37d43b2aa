// Stand-in for Kotlin's kotlin.text.StringsKt under an invented name: the member called in src/main/java, handing on to kotlin-stdlib.
package util;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** StringsKt.trim: the text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
