// Stand-in for the Mobile Ads SDK's initialization callback stub (not served here): called members only.
package adsclient;

import initialization.InitStatus;

public class InitCallback {
    public final AdsSettingManager manager;
    public final int mode;

    public InitCallback(AdsSettingManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    public void onInitializationComplete(InitStatus status) {
        manager.onInitializationComplete(status);
    }
}
