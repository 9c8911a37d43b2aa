// Stand-in for the Mobile Ads SDK's internal flag reader (not served here): called members only.
package adsinternal;

import android.content.Context;
import android.content.SharedPreferences;

public class FlagStore {
    private SharedPreferences overrides;

    /** Reads overrides from the SDK's flag preferences; flags not stored there keep their default. */
    public synchronized void load(Context context) {
        if (overrides == null && context != null) {
            overrides = context.getApplicationContext().getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        }
    }

    public synchronized Object get(Flag flag) {
        if (overrides != null && overrides.contains(flag.key)) {
            return overrides.getBoolean(flag.key, flag.defaultValue);
        }
        return flag.defaultValue;
    }

    /** Same read under the SDK's obfuscated name. */
    public Object a(Flag flag) {
        return get(flag);
    }
}
