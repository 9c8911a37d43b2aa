/*
 * Handles the download button of a status image row. It hides the button at once, then asks
 * StatusImageAdapter's listener to download the item's URI under a name made from statusMode, an
 * underscore and the file name.
 */
package adapters;

import android.view.View;

import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

import models.MediaItem;

public final class StatusedHideClickListener implements View.OnClickListener {
    public final StatusImageAdapter.ImageViewHolder holder;

    public final StatusImageAdapter adapter;

    public final MediaItem status;

    @Override
    public final void onClick(View view) {
        StatusImageAdapter.ImageViewHolder holder = this.holder;
        StatusImageAdapter adapter = this.adapter;
        MediaItem status = this.status;
        // The button is hidden before the listener check, so it disappears even when no listener
        // is set and no download is requested.
        holder.downloadButton.setVisibility(View.GONE);
        StatusImageAdapter.ImageClickListener image_ClickListener = adapter.listener;
        if (image_ClickListener != null) {
            // Only the URI is passed, not the file path. For example, statusMode 1 and file c.jpg
            // give the name "1_c.jpg".
            String s_ = status.uri.toString();
            image_ClickListener.onImageDownloadClicked(s_, USRStatusSaverActivity.statusMode + "_" + status.getFileName());
        }
    }

    public StatusedHideClickListener(StatusImageAdapter.ImageViewHolder imageViewHolder, StatusImageAdapter statusImageAdapter, MediaItem mediaItem) {
        this.holder = imageViewHolder;
        this.adapter = statusImageAdapter;
        this.status = mediaItem;
    }
}
