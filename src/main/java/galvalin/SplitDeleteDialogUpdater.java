/*
 * A Runnable that hides the split result activity's progress layout and shows its share button. If
 * the exit dialog is currently showing, it also relabels that dialog as a delete confirmation,
 * with a red header and action and a white cancel label. It changes views owned by that activity,
 * so it must run on the UI thread.
 */
package galvalin;

import android.graphics.Color;
import android.view.View;

import com.rennoro.gb2022.VideoSpitedActivity;
import com.rennoro.gb2022.SplitProgressListener;

    public final class SplitDeleteDialogUpdater implements Runnable {
        private final SplitProgressListener owner;

        @Override public final void run() {
            VideoSpitedActivity activity = this.owner.activity;

            this.owner.activity.progressLayout.setVisibility(View.GONE);
            this.owner.activity.shareButton.setVisibility(View.VISIBLE);

            // Any exception thrown while relabelling is printed and swallowed, so the visibility
            // changes above still take effect.
            try {
                // The text views are touched only while the dialog exists and is showing; they are
                // assigned together with the dialog in SplitFailedDialogRunnable.
                if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
                    activity.headerText.setText("Delete!");
                    activity.subText.setText("This process can't be undone");
                    activity.allowText.setText("Delete");
                    activity.headerText.setTextColor(Color.parseColor("#FF7A7A"));
                    activity.allowText.setTextColor(Color.parseColor("#FF7A7A"));
                    activity.cancelText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } catch (Exception e) {e.printStackTrace();}
        }

        public SplitDeleteDialogUpdater(com.rennoro.gb2022.SplitProgressListener owner) {
            super();
            this.owner = owner;
        }
    }
