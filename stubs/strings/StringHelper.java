// Stand-in for an R8-outlined StringBuilder helper named in QuoteUtils: called members only.
package strings;

public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
