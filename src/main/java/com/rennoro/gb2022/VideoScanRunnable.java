/*
 * Runs on the main thread after a part file is written. It moves progress display to the first
 * layout and builds a VideoItem from the file's name, absolute path, modification time and
 * duration. It appends that item to the shared VideoShareHelper list and then shows the list in
 * the grid. Any exception is printed, and the item may then be missing.
 */
package com.rennoro.gb2022;

import android.media.MediaMetadataRetriever;
import android.view.View;

import app.util.VideoShareHelper;

import model.VideoItem;

import java.io.File;

public class VideoScanRunnable implements Runnable {
    public final VideoSpitedActivity activity;
    public final String path;

    public VideoScanRunnable(VideoSpitedActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            // From here on, ProgressUpdateRunnable draws on the first bar, because part one used
            // the second.
            this.activity.progressLayout2.setVisibility(View.GONE);
            this.activity.progressLayout.setVisibility(View.VISIBLE);

            long videoDuration = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file = new File(this.path);
            String videoName = file.getName();
            String videoPath = file.getAbsolutePath();
            long lastModifiedDate = file.lastModified();

            try {
                retriever.setDataSource(file.getPath());
                // The duration comes back as millisecond text. If the file can't be read or the
                // key is absent, parsing throws and the duration stays 0.
                videoDuration = (long) Double.parseDouble(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                );
            } catch (Exception ignored) {}

            VideoItem videoItem = new VideoItem();
            videoItem.VideoName = videoName;
            videoItem.VideoPath = videoPath;
            // Stored as the epoch-millisecond value in text form.
            videoItem.LastModifyDate = String.valueOf(lastModifiedDate);
            videoItem.VideoDuration = videoDuration;
            VideoShareHelper.videoList.add(videoItem);

            if (this.activity.adapter == null) {
                // The first finished part creates the inner adapter bound to this activity. Later
                // parts point it at the shared list and redraw.
                this.activity.adapter = this.activity.new VideoListAdapter(this.activity, VideoShareHelper.videoList);
                this.activity.recyclerView.setAdapter(this.activity.adapter);
            } else {
                this.activity.adapter.videos = VideoShareHelper.videoList;
            this.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
