// Stand-in for the Mobile Ads SDK's fallback loader used when no AdLoader could be built (not served here): called members only.
package o6;

public class s2_2 implements IAdLoader {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    public final t2_2 listener;

    public s2_2(t2_2 listener) {
        this.listener = listener;
    }

    @Override
    public void c3(AdRequestParcel request) {
        listener.onAdFailedToLoad(ERROR_CODE_INTERNAL_ERROR);
    }
}
