/*
 * Callback that leaves the made-by intro for the home screen: it opens USRHomeActivity, finishes
 * the host's activity, then finishes the shared IntroActivity instance as well.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.IntroActivity;
import com.rennoro.gb2022.ui.activities.MadeByIntroActivity;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

public final class MadeByIntroHomeListener implements ApplicationClassHero.StringCallback {
    public final MadeByIntroActivity.MadeByIntroHomeClickListener host;

    public MadeByIntroHomeListener(MadeByIntroActivity.MadeByIntroHomeClickListener host) {
        this.host = host;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public final void onResult(String str) {
        this.host.activity.startActivity(new Intent(this.host.activity, USRHomeActivity.class));
        this.host.activity.finish();
        // IntroActivity.instance may be null or already gone; any exception here is ignored, and
        // by then the move to home has already been started.
        try {
            IntroActivity.instance.finish();
        } catch (Exception e) {
        }
    }
}
