// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (not served here): called members only.
package h6;

public abstract class DisplayCallback {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(DisplayError adError);

    public abstract void onAdShown();
}
