// Stand-in for the Mobile Ads SDK's IMobileAdsSettingManager service (not served here): called members only.
package adsclient;

import adsinternal.AdLog;
import adsinternal.AdapterCreator;
import initialization.InitStatus;

public class AdsSettingService {
    private InitCallback initCallback;

    public void registerInitCallback(InitCallback callback) {
        initCallback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) {
    }

    /** No mediation adapter is present, so initialization completes at once with an empty status. */
    public void initialize(String appId) {
        AdLog.info("Mobile Ads initialized without mediation adapters");
        if (initCallback != null) {
            initCallback.onInitializationComplete(new InitStatus());
        }
    }
}
