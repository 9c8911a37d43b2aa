/*
 * Lists the device's video files in a two-column grid. MediaStore is read once during onCreate,
 * and a row is kept only if its file exists, it has one of six extensions, its width and height
 * are positive, and its duration is over 1000 ms. Kept rows collect in videoList, which is then
 * handed to the nested VideoAdapter before notifyDataSetChanged redraws the grid. The adapter
 * binds each item's thumbnail, file name, duration and size on disk. A placeholder view appears
 * when nothing passes, and either a native ad or a banner ad is placed depending on
 * ApplicationClassHero.getAdLayoutType.
 */
package com.rennoro.gb2022;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import model.VideoItem;

import app.util.NativeAdHelper;
import app.util.VideoShareHelper;
import galvalin.VideoItemClickListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.File;
import java.util.ArrayList;

public class AllVideoActivity
        extends AppCompatActivity
{
    public VideoAdapter adapter;
    public ImageView backButton;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    /**
     * Replaced by a fresh list in onCreate after the adapter is built, so the adapter keeps this
     * first, empty list until its videos field is reassigned after the scan.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_video);
        this.recyclerView = ((RecyclerView)findViewById(R.id.rv_video_list));
        this.backButton = ((ImageView)findViewById(R.id.iv_back));
        this.emptyView = ((LinearLayout)findViewById(R.id.textEmpty));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        VideoAdapter videoAdapter = new VideoAdapter(this, this.videoList);
        this.adapter = videoAdapter;
        this.recyclerView.setAdapter(videoAdapter);
        // Layout type 1 shows the large native ad and hides the banner container. Every other
        // value, including the default 2 used when settings are missing or unparsable, shows the
        // banner and hides the native container.
        if (ApplicationClassHero.getAdLayoutType() == 1)
        {
            findViewById(R.id.rlBanner).setVisibility(8);
            NativeAdHelper.showNativeAd(this, (FrameLayout)findViewById(R.id.framLarge), (RelativeLayout)findViewById(R.id.rlNative));
        }
        else
        {
            findViewById(R.id.rlNative).setVisibility(8);
            NativeAdHelper.showBannerAd(this, (FrameLayout)findViewById(R.id.framSmall), (RelativeLayout)findViewById(R.id.rlBanner), 1);
        }
        // This new list replaces the one the adapter was built with, so the adapter has to be
        // pointed at it again after the scan or the grid would stay empty.
        this.videoList = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            // Null projection, selection and sort order request every column of every external
            // video row, in the provider's default order.
            cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            // A null cursor or one with no rows skips the loop, which leaves the list empty so the
            // placeholder is shown.
            if ((cursor != null) && (cursor.moveToFirst())) {
                do
                {
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    String duration = cursor.getString(cursor.getColumnIndex("duration"));
                    String resolution = cursor.getString(cursor.getColumnIndex("resolution"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    // A failure on one row is caught here, so only that row is skipped and the
                    // scan goes on. Examples are a null or non-numeric duration, or a file name
                    // with no dot.
                    try
                    {
                        VideoItem item = new VideoItem();
                        File file = new File(path);
                        item.VideoName = title;
                        item.VideoPath = path;
                        // The duration is in milliseconds. Long.parseLong throws on null, so a row
                        // without a duration never reaches the filter.
                        item.VideoDuration = Long.parseLong(duration);
                        item.LastModifyDate = String.valueOf(file.lastModified());
                        // The extension check takes the substring from the last dot. For example,
                        // 'clip.mp4' yields '.mp4' and passes, and the match is case-sensitive, so
                        // '.MP4' fails. A name with no dot makes substring(-1) throw, and the
                        // catch below drops the row.
                        String lastName = file.getName();
                        // ends with a known media format
                        if ((file.exists()) && ((lastName.substring(lastName.lastIndexOf(".")).equals(".mp4"))
                                || (lastName.substring(lastName.lastIndexOf(".")).equals(".f4v"))
                                || (lastName.substring(lastName.lastIndexOf(".")).equals(".wav"))
                                || (lastName.substring(lastName.lastIndexOf(".")).equals(".3gp"))
                                || (lastName.substring(lastName.lastIndexOf(".")).equals(".mkv"))
                                || (lastName.substring(lastName.lastIndexOf(".")).equals(".webm"))) &&
                                (duration != null) && (height > 0) && (width > 0) && (Integer.parseInt(duration) > 1000)) {
                            // A row is added only when its duration also exceeds 1000 ms, so 1500
                            // passes and 1000 does not. A duration beyond the int range makes
                            // parseInt throw, which drops the row.
                            this.videoList.add(item);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            try
            {
                // The placeholder is hidden when at least one video passed the filter and shown
                // otherwise.
                ArrayList<VideoItem> videoLists = this.videoList;
                if (videoLists != null)
                {
                    if (videoLists.size() >= 1) {
                        this.emptyView.setVisibility(8);
                    }
                    else {
                        this.emptyView.setVisibility(0);
                    }
                }
                else {
                    this.emptyView.setVisibility(0);
                }
            }
            catch (Exception ignored) {}
            // Points the adapter at the filled list, then notifyDataSetChanged makes the grid
            // rebind every item.
            this.adapter.videos = this.videoList;
            this.adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing in finally releases the cursor even when the scan throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        this.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AllVideoActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Binds VideoItem entries to grid cells. The videos field is read directly for the count and
     * for every bind, so replacing it has to be followed by a change notification.
     */
    public class VideoAdapter
            extends RecyclerView.Adapter
    {
        public Context context;
        public ArrayList<VideoItem> videos = new ArrayList<>();

        public VideoAdapter(Context context, ArrayList<VideoItem> videoList)
        {
            this.context = context;
            this.videos = videoList;
        }

        @Override
        public int getItemCount()
        {
            return this.videos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            VideoViewHolder holder = (VideoViewHolder)viewHolder;
            VideoItem videoItem = this.videos.get(position);
            // The shimmer placeholder is shown and animated before the Glide thumbnail request
            // starts. ThumbnailLoadListener is given this adapter and the holder.
            holder.shimmerContainer.setVisibility(0);
            holder.shimmerLayout.startShimmerAnimation();
            ((RequestBuilder)Glide.with(this.context).load(videoItem.VideoPath).override(200, 200)).listener(new ThumbnailLoadListener(this, holder)).into(holder.thumbnail);
            // The cast applies before the division, turning milliseconds into whole seconds: 95500
            // ms gives 95.
            holder.durationText.setText(VideoShareHelper.formatDuration((int)videoItem.VideoDuration / 1000));
            // Shows the file name taken from the path, extension included, rather than the
            // MediaStore title.
            holder.nameText.setText(new File(videoItem.VideoPath).getName());
            // Being selected is what lets a TextView that uses marquee ellipsizing scroll its
            // text.
            holder.nameText.setSelected(true);
            // Dividing the byte count by 1048576 (1024 × 1024) gives megabytes, so 5242880 bytes
            // becomes 5.00. A missing file reports length 0 and is shown as 0.00 MB.
            float sizeInMb = Long.valueOf(new File(videoItem.VideoPath).length()).longValue() / 1048576.0F;
            TextView sizeView = holder.sizeText;
            StringBuilder sizeBuilder = new StringBuilder();
            // %.2f follows the default locale, so the decimal separator may print as a comma, as
            // in 5,00 MB.
            sizeBuilder.append(String.format("%.2f", new Object[] { Float.valueOf(sizeInMb) }));
            sizeBuilder.append(" MB");
            sizeView.setText(sizeBuilder.toString());
            holder.itemView.setOnClickListener(new VideoItemClickListener(this, videoItem));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // The row is inflated without a parent, so layout parameters on the XML root are not
            // applied and the layout manager's defaults are used.
            return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.video_list_item, null));
        }

        public class VideoViewHolder
                extends RecyclerView.ViewHolder
        {
            public TextView durationText;
            public TextView nameText;
            public RelativeLayout shimmerContainer;
            public ShimmerLayout shimmerLayout;
            public TextView sizeText;
            public ImageView thumbnail;

            /**
             * Looks up the six child views once per holder, so binding does not repeat
             * findViewById calls.
             */
            public VideoViewHolder(View itemView)
            {
                super(itemView);
                this.durationText = ((TextView)itemView.findViewById(R.id.tv_video_duration));
                this.nameText = ((TextView)itemView.findViewById(R.id.tv_video_name));
                this.sizeText = ((TextView)itemView.findViewById(R.id.tv_video_size));
                this.thumbnail = ((ImageView)itemView.findViewById(R.id.iv_video_thumb));
                this.shimmerContainer = ((RelativeLayout)itemView.findViewById(R.id.rl_simmer));
                this.shimmerLayout = ((ShimmerLayout)itemView.findViewById(R.id.shimmer_text));
            }
        }
    }
}
