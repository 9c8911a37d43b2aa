/*
 * Forwards a click on a status image to StatusImageAdapter's listener with the item's path, its
 * URI, the tag "status" and a name that prefixes the file name with
 * USRStatusSaverActivity.statusMode and an underscore.
 */
package adapters;

import android.view.View;

import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

import models.MediaItem;

public final class StatusedActionClickListener implements View.OnClickListener {
    public final StatusImageAdapter adapter;

    public final MediaItem status;

    @Override
    public final void onClick(View view) {
        StatusImageAdapter adapter = this.adapter;
        MediaItem status = this.status;
        StatusImageAdapter.ImageClickListener image_ClickListener = adapter.listener;
        // The click is dropped when the adapter has no image listener.
        if (image_ClickListener != null) {
            String s_ = status.getPath().toString();
            String s_2 = status.uri.toString();
            // The name is built at click time from the static statusMode. For example, statusMode
            // 2 and file b.jpg give "2_b.jpg".
            image_ClickListener.onImageClicked(s_, s_2, "status", USRStatusSaverActivity.statusMode + "_" + status.getFileName());
        }
    }

    public StatusedActionClickListener(StatusImageAdapter statusImageAdapter, MediaItem mediaItem) {
        this.adapter = statusImageAdapter;
        this.status = mediaItem;
    }
}
