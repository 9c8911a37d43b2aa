// Stand-in for the Mobile Ads SDK's internal flag registry (not served here): called members only.
package adsinternal;

import android.content.Context;

import adsclient.AdsClientConfig;

public final class Flags {
    public static final Flag asyncInit = new Flag("gads:init:init_on_bg_thread", true);
    public static final Flag nativeLoadOnBackground = new Flag("gads:native_load_on_bg_thread:enabled", false);

    private Flags() {
    }

    public static void init(Context context) {
        AdsClientConfig.instance.flagStore.load(context);
    }
}
