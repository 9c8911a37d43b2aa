/*
 * Holds a target and a list position for two different callbacks. onResult treats the target as a
 * video item click listener and opens the preview screen at that position. onTargetReady treats it
 * as an item holder and binds it through the supplied binder. The target's type must match
 * whichever callback fires.
 */
package galvalin;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero.StringCallback;
import com.rennoro.gb2022.VideoItemClickListener;
import com.rennoro.gb2022.VideoPreviewActivity;

import callbacks.PlaybackEvents.PlaybackCallback;

import adapter.VideoItemBinder;

public final class PreviewPositionCallback implements StringCallback, PlaybackCallback {
    private final Object target;
    private final int position;

    @Override public final void onResult(String unused) {
        VideoItemClickListener listener = (VideoItemClickListener) this.target;
        int position = this.position;
        Intent in = new Intent(listener.adapter.activity, VideoPreviewActivity.class);
        // The index is sent as an int extra under the key "position".
        in.putExtra("position", position);
        listener.adapter.activity.startActivity(in);
    }

    @Override public final void onTargetReady(Object executor) {
        VideoItemBinder.ItemHolder holder = (VideoItemBinder.ItemHolder) this.target;
        int position = this.position;
        ((VideoItemBinder) executor).bind(holder, position);
    }

    public PreviewPositionCallback(Object target, int position) {
        this.target = target;
        this.position = position;
    }
}
