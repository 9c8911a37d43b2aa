// Stand-in for the Mobile Ads SDK's InitializationStatus (not served here): called members only.
package initialization;

public class InitStatus {
}
