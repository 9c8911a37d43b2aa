// Stand-in for the Mobile Ads SDK's IMobileAdsSettingManager service (not served here): called members only.
package adsclient;

import android.content.Context;

import java.util.HashMap;

import adsinternal.AdLog;
import adsinternal.AdapterCreator;
import initialization.InitStatus;

public class AdsSettingService {
    public final Context context;
    private InitCallback initCallback;
    private AdapterCreator adapterCreator;

    public AdsSettingService(Context context) {
        this.context = context;
    }

    public void registerInitCallback(InitCallback callback) {
        initCallback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) {
        adapterCreator = creator;
    }

    /** No mediation adapter is present, so initialization completes at once with an empty status. */
    public void initialize(String appId) {
        AdLog.info("Mobile Ads initialized without mediation adapters");
        if (initCallback != null) {
            initCallback.onInitializationComplete(new InitStatus(new HashMap<String, Object>()));
        }
    }
}
