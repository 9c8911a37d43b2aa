/*
 * Registers four asset views on a NativeAdView, then fills each from the ad, hiding a view whose
 * value is null, and finally attaches the ad.
 */
package galvalin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.rennoro.gb2022.R;

/**
 * Fills the small native banner (R.layout.native_banner_vs): headline, body, call-to-action and
 * icon. An asset the ad lacks hides its view; setNativeAd comes last so it sees the filled views.
 */
public class NativeBannerBinder
{
    public static void bind(v6.a_2 nativeAd, NativeAdView adView)
    {
        // Registration must come first: the getters below return these same views. Each is null
        // when the layout lacks that id, which the null checks cover.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        TextView headlineView = (TextView) adView.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
        }

        TextView bodyView = (TextView) adView.getBodyView();
        if (bodyView != null) {
            // A null a() takes the body view out of the layout entirely (GONE), so the rows around
            // it close up.
            if (nativeAd.a() == null) {
                bodyView.setVisibility(View.GONE);
            } else {
                bodyView.setText(nativeAd.a());
                bodyView.setVisibility(View.VISIBLE);
            }
        }

        Button actionView = (Button) adView.getCallToActionView();
        if (actionView != null) {
            // The button uses INVISIBLE rather than GONE, so it keeps its space and the banner
            // does not shift.
            if (nativeAd.b() == null) {
                actionView.setVisibility(View.INVISIBLE);
            } else {
                actionView.setText(nativeAd.b());
                actionView.setVisibility(View.VISIBLE);
            }
        }

        ImageView iconView = (ImageView) adView.getIconView();
        if (iconView != null) {
            // Both the icon object and its drawable are checked, since either one can be missing.
            if (nativeAd.getIcon() == null || nativeAd.getIcon().getDrawable() == null) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                iconView.setVisibility(View.VISIBLE);
            }
        }

        adView.setNativeAd(nativeAd);
    }
}
