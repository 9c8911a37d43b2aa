/*
 * Plays one video from VideoShareHelper.videoList, chosen by the "position" intent extra, in a
 * VideoView with play, pause, back and share controls and a banner ad. The file is exposed as a
 * FileProvider content URI both for playback and for sharing. A Handler posts
 * VideoPreviewProgressUpdater 10 ms after creation, and VideoPreviewSeekListener and
 * VideoTapListener are also given this activity. The public fields are the state this activity
 * shares with those listeners. Its pending progress callback is removed on back press and again in
 * onDestroy.
 */
package com.rennoro.gb2022;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import app.util.NativeAdHelper;
import app.util.VideoShareHelper;
import galvalin.VideoPreviewProgressUpdater;
import galvalin.VideoPreviewSeekListener;
import galvalin.VideoTapListener;

public class VideoPreviewActivity
        extends AppCompatActivity
{
    public ImageView backButton;
    public RelativeLayout buttonsLayout;
    /**
     * Reset to 300 whenever play or pause is tapped.
     */
    public int delayCounter = 300;
    public Handler handler;
    public boolean isSeeking;
    public TextView durationText;
    public ImageView pauseButton;

    /**
     * Index into VideoShareHelper.videoList. It defaults to 0 when the intent carries no extra and
     * must be in range, or the list lookup throws.
     */
    public int position = 0;

    public ImageView playButton;
    public Runnable progressUpdater;
    public SeekBar seekBar;
    public ImageView shareButton;
    public RelativeLayout videoLayout;
    public VideoView videoView;

    @Override
    public void onBackPressed()
    {
        // Back handling goes through BackPressHandler first, and the pending progress callback is
        // removed afterwards.
        BackPressHandler.handleBackPress(this);
        try
        {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                this.handler.removeCallbacks(this.progressUpdater);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        this.position = getIntent().getIntExtra("position", 0);
        this.videoView = ((VideoView)findViewById(R.id.vv_video));
        this.durationText = ((TextView)findViewById(R.id.tv_duration));
        this.seekBar = ((SeekBar)findViewById(R.id.sb_video));
        this.playButton = ((ImageView)findViewById(R.id.iv_play));
        this.pauseButton = ((ImageView)findViewById(R.id.iv_pause));
        this.backButton = ((ImageView)findViewById(R.id.iv_back));
        this.shareButton = ((ImageView)findViewById(R.id.iv_share));
        this.buttonsLayout = ((RelativeLayout)findViewById(R.id.rl_buttons));
        this.videoLayout = ((RelativeLayout)findViewById(R.id.rl_vv));
        NativeAdHelper.showBannerAd(this, (FrameLayout)findViewById(R.id.framSmall), (RelativeLayout)findViewById(R.id.rlBanner), 1);
        // The authority is the package name plus ".provider". It must match a declared
        // FileProvider whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        Uri videoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", new File(VideoShareHelper.videoList.get(this.position).VideoPath));
        this.videoView.setVideoURI(videoUri);
        // Positions playback at 1 ms before starting. The prepared listener below is empty, so
        // nothing waits on preparation.
        this.videoView.seekTo(1);
        this.videoView.start();
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer player) {}
        });
        // Play and pause each swap which of the two buttons is visible, so only one shows at a
        // time.
        this.playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                VideoPreviewActivity.this.delayCounter = 300;
                VideoPreviewActivity.this.videoView.start();
                VideoPreviewActivity.this.playButton.setVisibility(8);
                VideoPreviewActivity.this.pauseButton.setVisibility(0);
            }
        });
        this.pauseButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                VideoPreviewActivity.this.delayCounter = 300;
                VideoPreviewActivity.this.videoView.pause();
                VideoPreviewActivity.this.playButton.setVisibility(0);
                VideoPreviewActivity.this.pauseButton.setVisibility(8);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                VideoPreviewActivity.this.onBackPressed();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clicking play first resumes playback and shows the pause button before the share
                // sheet opens.
                VideoPreviewActivity.this.playButton.performClick();
                String share_content = VideoShareHelper.videoList.get(position).VideoPath;
                File file = new File(share_content);
                Uri contentUri = FileProvider.getUriForFile(VideoPreviewActivity.this, VideoPreviewActivity.this.getPackageName() + ".provider", file);
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", VideoPreviewActivity.this.getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", VideoPreviewActivity.this.getPackageName());
                intent.addFlags(524288);
                Context context = VideoPreviewActivity.this;
                Activity activity = null;
                // walk the context wrappers up to the hosting activity
                for (;;)
                {
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    }
                    // Activity is itself a ContextWrapper, so the walk stops at the first activity
                    // it meets. Here the starting context is already this activity, so the loop
                    // ends on its first pass.
                    if ((context instanceof Activity))
                    {
                        activity = (Activity)context;
                        break;
                    }
                    context = ((ContextWrapper)context).getBaseContext();
                }
                if (activity != null)
                {
                    ComponentName componentName = activity.getComponentName();
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                intent.setAction("android.intent.action.SEND");
                intent.removeExtra("android.intent.extra.STREAM");
                intent.setClipData(null);
                intent.setFlags(intent.getFlags() & 0xFFFFFFFE);
                Intent chooser = Intent.createChooser(intent, null);
                chooser.addFlags(1);
                chooser.addFlags(2);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                if (share_content.toLowerCase().endsWith(".mp4")) {
                    shareIntent.setType("video/*");
                }
                else {
                    shareIntent.setType("image/*");
                }
                // The content URI travels in EXTRA_STREAM, inside a chooser titled "Share using".
                shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                VideoPreviewActivity.this.startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
        // Taps on the video area go to VideoTapListener, which is given this activity.
        this.videoLayout.setOnClickListener(new VideoTapListener(this, 0));
        try
        {
            // Clears any earlier progress callback before a new handler replaces the reference. On
            // a first creation the handler is still null, so nothing is removed.
            Handler handler2 = this.handler;
            if (handler2 != null) {
                this.handler.removeCallbacks(this.progressUpdater);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here, so the updater runs on the UI thread.
        this.handler = new Handler();
        this.progressUpdater = new VideoPreviewProgressUpdater(this);
        this.handler.postDelayed(this.progressUpdater, 10L);
        this.seekBar.setOnSeekBarChangeListener(new VideoPreviewSeekListener(this));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pauses only if the video is playing and leaves the play button showing, so playback
        // resumes only when the user taps play.
        if (this.videoView.isPlaying())
        {
            this.videoView.pause();
            this.playButton.setVisibility(0);
            this.pauseButton.setVisibility(8);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Also left without the back press (rotation, finish): the progress callback stops here.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.progressUpdater);
        }
    }
}
