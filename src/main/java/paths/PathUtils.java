/*
 * Appends two strings to a caller's StringBuilder and returns the whole contents. The builder
 * itself is changed, so a second join on it continues from the first path.
 */
package paths;

/**
 * Builds folder paths from a builder that already holds the base directory.
 */
public final class PathUtils
{
    /**
     * Appends a and b to the builder and returns its whole contents, for example a base "/sdcard"
     * with "/" and "VideoSplitter5/videos" gives "/sdcard/VideoSplitter5/videos".
     */
    public static String join(StringBuilder sb, String a, String b)
    {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
