/*
 * Forwards a click on a status video to StatusVideoAdapter's listener with the item's path, its
 * URI, the tag "status" and a name made of USRStatusSaverActivity.statusMode, an underscore and
 * the file name.
 */
package adapters;

import android.view.View;

import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

import models.MediaItem;

public final class StatusActionClickListener implements View.OnClickListener {
    public final StatusVideoAdapter adapter;

    public final MediaItem status;

    @Override
    public final void onClick(View view) {
        StatusVideoAdapter adapter = this.adapter;
        MediaItem status = this.status;
        StatusVideoAdapter.ItemClickListener item_ClickListener = adapter.listener;
        // With no listener set on the adapter, the click is ignored.
        if (item_ClickListener != null) {
            String s_ = status.getPath().toString();
            String s_2 = status.uri.toString();
            // statusMode is static and is read when clicked, not when bound. For example,
            // statusMode 1 and file a.mp4 give the name "1_a.mp4".
            item_ClickListener.onVideoClicked(s_, s_2, "status", USRStatusSaverActivity.statusMode + "_" + status.getFileName());
        }
    }

    public StatusActionClickListener(StatusVideoAdapter statusVideoAdapter, MediaItem mediaItem) {
        this.adapter = statusVideoAdapter;
        this.status = mediaItem;
    }
}
