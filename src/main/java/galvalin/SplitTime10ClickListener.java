/*
 * Popup option that shows "10 Seconds" as the selection and stores 10 × 1000 = 10000 ms as the
 * split length. That length is later passed on as the split time extra. The popup is then
 * dismissed.
 */
package galvalin;

import android.view.View;
import android.widget.PopupWindow;

import com.rennoro.gb2022.VideoSplittingActivity;

public class SplitTime10ClickListener implements View.OnClickListener {
    private final VideoSplittingActivity activity;
    private final PopupWindow popup;

    public SplitTime10ClickListener(VideoSplittingActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override public void onClick(View v) {
        activity.selectedText.setText("10 Seconds");
        activity.splitDurationMs = 10*1000;
        popup.dismiss(); }
}
