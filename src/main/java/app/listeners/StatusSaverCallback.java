/*
 * As a string callback it opens USRStatusSaverActivity from the home activity held in target; as a
 * playback callback it asks the bound VideoItemBinder to update the holder held in target.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

import e6.PlaybackEvents;
import m4.VideoItemBinder;

public final class StatusSaverCallback implements ApplicationClassHero.StringCallback, PlaybackEvents.PlaybackCallback {
    /**
     * Must be a USRHomeActivity for onResult and a VideoItemBinder.ItemHolder for onBound; the
     * other cast throws ClassCastException.
     */
    public final Object target;

    public StatusSaverCallback(Object target) {
        this.target = target;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public void onResult(String str) {
        USRHomeActivity uSRHomeActivity = (USRHomeActivity) this.target;
        uSRHomeActivity.startActivity(new Intent(uSRHomeActivity.context, USRStatusSaverActivity.class));
    }

    @Override // e6.PlaybackEvents.PlaybackCallback
    public void onBound(Object obj) {
        ((VideoItemBinder) obj).updateHolder((VideoItemBinder.ItemHolder) this.target);
    }
}
