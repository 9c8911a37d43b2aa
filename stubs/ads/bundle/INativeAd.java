// Stand-in for the Mobile Ads SDK's INativeAd binder interface (not served here): called members only.
package ads.bundle;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;

public interface INativeAd {
    /** getHeadline */
    String s() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    MediaContent getMediaContent() throws RemoteException;

    void destroy() throws RemoteException;
}
