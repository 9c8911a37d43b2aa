// Stand-in for the Mobile Ads SDK's initialization thread switches (not served here): called members only.
package adsinternal;

public final class InitSwitches {
    public static final Switch background = new Switch(false);
    public static final Switch queued = new Switch(false);

    private InitSwitches() {
    }
}
