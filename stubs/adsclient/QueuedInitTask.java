// Stand-in for the Mobile Ads SDK's queued initialization runnable (not served here): called members only.
package adsclient;

import android.content.Context;

import initialization.InitListener;

public class QueuedInitTask implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final InitListener listener;

    public QueuedInitTask(AdsSettingManager manager, Context context, InitListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            manager.initialize(context, null, listener);
        }
    }
}
