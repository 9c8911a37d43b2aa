/*
 * Hides both progress layouts of the split result activity. When the shared video list is empty,
 * it builds and shows a centred, dimmed dialog that cannot be cancelled and reports failure, with
 * Exit as its only action. The dialog and its four text views are stored on activity fields, which
 * SplitDeleteDialogUpdater later recolours while the dialog is showing. All of this is view work
 * and belongs on the main thread.
 */
package galvalin;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.VideoShareHelper;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.VideoSpitedActivity;
import com.rennoro.gb2022.SplitProgressListener;

public final class SplitFailedDialogRunnable implements Runnable {
        private final SplitProgressListener owner;

        @Override public final void run() {
            VideoSpitedActivity activity = this.owner.activity;
            activity.progressLayout.setVisibility(View.GONE);
            activity.progressLayout2.setVisibility(View.GONE);
            // With one or more entries nothing else happens here beyond hiding the progress
            // layouts.
            if (VideoShareHelper.videoList.size() == 0) {
                // No split parts were produced: show the failure dialog
                activity.exitDialog = new Dialog(activity);
                activity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.exitDialog.setContentView(R.layout.dialog_permission);
                // Back presses and taps outside do not close it, so the Exit text is the only way
                // out.
                activity.exitDialog.setCancelable(false);
                Window window = activity.exitDialog.getWindow();
                // Full width and wrapped height; the transparent window background leaves only the
                // layout's own drawing visible.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                // The 0.82 dim amount takes effect only while FLAG_DIM_BEHIND is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.82f);
                // Applies the centred gravity set on the attributes obtained above.
                window.setAttributes(attributes);
                activity.allowText = (TextView) activity.exitDialog.findViewById(R.id.tv_allow);
                activity.cancelText = (TextView) activity.exitDialog.findViewById(R.id.tv_cancel);
                activity.subText = (TextView) activity.exitDialog.findViewById(R.id.tv_sub_text);
                activity.headerText = (TextView) activity.exitDialog.findViewById(R.id.tv_header);
                activity.headerText.setTextColor(Color.parseColor("#FF7A7A"));
                activity.cancelText.setTextColor(Color.parseColor("#FFFFFF"));
                activity.headerText.setText("Video Splitting Failed!");
                activity.subText.setText("Video Splitting failed cause video file is not supported.");
                // The explanatory subtext is set but then hidden, and the allow action is hidden
                // too, leaving only the header and Exit.
                activity.subText.setVisibility(View.GONE);
                activity.cancelText.setText("Exit   ");
                activity.allowText.setVisibility(View.GONE);
                activity.cancelText.setOnClickListener(new SplitFailedExitListener(activity));
                activity.exitDialog.show();
            }
        }

        public SplitFailedDialogRunnable(SplitProgressListener owner) {
            super();
            this.owner = owner;
        }
    }
