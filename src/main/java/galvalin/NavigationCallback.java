/*
 * Routes either a string-result callback or an error callback to one of two actions, depending on
 * an integer mode fixed at construction. The single stored target is cast to a different type on
 * each path, so the target passed to the constructor must match the callback and mode that will
 * actually fire.
 */
package galvalin;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero.StringCallback;
import com.rennoro.gb2022.VideoSpitedActivity;
import com.rennoro.gb2022.VideoSplittingActivity.SplitClickListener;
import com.rennoro.gb2022.ui.activities.FinalIntroActivity;
import com.rennoro.gb2022.ui.activities.FinalIntroActivity.FinalIntroClickListener;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

import callbacks.ErrorCallback;

public final class NavigationCallback implements StringCallback, ErrorCallback, com.google.android.exoplayer2.source.rtsp.b_2.a_2 {
        private final int mode;
        private final Object target;

        /**
         * Here the argument is cast to the handler and the stored target to the exception, which
         * is the reverse of onResult; a target that is not an Exception makes this cast throw
         * ClassCastException.
         */
        @Override public void onFailure(Object error) {
            com.google.android.exoplayer2.drm.b_2.a_2 handler = (com.google.android.exoplayer2.drm.b_2.a_2) error;
            Exception e = (Exception) this.target;
            handler.e(e); }

        @Override public final void onResult(String unused) {
            // Mode 0 opens the split result screen; every other value, not only 1, takes the
            // home-screen branch.
            switch (mode) {
                case 0:
                    SplitClickListener listener = (SplitClickListener) this.target;
                    Intent in = new Intent(listener.activity, VideoSpitedActivity.class);
                    // Path, duration and the selected split length in milliseconds travel as
                    // extras under these exact keys, which the receiving screen must read back.
                    in.putExtra("videoPath", listener.activity.videoPath);
                    in.putExtra("videoDuration", listener.activity.videoDuration);
                    in.putExtra("videoSplitTime", listener.activity.splitDurationMs);
                    listener.activity.startActivity(in);
                    break;
                default:
                    FinalIntroClickListener listener2 = (FinalIntroClickListener) this.target;
                    // Home is started first, then the intro activity is finished and closeIntro is
                    // called on that same finishing activity.
                    listener2.activity.startActivity(new Intent(listener2.activity, USRHomeActivity.class));
                    listener2.activity.finish();
                    FinalIntroActivity.closeIntro(listener2.activity);
                    break;
            }
        }

        public NavigationCallback(Object target, int mode) {
            super();
            this.mode = mode;
            this.target = target;
        }
    }
