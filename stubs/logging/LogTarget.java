// Stand-in for OkHttp's TaskQueue as named in QuoteUtils (not served here): called members only.
package logging;

public class LogTarget {
    public final String name;

    public LogTarget(String name) {
        this.name = name;
    }
}
