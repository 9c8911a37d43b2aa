/*
 * As a string callback it opens USRShakeToOpenWA from the home activity held in target; as a
 * playback callback it passes the target item's duration to the bound object's B method.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRShakeToOpenWA;

import e6.PlaybackEvents;
import l4.PlaybackItem;

public final class ShakeToOpenListener implements ApplicationClassHero.StringCallback, PlaybackEvents.PlaybackCallback {
    /**
     * Cast to USRHomeActivity in onResult and to PlaybackItem in onBound, so a given instance fits
     * only one of the two roles.
     */
    public final Object target;

    public ShakeToOpenListener(Object target) {
        this.target = target;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public void onResult(String str) {
        USRHomeActivity uSRHomeActivity = (USRHomeActivity) this.target;
        uSRHomeActivity.startActivity(new Intent(uSRHomeActivity.context, USRShakeToOpenWA.class));
    }

    @Override // e6.PlaybackEvents.PlaybackCallback
    public void onBound(Object obj) {
        ((com.google.android.exoplayer2.x_2.c_2) obj).B(((PlaybackItem) this.target).duration);
    }
}
