/*
 * Applies the search text when the keyboard's action key is pressed on the fancy-font field.
 * Non-blank input is pushed into the font adapter, the list is refreshed and the clear button is
 * shown. Blank input gets an error and the clear button is hidden.
 */
package app.ui.listeners2;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;

import k5.e_2;

public final class FontSearchEditorListener implements TextView.OnEditorActionListener {
    public final USRFancyFontActivity activity;

    public FontSearchEditorListener(USRFancyFontActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        USRFancyFontActivity activity = this.activity;
        e_2.f(activity, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE. Every other action falls through and returns false
        // without touching the list.
        if (actionId == 6) {
            String text = activity.getBinding().editText.getText().toString();
            // Find the bounds of the text without leading and trailing whitespace
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The scan first moves start forward past whitespace, then sets startFound and moves
            // end backward. For "  hi " (length 5), start stops at 2 and end drops from 4 to 3,
            // leaving "hi". For all-space text, start passes end and the range is empty.
            while (start <= end) {
                boolean isWhitespace = e_2.i(text.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                } else if (isWhitespace) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            if ((text.subSequence(start, end + 1).toString().length() == 0 ? 1 : 0) == 0) {
                USRFancyFontActivity.FontAdapter fontAdapter = activity.myrvFontList;
                if (fontAdapter == null) {
                    e_2.p("myrvFontList");
                    throw null;
                }
                // The untrimmed text is stored; only the emptiness test used the trimmed range.
                fontAdapter.setText(text);
                RecyclerView.Adapter adapter = activity.myrvFontList;
                if (adapter == null) {
                    e_2.p("myrvFontList");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                activity.getBinding().clearButton.setImageResource(R.drawable.cancel);
                activity.getBinding().clearButton.setVisibility(0);
            } else {
                activity.getBinding().editText.setError("Enter Text");
                activity.getBinding().clearButton.setVisibility(8);
            }
            // Returning false in both branches leaves the editor action unconsumed.
            return false;
        }
        return false;
    }
}
