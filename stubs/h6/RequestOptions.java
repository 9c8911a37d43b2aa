// Stand-in for the Mobile Ads SDK's AdRequest (not served here): called members only.
package h6;

public class RequestOptions {
    public RequestOptions(Builder builder) {
    }

    public static class Builder {
        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
