/*
 * Combines a string callback and a playback callback behind one Object target and an int tag.
 * onResult ignores the tag: it always leaves the made-by intro for the home screen and finishes
 * both that activity and IntroActivity.instance. onBound uses the tag to choose between passing a
 * PlaybackItem's source URI to the bound object and having a VideoItemBinder bind the holder.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.IntroActivity;
import com.rennoro.gb2022.ui.activities.MadeByIntroActivity;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

import e6.PlaybackEvents;
import l4.PlaybackItem;
import m4.VideoItemBinder;

public final class TaggedCallbackListener implements ApplicationClassHero.StringCallback, PlaybackEvents.PlaybackCallback {
    public final int tag; // selects the branch run by onBound
    /**
     * Its type must match the role: MadeByIntroHomeClickListener for onResult, PlaybackItem for
     * tag 1, and VideoItemBinder.ItemHolder for any other tag.
     */
    public final Object target;

    public TaggedCallbackListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public void onResult(String str) {
        ((MadeByIntroActivity.MadeByIntroHomeClickListener) this.target).activity.startActivity(new Intent(((MadeByIntroActivity.MadeByIntroHomeClickListener) this.target).activity, USRHomeActivity.class));
        ((MadeByIntroActivity.MadeByIntroHomeClickListener) this.target).activity.finish();
        // A null or failing IntroActivity.instance is ignored here.
        try {
            IntroActivity.instance.finish();
        } catch (Exception e) {
        }
    }

    @Override // e6.PlaybackEvents.PlaybackCallback
    public void onBound(Object obj) {
        switch (this.tag) {
            case 1:
                ((com.google.android.exoplayer2.x_2.c_2) obj).q(((PlaybackItem) this.target).sourceUri);
                return;
            // Every tag other than 1, including 0 and negative values, lands here.
            default:
                ((VideoItemBinder) obj).bindHolder((VideoItemBinder.ItemHolder) this.target);
                return;
        }
    }
}
