// Stand-in for the Mobile Ads SDK's AdListener (not served here): called members only.
package h6;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public abstract void f(LoadFailure loadAdError);
}
