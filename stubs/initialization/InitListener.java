// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (not served here): called members only.
package initialization;

public interface InitListener {
    void onInitialized(InitStatus initializationStatus);
}
