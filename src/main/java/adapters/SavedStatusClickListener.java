/*
 * Forwards a click on a saved video to the SavedVideoAdapter's listener. It passes the item's path
 * and URI as strings with the source tag "saved", and does nothing when no listener is set.
 */
package adapters;

import android.view.View;

import models.MediaItem;

public final class SavedStatusClickListener implements View.OnClickListener {
    public final SavedVideoAdapter adapter;

    public final MediaItem status;

    @Override
    public final void onClick(View view) {
        SavedVideoAdapter adapter = this.adapter;
        MediaItem status = this.status;
        // The listener is read from the adapter when clicked rather than when built, so a listener
        // set after binding is still used.
        SavedVideoAdapter.SavedVideoClickListener saved_ClickListener = adapter.listener;
        if (saved_ClickListener != null) {
            String s_ = status.getPath().toString();
            String s_2 = status.uri.toString();
            saved_ClickListener.onSavedVideoClicked(s_, s_2, "saved");
        }
    }

    public SavedStatusClickListener(SavedVideoAdapter savedVideoAdapter, MediaItem mediaItem) {
        this.adapter = savedVideoAdapter;
        this.status = mediaItem;
    }
}
