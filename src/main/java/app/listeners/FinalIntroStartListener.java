/*
 * Callback that moves from the final intro screen to USRStartActivity once the ad flow reports
 * back, then finishes the host's activity and closes the intro through
 * FinalIntroActivity.closeIntro.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.FinalIntroActivity;
import com.rennoro.gb2022.ui.activities.USRStartActivity;

public final class FinalIntroStartListener implements ApplicationClassHero.StringCallback {
    public final FinalIntroActivity.FinalIntroClickListener host;

    public FinalIntroStartListener(FinalIntroActivity.FinalIntroClickListener host) {
        this.host = host;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public final void onResult(String str) {
        this.host.activity.startActivity(new Intent(this.host.activity, USRStartActivity.class));
        this.host.activity.finish();
        // Runs after finish and is given the same activity reference that the host holds.
        FinalIntroActivity.closeIntro(this.host.activity);
    }
}
