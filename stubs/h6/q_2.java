// Stand-in for the Mobile Ads SDK's AdLoader background-load runnable (not served here): called members only.
package h6;

import android.os.RemoteException;

import ads.bundle.r40;
import o6.d2_2;

public class q_2 implements Runnable {
    public final d_2 adLoader;
    public final d2_2 request;
    public final int mode;

    public q_2(d_2 adLoader, d2_2 request, int mode) {
        this.adLoader = adLoader;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            adLoader.c.c3(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            r40.e("Failed to load ad.", e);
        }
    }
}
