/*
 * Click handler for the failure dialog's Exit text. It finishes the split result activity, then
 * dismisses the activity's stored exit dialog, which must already be non-null.
 */
package galvalin;

import android.view.View;

import com.rennoro.gb2022.VideoSpitedActivity;

public class SplitFailedExitListener implements View.OnClickListener {
    private final VideoSpitedActivity activity;

    public SplitFailedExitListener(VideoSpitedActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
        activity.exitDialog.dismiss();}
}
