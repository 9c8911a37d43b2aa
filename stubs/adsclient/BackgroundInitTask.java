// Stand-in for the Mobile Ads SDK's background initialization runnable (not served here): called members only.
package adsclient;

import android.content.Context;

import initialization.InitListener;

public class BackgroundInitTask implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final InitListener listener;
    public final int mode;

    public BackgroundInitTask(AdsSettingManager manager, Context context, InitListener listener, int mode) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            manager.initialize(context, null, listener);
        }
    }
}
