/*
 * A preview screen shown before splitting. It plays the chosen video, lets the user pick the part
 * length from a popup, and prepares the output folder before moving on. The
 * SplittingProgressUpdater tick is posted on a main-thread Handler and removed both on back press
 * and in onDestroy. The play, pause and onPause handlers keep only the button for the opposite
 * action visible.
 */
package com.rennoro.gb2022;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.listeners.AdManager;
import app.util.NativeAdHelper;
import app.util.VideoShareHelper;

import java.io.File;
import java.util.ArrayList;

import paths.PathUtils;
import galvalin.NavigationCallback;
import galvalin.SplitTime10ClickListener;
import galvalin.SplitTime20ClickListener;
import galvalin.SplitTime30ClickListener;
import galvalin.SplittingProgressUpdater;
import galvalin.SplittingSeekListener;
import galvalin.ToggleOrDismissClickListener;

public class VideoSplittingActivity extends AppCompatActivity {
    public String videoPath;
    public TextView splitButton,selectedText,timeText,tv10,tv20,tv30;
    public SeekBar seekBar;
    public ImageView playButton,pauseButton,backButton;
    public View background;
    public LinearLayout selectTimeLayout;
    public VideoView videoView;
    public long videoDuration;
    public boolean isSeeking;
    public int resumeDelayMs = 300;
    /**
     * Starts at 10000 ms, matching the "10 Seconds" label set in onCreate.
     */
    public int splitDurationMs = 10000;
    public Runnable tickRunnable;
    public Handler handler;
    public RelativeLayout buttonsLayout,videoLayout;

    @Override
    public void onBackPressed() {
        // BackPressHandler decides what back does. The tick callback is then removed so it no
        // longer runs for this screen.
        BackPressHandler.handleBackPress(this);
        try {
            if (handler!=null){
                handler.removeCallbacks(tickRunnable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_splitting);
        // The same folder VideoSpitedActivity writes parts into: the external storage root before
        // Android 11, and the app's files directory from Android 11 on. It is kept in
        // VideoShareHelper so the Split button can check it and clear it.
        VideoShareHelper.pendingPath=
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
                PathUtils.join(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()), File.separator, "VideoSplitter5/videos")
                :
                PathUtils.join(new StringBuilder().append(getFilesDir().toString()), File.separator, "VideoSplitter5/videos");
        videoPath = getIntent().getStringExtra("videoPath");
        videoDuration = getIntent().getLongExtra("videoDuration",0);
        timeText = findViewById(R.id.tv_duration);
        seekBar = findViewById(R.id.sb_video);
        playButton = findViewById(R.id.iv_play);
        pauseButton = findViewById(R.id.iv_pause);
        background = findViewById(R.id.view_bg);
        videoView = findViewById(R.id.vv_video);
        backButton = findViewById(R.id.iv_back);
        buttonsLayout = findViewById(R.id.rl_buttons);
        videoLayout = findViewById(R.id.rl_vv);
        selectTimeLayout = findViewById(R.id.ll_select_time);
        NativeAdHelper.showBannerAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner),1);

        splitButton = findViewById(R.id.tv_split);
        selectedText = findViewById(R.id.tv_selected_text);
        // The video is opened through this app's FileProvider, whose authority is the package name
        // plus ".provider", not through a plain file path.
        Uri videoUri = FileProvider.getUriForFile(this,this.getPackageName() + ".provider",new File(this.videoPath));
        videoView.setVideoURI(videoUri);
        videoView.seekTo(1);
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        selectedText.setText(10+" Seconds");
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each manual play or pause resets resumeDelayMs to 300 and swaps the buttons so
                // only the opposite action shows.
                resumeDelayMs = 300;
                videoView.start();
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeDelayMs = 300;

                videoView.pause();
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        });
        videoLayout.setOnClickListener(new ToggleOrDismissClickListener(this, 0));
        splitButton.setOnClickListener(new SplitClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused and the buttons set to match before the folder is checked.
                videoView.pause();
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                    File file = new File(VideoShareHelper.pendingPath);
                    // A missing folder is ready for a new run. It is created, the shared video
                    // list is emptied, and navigation goes through the ad with NavigationCallback.
                    // Inside this listener, "this" is the listener, not the activity.
                    if (!file.exists()){
                        file.mkdirs();
                        VideoShareHelper.videoList = new ArrayList<>();
                        AdManager.getInstance().showAd(VideoSplittingActivity.this, new NavigationCallback(this, 0));
                    }else {
                        // An existing folder still holds an earlier run's parts. It is deleted and
                        // the click is repeated, which takes the branch above once the folder is
                        // gone.
                        VideoShareHelper.deleteRecursively(file);
                        splitButton.performClick();
                    }
            }
        });
        selectTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new popup and freshly inflated options, so no enabled state
                // carries over between taps.
                PopupWindow changesonWindow = new PopupWindow(VideoSplittingActivity.this);
                View layout = ((LayoutInflater) VideoSplittingActivity.this.getSystemService("layout_inflater")).inflate(R.layout.more_layout, null);
                tv10 = layout.findViewById(R.id.tv_10);
                tv20 = layout.findViewById(R.id.tv_20);
                tv30 = layout.findViewById(R.id.tv_30);
                // Lengths longer than the video are disabled. A 15000 ms video offers only 10
                // seconds, a 25000 ms video offers 10 and 20, and one of 30000 ms or more offers
                // all three.
                if (videoDuration<20000){
                    tv20.setEnabled(false);
                    tv30.setEnabled(false);
                    tv20.setAlpha(0.5f);
                    tv30.setAlpha(0.5f);
                }else if (videoDuration<30000){
                    tv30.setEnabled(false);
                    tv30.setAlpha(0.5f);
                }else {
                    tv20.setEnabled(true);
                    tv30.setEnabled(true);
                    tv20.setAlpha(1f);
                    tv30.setAlpha(1f);
                }
                tv10.setOnClickListener(new SplitTime10ClickListener(VideoSplittingActivity.this, changesonWindow));
                tv20.setOnClickListener(new SplitTime20ClickListener(VideoSplittingActivity.this, changesonWindow));
                tv30.setOnClickListener(new SplitTime30ClickListener(VideoSplittingActivity.this, changesonWindow));
                changesonWindow.setFocusable(true);
                changesonWindow.setBackgroundDrawable(null);
                changesonWindow.setWidth(-2);
                changesonWindow.setHeight(-2);
                changesonWindow.setContentView(layout);
                // Shown below selectTimeLayout, shifted 40 pixels right and 18 down.
                changesonWindow.showAsDropDown(selectTimeLayout,40,18);
                changesonWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try{
            // On a new instance the handler is still null, so this only drops a tick left by an
            // earlier onCreate on the same object.
            if (handler!=null){
                handler.removeCallbacks(tickRunnable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A Handler made without a looper binds to the thread running onCreate, the main thread,
        // so each tick runs on the UI thread. The first tick comes after 10 ms.
        handler = new Handler();
        tickRunnable = new SplittingProgressUpdater(this);
        handler.postDelayed(tickRunnable, 10);
        seekBar.setOnSeekBarChangeListener(new SplittingSeekListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video is paused only if it is playing, and the buttons are swapped so the controls
        // match the stopped video when the screen returns.
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playButton.setVisibility(View.VISIBLE);
            this.pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also left without the back press (rotation, finish): the tick callback stops here.
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
    }

    /**
     * Click listener of the Split button; galvalin.NavigationCallback (mode 0) reaches the screen
     * through its activity field.
     */
    public abstract class SplitClickListener implements View.OnClickListener {
        public final VideoSplittingActivity activity = VideoSplittingActivity.this;
    }
}
