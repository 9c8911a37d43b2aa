// Stand-in for the Mobile Ads SDK's MobileAdsSettingManager (not served here): called members only.
package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import initialization.InitListener;
import initialization.InitStatus;

public class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public AdsSettingService settingService;
    public final RequestConfiguration configuration = new RequestConfiguration();
    private InitStatus status;

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    /**
     * The Context goes unused here and the service is a local object, whereas in the Mobile Ads
     * SDK the setting service is created through the context by the SDK's remote creator.
     */
    public void ensureService(Context context) {
        if (settingService == null) {
            settingService = new AdsSettingService();
        }
    }

    public InitStatus getStatus() {
        synchronized (lock) {
            if (settingService == null) {
                throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
            }
            if (status != null) {
                return status;
            }
            return new InitStatus();
        }
    }

    /** Starts the setting service; it reports back through the registered InitCallback. */
    public void initialize(Context context, String appId, InitListener listener) {
        ensureService(context);
        settingService.initialize(appId);
    }

    /** Called by InitCallback: records the status and tells every queued listener once. */
    void onInitializationComplete(InitStatus initStatus) {
        List<InitListener> waiting;
        synchronized (lock) {
            status = initStatus;
            isInitializing = false;
            isInitialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : waiting) {
            listener.onInitialized(initStatus);
        }
    }

    /** The global request configuration. */
    public static class RequestConfiguration {
    }
}
