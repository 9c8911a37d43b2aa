// Stand-in for OkHttp's TaskRunner as named in QuoteUtils (not served here): called members only.
package logging;

import java.util.logging.Logger;

public class LogConfig {
    public static final Companion Companion = new Companion();
    public static final Logger logger = Logger.getLogger(LogConfig.class.getName());

    public static final class Companion {
    }
}
