// Stand-in for the Mobile Ads SDK's NativeAd.Image implementation (not served here): called members only.
package ads.bundle;

import android.graphics.drawable.Drawable;

import v6.a_2;

public class NativeImage extends a_2.Image {
    /** The image. */
    public final Drawable b;

    public NativeImage(Drawable drawable) {
        this.b = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
