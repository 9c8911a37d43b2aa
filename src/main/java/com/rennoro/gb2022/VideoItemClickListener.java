/*
 * Handles a tap on one row of the video list in VideoSpitedActivity. In selection mode the tap
 * toggles the video in the screen's selectedVideos list and its overlay, and selection mode ends
 * when the last chosen video is removed. Outside selection mode it calls AdManager.showAd with a
 * callback carrying this listener and the row position.
 */
package com.rennoro.gb2022;

import android.view.View;

import app.listeners.AdManager;

import model.VideoItem;

import galvalin.PreviewPositionCallback;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoSpitedActivity.VideoListAdapter adapter;
    public final VideoSpitedActivity.VideoListAdapter.VideoViewHolder holder;
    public final VideoItem item;
    public final int position;


    public VideoItemClickListener(VideoSpitedActivity.VideoListAdapter adapter, VideoSpitedActivity.VideoListAdapter.VideoViewHolder holder, VideoItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // In selection mode a click toggles the item; otherwise the preview opens after the ad
        if (adapter.activity.isSelectionMode) {
            // The overlay's visibility is the record of whether this row is already selected.
            if (holder.selectedOverlay.getVisibility() == View.VISIBLE) {

                // Checked before removal, so a size of 1 means this video is the last one
                // selected.
                if (adapter.activity.selectedVideos.size() == 1) {
                    adapter.activity.isSelectionMode = false;
                }

                // Videos are matched by path, and only the first match is removed.
                for (int i = 0; i < adapter.activity.selectedVideos.size(); i++) {
                    if (adapter.activity.selectedVideos.get(i).VideoPath.equals(item.VideoPath)) {
                        adapter.activity.selectedVideos.remove(i);
                        break;
                    }
                }

                holder.selectedOverlay.setVisibility(View.GONE);
            } else {
                adapter.activity.selectedVideos.add(item);
                holder.selectedOverlay.setVisibility(View.VISIBLE);
            }
            // Rebinds every row after the selection changes.
            adapter.notifyDataSetChanged();
        } else {
            AdManager.getInstance().showAd(adapter.activity, new PreviewPositionCallback(this, position));
        }
    }
}
