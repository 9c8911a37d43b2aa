// Stand-in for the Mobile Ads SDK's AdLoader (not served here): called members only.
package h6;

import android.content.Context;

import o6.IAdLoader;
import o6.l3_2;

public class d_2 {
    public final l3_2 a;
    public final Context b;
    public final IAdLoader c;

    public d_2(Context context, IAdLoader loader, l3_2 parcelFactory) {
        this.b = context;
        this.c = loader;
        this.a = parcelFactory;
    }
}
