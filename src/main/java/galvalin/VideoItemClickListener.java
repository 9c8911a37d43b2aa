/*
 * A click listener bound to one VideoItem of AllVideoActivity's adapter. A tap hands
 * AdManager.showAd a callback, and only that callback starts VideoSplittingActivity with the
 * item's path and duration extras.
 */
package galvalin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.listeners.AdManager;

import com.rennoro.gb2022.AllVideoActivity;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.VideoSplittingActivity;

import model.VideoItem;

/**
 * A tap on a video in the full list: after the interstitial step, opens the splitting screen with
 * the video's path and its length in milliseconds (as a long, which VideoSplittingActivity reads
 * with getLongExtra).
 */
public class VideoItemClickListener implements View.OnClickListener
{
    public final AllVideoActivity.VideoAdapter adapter;
    public final VideoItem item;

    public VideoItemClickListener(AllVideoActivity.VideoAdapter adapter, VideoItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        // The adapter's context is cast to Activity, so the adapter must be built with an activity
        // and not an application context.
        final Activity activity = (Activity) this.adapter.context;
        AdManager.getInstance().showAd(activity, new ApplicationClassHero.StringCallback()
        {
            @Override
            public void onResult(String unused)
            {
                // activity and item are captured by the callback, so the item's fields are read
                // when the callback runs, not at the moment of the tap.
                Intent in = new Intent(activity, VideoSplittingActivity.class);
                in.putExtra("videoPath", item.VideoPath);
                in.putExtra("videoDuration", item.VideoDuration);
                activity.startActivity(in);
            }
        });
    }
}
