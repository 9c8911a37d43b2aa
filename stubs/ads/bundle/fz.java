// Stand-in for the Mobile Ads SDK's NativeAd implementation (not served here): called members only.
package ads.bundle;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;

import v6.a_2;

public class fz extends a_2 {
    /** The remote ad. */
    public final INativeAd a;
    /** The icon, or null when the ad has none. */
    public final NativeImage c;

    public fz(INativeAd remote, NativeImage icon) {
        this.a = remote;
        this.c = icon;
    }

    @Override
    public String getHeadline() {
        try {
            return a.s();
        } catch (RemoteException e) {
            r40.e("", e);
            return null;
        }
    }

    @Override
    public String a() {
        try {
            return a.getBody();
        } catch (RemoteException e) {
            r40.e("", e);
            return null;
        }
    }

    @Override
    public String b() {
        try {
            return a.getCallToAction();
        } catch (RemoteException e) {
            r40.e("", e);
            return null;
        }
    }

    @Override
    public MediaContent c() {
        try {
            return a.getMediaContent();
        } catch (RemoteException e) {
            r40.e("", e);
            return null;
        }
    }

    @Override
    public a_2.Image getIcon() {
        return c;
    }

    @Override
    public void destroy() {
        try {
            a.destroy();
        } catch (RemoteException e) {
            r40.e("", e);
        }
    }
}
