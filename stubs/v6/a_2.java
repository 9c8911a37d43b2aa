// Stand-in for the Mobile Ads SDK's NativeAd (not served here): called members only.
package v6;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class a_2 {
    /** getHeadline */
    public abstract String getHeadline();

    /** getBody */
    public abstract String a();

    /** getCallToAction */
    public abstract String b();

    /** getMediaContent */
    public abstract MediaContent c();

    /** getIcon */
    public abstract Image getIcon();

    /** destroy */
    public abstract void destroy();

    /** NativeAd.Image */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** NativeAd.OnNativeAdLoadedListener */
    public interface c_2 {
        void a(a_2 nativeAd);
    }
}
