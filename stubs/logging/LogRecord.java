// Stand-in for OkHttp's Task as named in QuoteUtils (not served here): called members only.
package logging;

public class LogRecord {
    public final String name;

    public LogRecord(String name) {
        this.name = name;
    }
}
