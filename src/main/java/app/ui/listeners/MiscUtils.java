/*
 * Small static helpers for layout inflation, string building and map filling; none of them keeps
 * state between calls.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public final class MiscUtils {

    /**
     * Only parent's context is used. The layout is inflated against container with x as
     * attachToRoot; when x is true, the view is added to container and container itself is
     * returned.
     */
    public static View inflate2(ViewGroup parent, int layoutRes, ViewGroup container, boolean x) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, container, x);
    }

    /**
     * Relies on Uri.toString(); a null uri gives the prefix followed by "null".
     */
    public static String concatWithUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * Mutates sb in place and returns its whole content. A builder holding "Page " with 3 and
     * "/10" gives "Page 3/10".
     */
    public static String appendAll(StringBuilder sb, int number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Puts the four pairs in order, so a repeated key keeps the later value; if key1 equals key3,
     * value3 is stored.
     */
    public static void fillMap(int value1, HashMap<String, Integer> map,
                               String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }
}
