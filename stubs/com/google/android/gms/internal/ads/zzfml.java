// Stand-in for the Mobile Ads SDK's signal result (not served here): called members only.
package com.google.android.gms.internal.ads;

public class zzfml {
    /** Result status. */
    public final int p;

    public zzfml(int status) {
        this.p = status;
    }
}
