// Stand-in for the Mobile Ads SDK's internal build switch (not served here): called members only.
package adsinternal;

public class Switch {
    private final boolean on;

    public Switch(boolean on) {
        this.on = on;
    }

    public Object get() {
        return on;
    }

    /** Same read under the SDK's obfuscated name. */
    public Object e() {
        return get();
    }
}
