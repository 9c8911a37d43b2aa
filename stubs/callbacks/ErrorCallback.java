// Stand-in for ExoPlayer's util.Consumer (accept is onFailure) under an invented name, named by the merged lambda half of galvalin/NavigationCallback: called members only.
package callbacks;

public interface ErrorCallback {
    void onFailure(Object value);
}
