/*
 * A lazily created singleton that either hides a banner card or hands the container and card to
 * NativeAdHelper.showBannerAd with a fixed argument of 1.
 */
package galvalin;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.rennoro.gb2022.ApplicationClassHero;

import app.util.NativeAdHelper;

/**
 * Banner slot of screens without a native ad area (settings, status preview). The app's config
 * carries no banner unit, so the slot takes the small native banner of NativeAdHelper. The card
 * stays hidden until an ad is bound, and is taken out of the layout while ads are off.
 */
public class BannerAdLoader
{
    private static BannerAdLoader instance;

    public static BannerAdLoader getInstance()
    {
        if (instance == null) {
            instance = new BannerAdLoader();
        }
        return instance;
    }

    public void loadBanner(Activity activity, FrameLayout bannerContainer, RelativeLayout bannerCard)
    {
        // A missing application instance is handled like ads being off, so the card is hidden
        // rather than the code dereferencing null.
        if (ApplicationClassHero.instance == null || ApplicationClassHero.instance.isAdsDisabled()) {
            bannerCard.setVisibility(View.GONE);
            return;
        }
        // From here the card's visibility is left to NativeAdHelper.
        NativeAdHelper.showBannerAd(activity, bannerContainer, bannerCard, 1);
    }
}
