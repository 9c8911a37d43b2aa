/*
 * An InputFilter for an editable field: returning null accepts the edit unchanged, and returning
 * "" drops the typed characters.
 */
package galvalin;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole field then holds a whole number from min to max.
 */
public class NumberRangeFilter implements InputFilter {
    private final int min;
    private final int max;

    public NumberRangeFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the replacement into the current text. For example, "12" with "5" typed at the
        // end gives "125"; with min 1 and max 100 that edit is dropped.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Clearing the field is always allowed, even when min is above zero.
        if (result.isEmpty()) {
            return null;
        }
        // A lone "-", or a value past the int range, throws and is rejected like any other
        // non-number.
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
