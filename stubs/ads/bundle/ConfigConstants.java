// Stand-in for a library constant named in QuoteUtils (not served here): called members only.
package ads.bundle;

public final class ConfigConstants {
    public static final int DEFAULT = 0;

    private ConfigConstants() {
    }
}
