// Stand-in for Kotlin's kotlin.text.StringsKt under its R8 name l_2: the member called in src/main/java, handing on to kotlin-stdlib.
package ia;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    /** StringsKt.trim: the text without leading and trailing whitespace. */
    public static CharSequence R(CharSequence text) {
        return StringsKt.trim(text);
    }
}
