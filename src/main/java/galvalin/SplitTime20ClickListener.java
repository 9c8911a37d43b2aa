/*
 * Popup option that shows "20 Seconds" as the selection and stores 20 × 1000 = 20000 ms as the
 * split length. That length is later passed on as the split time extra. The popup is then
 * dismissed.
 */
package galvalin;

import android.view.View;
import android.widget.PopupWindow;

import com.rennoro.gb2022.VideoSplittingActivity;

public class SplitTime20ClickListener implements View.OnClickListener {
    private final VideoSplittingActivity activity;
    private final PopupWindow popup;

    public SplitTime20ClickListener(VideoSplittingActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override public void onClick(View v) {
        activity.selectedText.setText("20 Seconds");
        activity.splitDurationMs = 20*1000;
        popup.dismiss(); }
}
