// Stand-in for the Mobile Ads SDK's internal flag (not served here): called members only.
package adsinternal;

public class Flag {
    public final String key;
    public final boolean defaultValue;

    public Flag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
