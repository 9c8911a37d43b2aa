// Stand-in for the Mobile Ads SDK's LoadAdError (not served here): called members only.
package h6;

public class LoadFailure extends DisplayError {
    public LoadFailure(int code, String message, String domain) {
        super(code, message, domain);
    }
}
