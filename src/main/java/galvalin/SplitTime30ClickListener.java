/*
 * Popup option that shows "30 Seconds" as the selection and stores 30 × 1000 = 30000 ms as the
 * split length. That length is later passed on as the split time extra. The popup is then
 * dismissed.
 */
package galvalin;

import android.view.View;
import android.widget.PopupWindow;

import com.rennoro.gb2022.VideoSplittingActivity;

public class SplitTime30ClickListener implements View.OnClickListener {
    private final VideoSplittingActivity activity;
    private final PopupWindow popup;


    public SplitTime30ClickListener(VideoSplittingActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override public void onClick(View v) {
        activity.selectedText.setText("30 Seconds");
        activity.splitDurationMs = 30*1000;
        popup.dismiss(); }
}
