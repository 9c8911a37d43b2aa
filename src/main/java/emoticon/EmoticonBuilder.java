/*
 * Adds four values to a raw list in argument order; nulls and duplicates are added exactly as
 * given.
 */
package emoticon;

import java.util.ArrayList;

/**
 * Appends four entries to a list in order.
 */
public class EmoticonBuilder {
    public static void addAll(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }
}
