// Stand-in for the Mobile Ads SDK's MediaContent (not served here): called members only.
package com.google.android.gms.ads;

public interface MediaContent {
}
