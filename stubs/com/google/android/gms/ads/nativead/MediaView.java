// Stand-in for the Mobile Ads SDK's MediaView (not served here): called members only.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing reads the content back here. */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
