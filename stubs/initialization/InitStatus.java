// Stand-in for the Mobile Ads SDK's InitializationStatus (not served here): called members only.
package initialization;

import java.util.Collections;
import java.util.Map;

public class InitStatus {
    private final Map<String, Object> adapterStatusMap;

    public InitStatus(Map<String, Object> adapterStatusMap) {
        this.adapterStatusMap = Collections.unmodifiableMap(adapterStatusMap);
    }

    /** Status per mediation adapter; empty, since no adapter is present here. */
    public Map<String, Object> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
