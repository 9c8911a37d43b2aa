// Stand-in for ExoPlayer's AnalyticsListener (EventTime is ItemHolder) under an invented name, named by the merged lambda halves in app/listeners: called members only.
package m4;

public interface VideoItemBinder {
    void bindHolder(ItemHolder eventTime);

    void updateHolder(ItemHolder eventTime);

    final class ItemHolder {
    }
}
