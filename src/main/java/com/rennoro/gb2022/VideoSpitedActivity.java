/*
 * Splits one video into consecutive parts and lists each part in a two-column grid as it finishes.
 * onCreate computes the part count and starts part one. startSplitting gives each part to a
 * background SplitTask, whose SplitProgressListener posts progress, lists the finished file
 * through VideoScanRunnable, and advances startMs and partDurationMs before calling startSplitting
 * again. currentPart, totalParts and selectedVideos are shared with those listeners and with the
 * adapter. Confirming the exit dialog cancels a running worker and deletes the whole output
 * folder.
 */
package com.rennoro.gb2022;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ui.listeners.MiscUtils;
import app.util.NativeAdHelper;
import app.util.VideoShareHelper;

import model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import paths.PathUtils;
import splitter.SplitRunnable;
import splitter.SplitTask;
import splitter.SplitWorker;

public class VideoSpitedActivity extends AppCompatActivity {
    public String videoPath;
    public long videoDuration;
    public VideoListAdapter adapter;
    /**
     * A long press in VideoLongClickListener turns this on. While it is true, binding draws
     * selection overlays, and back clears the selection instead of leaving.
     */
    public boolean isSelectionMode;
    /**
     * The order of this list gives the number shown on each selected tile.
     */
    public ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    public TextView headerText,subText,allowText,cancelText;
    public Dialog exitDialog;
    public String outputDir;
    /**
     * The part being written, counted from 1. VideoLongClickListener refuses long presses while
     * this differs from totalParts.
     */
    public int currentPart = 1;
    public int totalParts;
    public int splitTimeMs;
    public CircularProgressBar progressBar,progressBar2;
    public RelativeLayout progressLayout,progressLayout2;
    /**
     * The task of the part now running. Back press reaches its worker through this field to cancel
     * it.
     */
    public SplitTask splitTask;
    public TextView splitCountText,splitCountText2;
    public ImageView shareButton;
    public RecyclerView recyclerView;
    /**
     * After part one, this holds the end time of the current part, not its length. nextPart adds
     * splitTimeMs to it just as it does to startMs, and startSplitting sets it to the video
     * duration for the last part.
     */
    public int partDurationMs = 10000;
    public int startMs = 0;
    public int pendingIndex = 0;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // In selection mode, back only drops the selection and redraws, and the screen stays open.
        if (isSelectionMode){
            isSelectionMode = false;
            selectedVideos = new ArrayList<>();
            adapter.videos = VideoShareHelper.videoList;
            adapter.notifyDataSetChanged();
        }else {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(1);

            exitDialog.setContentView(R.layout.dialog_permission);
            Window window = exitDialog.getWindow();
            window.setLayout(-1, -2);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = 17;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.82f);
            window.setAttributes(wlp);
            allowText = exitDialog.findViewById(R.id.tv_allow);
            cancelText = exitDialog.findViewById(R.id.tv_cancel);
            subText = exitDialog.findViewById(R.id.tv_sub_text);
            headerText = exitDialog.findViewById(R.id.tv_header);
            // A visible progress layout means a part is still being split, so the dialog offers to
            // stop instead of delete. Either way, confirming deletes the output.
            if (!(progressLayout.getVisibility() == View.VISIBLE || progressLayout2.getVisibility() == View.VISIBLE)) {
            headerText.setText("Delete!");
            subText.setText("This splited videos will be deleted.");
            allowText.setText("Okay");

            allowText.setTextColor(Color.parseColor("#FF7A7A"));
        }else {
            headerText.setText("Stop!");
            subText.setText("Process will be stopped!");
            allowText.setText("Exit");

        }

            allowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marking the worker cancelled stops the running part. finish() follows, so if
                    // the part still completes, nextPart sees the screen finishing and starts no
                    // other part.
                    if (progressLayout.getVisibility() == View.VISIBLE || progressLayout2.getVisibility() == View.VISIBLE) {
                        SplitWorker worker = splitTask.worker;
                        if (worker != null) {
                            worker.cancelled = true;
                        }
                    }
                    finish();
                    // Removes the whole output folder, including parts already listed in the grid.
                    VideoShareHelper.deleteRecursively(new File(outputDir));
                    exitDialog.dismiss();
                }
            });

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_spitted);

        // Before Android 11 the parts go under the external storage root, and from Android 11 on
        // they go under the app's files directory. VideoSplittingActivity builds the same folder
        // as VideoShareHelper.pendingPath.
        outputDir = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
                PathUtils.join(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()), File.separator, "VideoSplitter5/videos")
                :
                PathUtils.join(new StringBuilder().append(getFilesDir().toString()), File.separator, "VideoSplitter5/videos");
        // Part length in milliseconds, 10000 when the extra is missing.
        splitTimeMs = getIntent().getIntExtra("videoSplitTime",10000);
        videoDuration = getIntent().getLongExtra("videoDuration", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        progressLayout = findViewById(R.id.rl_progress);
        progressBar = findViewById(R.id.circularProgressBar);
        progressLayout2 = findViewById(R.id.rl_progress_2);
        progressBar2 = findViewById(R.id.circularProgressBar_2);
        splitCountText = findViewById(R.id.tv_video_split_no);
        splitCountText2 = findViewById(R.id.tv_video_split_no_2);
        shareButton = findViewById(R.id.iv_share);
        recyclerView = findViewById(R.id.rv_splitted_video);
        backButton = findViewById(R.id.iv_back);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (ApplicationClassHero.getAdLayoutType()==1){
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            NativeAdHelper.showNativeAd(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative));
        }else {
            findViewById(R.id.rlNative).setVisibility(View.GONE);
            NativeAdHelper.showBannerAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner),1);
        }

        startMs = 0;
        // Part one runs from 0 to splitTimeMs.
        partDurationMs = splitTimeMs;

        // Number of parts, rounded up
        float partCount = (float) (videoDuration - 999) / partDurationMs;
        totalParts = (int) partCount;
        if (partCount > totalParts){
            totalParts = totalParts + 1;
        }
        // Part one reports on the second layout, so its counter is set here and the first layout
        // is hidden. VideoScanRunnable switches back to the first layout when part one finishes.
        splitCountText2.setText(currentPart+"/"+totalParts);
        progressLayout.setVisibility(View.GONE);
        startSplitting();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, every listed part is shared. Otherwise only the selected
                // parts are shared.
                if (selectedVideos.size()==0){
                    VideoShareHelper.showShareChooser(VideoSpitedActivity.this, VideoShareHelper.videoList);
                }else {
                    VideoShareHelper.showShareChooser(VideoSpitedActivity.this, selectedVideos);
                }
            }
        });

    }

    /**
     * Builds and starts the task for currentPart. It is called once from onCreate and then from
     * SplitProgressListener.nextPart for each later part.
     */
    public void startSplitting() {

        // The path is outputDir, then the source file name with every ".mp4" removed, then
        // appendAll adds currentPart and ".mp4".
        String outputFile = MiscUtils.appendAll(new StringBuilder().append(outputDir).append("/").append(new File(videoPath).getName().replace(".mp4", "")), currentPart, ".mp4");
        // The last part ends at the video's end and so carries the remainder. For example, 25000
        // ms in 10000 ms parts gives start and end values of 0 to 10000, 10000 to 20000, and 20000
        // to 25000.
        if (currentPart==totalParts){
            partDurationMs = (int)videoDuration;
        }
        SplitTask task = new SplitTask(new File(videoPath).getAbsolutePath(), outputFile);
        long start = startMs;
        long duration = partDurationMs;
        task.startMs = start;
        task.durationMs = duration;
        // The listener keeps the output path so the finished file can be listed and the next part
        // chained.
        task.listener = new SplitProgressListener(this, outputFile);
        // Start only when no worker is running yet
        if (task.worker == null) {
            if (task.executor == null) {
                task.executor = Executors.newSingleThreadExecutor();
            }
            task.executor.execute(new SplitRunnable(task));
        }
        // Keeps the newest task so back press cancels the part that is actually running.
        this.splitTask = task;
    }

    /**
     * Grid adapter over the finished parts. Its activity field gives the click listeners the
     * screen's selection state and part counters.
     */
    public class VideoListAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<VideoItem> videos = new ArrayList<>();
        public final VideoSpitedActivity activity = VideoSpitedActivity.this;

        public VideoListAdapter(Context context, ArrayList<VideoItem> videos) {
            this.context = context;
            this.videos = videos;
        }

        @Override
        public int getItemCount() {
            return this.videos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            final VideoItem video = this.videos.get(position);
            ((RequestBuilder) Glide.with(context).load(video.VideoPath).override(200,200)).into(viewHolder.thumbView);
            // Durations are stored in milliseconds and formatted as whole seconds, so 12500
            // becomes 12.
            viewHolder.durationText.setText(VideoShareHelper.formatDuration((int) (video.VideoDuration / 1000)));
            viewHolder.nameText.setText(new File(video.VideoPath).getName());
            viewHolder.nameText.setSelected(true);
            // Size in units of 1048576 bytes to two decimals, so a 5242880-byte file shows "5.00
            // MB".
            viewHolder.sizeText.setText(String.format("%.2f", (new File(video.VideoPath).length()/1048576.0f)) +" MB");
            // With a non-empty selection, the tile ends shown with its 1-based place in
            // selectedVideos, or hidden if its path isn't there. Tiles the loop passes are hidden
            // before a match overwrites that.
            if (isSelectionMode){
                for (int i = 0; i <selectedVideos.size(); i++) {
                    if (selectedVideos.get(i).VideoPath.equals(video.VideoPath)){
                        viewHolder.indexText.setText((i+1)+"");
                        viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
                        break;
                    }else viewHolder.selectedOverlay.setVisibility(View.GONE);
                }
            }else viewHolder.selectedOverlay.setVisibility(View.GONE);
            // Listeners are set on every bind because a recycled holder gets a different video and
            // position.
            viewHolder.itemView.setOnLongClickListener(new VideoLongClickListener(this, viewHolder, video));
            viewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, viewHolder, video, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = MiscUtils.inflate2(parent, R.layout.video_selected_item,parent,false);
            return new VideoViewHolder(view);
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;
            public TextView durationText;
            public TextView nameText;
            public TextView sizeText;
            public RelativeLayout selectedOverlay;
            public TextView indexText;
            public VideoViewHolder(View view) {
                super(view);
                this.durationText = (TextView)view.findViewById(R.id.tv_video_duration);
                this.nameText = (TextView)view.findViewById(R.id.tv_video_name);
                this.sizeText = (TextView)view.findViewById(R.id.tv_video_size);
                this.thumbView = (ImageView)view.findViewById(R.id.iv_video_thumb);
                this.selectedOverlay = view.findViewById(R.id.rl_selected);
                this.indexText = view.findViewById(R.id.tv_video_count);
            }
        }
    }
}
