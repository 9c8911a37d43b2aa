// Stand-in for the Mobile Ads SDK's AdRequestParcel factory (not served here): called members only.
package o6;

import android.content.Context;

public class l3_2 {
    public static final l3_2 a = new l3_2();

    public AdRequestParcel a(Context context, d2_2 request) {
        return new AdRequestParcel(context.getPackageName(), request.testDevices);
    }
}
