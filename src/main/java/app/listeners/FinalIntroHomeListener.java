/*
 * Callback that leaves the final intro screen for the home screen: it opens USRHomeActivity from
 * the click listener's activity, finishes that activity, then passes it to
 * FinalIntroActivity.closeIntro.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.FinalIntroActivity;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

public final class FinalIntroHomeListener implements ApplicationClassHero.StringCallback, com.google.android.exoplayer2.source.rtsp.f_2.c_2 {
    /**
     * Held as Object but cast to FinalIntroActivity.FinalIntroClickListener on each use, so any
     * other type throws ClassCastException in onResult.
     */
    public final Object target;

    public FinalIntroHomeListener(Object target) {
        this.target = target;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public void onResult(String str) {
        ((FinalIntroActivity.FinalIntroClickListener) this.target).activity.startActivity(new Intent(((FinalIntroActivity.FinalIntroClickListener) this.target).activity, USRHomeActivity.class));
        ((FinalIntroActivity.FinalIntroClickListener) this.target).activity.finish();
        FinalIntroActivity.closeIntro(((FinalIntroActivity.FinalIntroClickListener) this.target).activity);
    }
}
