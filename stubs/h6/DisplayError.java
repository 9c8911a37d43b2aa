// Stand-in for the Mobile Ads SDK's AdError (not served here): called members only.
package h6;

public class DisplayError {
    public final int code;
    public final String message;
    public final String domain;

    public DisplayError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
