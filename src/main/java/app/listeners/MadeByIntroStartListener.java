/*
 * Serves two callback roles through one Object target. As a string callback it leaves the made-by
 * intro for USRStartActivity and finishes both that activity and IntroActivity.instance; as a
 * playback callback it passes the target item's position to the bound object.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.IntroActivity;
import com.rennoro.gb2022.ui.activities.MadeByIntroActivity;
import com.rennoro.gb2022.ui.activities.USRStartActivity;

import e6.PlaybackEvents;
import l4.PlaybackItem;

public final class MadeByIntroStartListener implements ApplicationClassHero.StringCallback, PlaybackEvents.PlaybackCallback {
    /**
     * Cast to MadeByIntroHomeClickListener in onResult and to PlaybackItem in onBound, so each
     * instance fits only the role that matches its target.
     */
    public final Object target;

    public MadeByIntroStartListener(Object target) {
        this.target = target;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public void onResult(String str) {
        ((MadeByIntroActivity.MadeByIntroHomeClickListener) this.target).activity.startActivity(new Intent(((MadeByIntroActivity.MadeByIntroHomeClickListener) this.target).activity, USRStartActivity.class));
        ((MadeByIntroActivity.MadeByIntroHomeClickListener) this.target).activity.finish();
        try {
            IntroActivity.instance.finish();
        } catch (Exception e) {
        }
    }

    /**
     * Passes PlaybackItem.position to the bound object's O method.
     */
    @Override // e6.PlaybackEvents.PlaybackCallback
    public void onBound(Object obj) {
        ((com.google.android.exoplayer2.x_2.c_2) obj).O(((PlaybackItem) this.target).position);
    }
}
