/*
 * Returns a new builder holding first followed by second, ready for more appends.
 */
package room;

/**
 * Starts a StringBuilder with two strings.
 */
public class StringHelper {
    public static StringBuilder join(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
