package com.rennoro.gb2022;

import android.view.View;
import android.widget.Toast;

import model.VideoItem;

/**
 * A long press starts, extends or shrinks the multi-selection of finished parts.
 */
public class VideoLongClickListener implements View.OnLongClickListener {
    public final VideoSpitedActivity.VideoListAdapter adapter;
    public final VideoSpitedActivity.VideoListAdapter.VideoViewHolder holder;
    public final VideoItem video;

    public VideoLongClickListener(
            VideoSpitedActivity.VideoListAdapter adapter,
            VideoSpitedActivity.VideoListAdapter.VideoViewHolder holder,
            VideoItem video) {

        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    @Override
    public boolean onLongClick(View v) {
        VideoSpitedActivity activity = this.adapter.activity;

        // Check if video conversion is completed
        if (activity.totalParts != activity.currentPart) {
            // Selection is refused until currentPart reaches totalParts. Returning true consumes
            // the press.
            Toast.makeText(
                    this.adapter.context,
                    "Video is converting, please wait...",
                    Toast.LENGTH_SHORT
            ).show();
            return true;
        }

        // If selection mode is already active
        if (activity.isSelectionMode) {

            // If video is already highlighted, unselect it
            if (this.holder.selectedOverlay.getVisibility() == View.VISIBLE) {

                // Disable selection mode if only one item is selected
                if (this.adapter.activity.selectedVideos.size() == 1) {
                    this.adapter.activity.isSelectionMode = false;
                }

                // Find and remove the selected video from list
                for (int i = 0; i < this.adapter.activity.selectedVideos.size(); i++) {
                    // Matches by path and removes only the first entry found.
                    if (this.adapter.activity.selectedVideos.get(i).VideoPath
                            .equals(this.video.VideoPath)) {

                        this.adapter.activity.selectedVideos.remove(i);
                        break;
                    }
                }

                // Overlay visibility is the selection state read on the next press;
                // notifyDataSetChanged then rebinds it from selectedVideos.
                this.holder.selectedOverlay.setVisibility(View.GONE);

            } else {
                // If video is not selected, add it to selected list
                this.adapter.activity.selectedVideos.add(this.video);
                this.holder.selectedOverlay.setVisibility(View.VISIBLE);
            }

        } else {
            // Enable selection mode and add long-clicked video
            activity.isSelectionMode = true;
            activity.selectedVideos.add(this.video);
            this.holder.selectedOverlay.setVisibility(View.VISIBLE);
        }

        // Refresh the adapter to reflect UI changes
        this.adapter.notifyDataSetChanged();

        // Returning true consumes the press, so the finger lifting delivers no click to
        // VideoItemClickListener that would undo the selection.
        return true;
    }
}
