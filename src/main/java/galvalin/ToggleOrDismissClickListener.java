/*
 * Click listener whose action depends on a mode given at construction. Mode 0 casts the target to
 * the splitting activity and toggles its control buttons between visible and gone. Any other mode
 * casts the target to an AppCompat alert dialog and dismisses it. A target that does not match its
 * mode makes the cast throw.
 */
package galvalin;

import android.view.View;

import com.rennoro.gb2022.VideoSplittingActivity;

public final class ToggleOrDismissClickListener implements View.OnClickListener {
        private final int mode;
        private final Object target;

        @Override public final void onClick(View v) {
            switch (mode) {
                case 0:
                    VideoSplittingActivity activity = (VideoSplittingActivity) this.target;
                    // Only VISIBLE counts as shown; INVISIBLE and GONE both switch to VISIBLE.
                    if (activity.buttonsLayout.getVisibility() == View.VISIBLE) {
                        activity.buttonsLayout.setVisibility(View.GONE);
                    } else {
                        activity.buttonsLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                    dialog.dismiss();
                    break;
            }
        }

        public ToggleOrDismissClickListener(Object target, int mode) {
            super();
            this.mode = mode;
            this.target = target;
        }
    }
