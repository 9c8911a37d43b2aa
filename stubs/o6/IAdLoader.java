// Stand-in for the Mobile Ads SDK's IAdLoader binder interface (not served here): called members only.
package o6;

import android.os.RemoteException;

public interface IAdLoader {
    /** loadAd */
    void c3(AdRequestParcel request) throws RemoteException;
}
