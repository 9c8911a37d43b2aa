/*
 * Ends an activity on back: a caller whose onBackPressed skips super calls this, and the screen
 * closes with no ad or navigation in between.
 */
package com.rennoro.gb2022;

import android.app.Activity;

/**
 * Back handling shared by the video player screens (VideoSplittingActivity, VideoPreviewActivity):
 * their onBackPressed does not call super, so this closes the screen.
 */
public final class BackPressHandler
{
    public static void handleBackPress(Activity activity)
    {
        activity.finish();
    }
}
