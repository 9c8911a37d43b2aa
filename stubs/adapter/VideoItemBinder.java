// Stand-in for ExoPlayer's AnalyticsListener (EventTime is ItemHolder) under an invented name, named by the merged lambda half of galvalin/PreviewPositionCallback: called members only.
package adapter;

public interface VideoItemBinder {
    void bind(ItemHolder eventTime, int value);

    final class ItemHolder {
    }
}
