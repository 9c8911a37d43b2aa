/*
 * Callback that opens FinalIntroActivity from the made-by intro screen and carries over that
 * activity's isHomeClick value.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.FinalIntroActivity;
import com.rennoro.gb2022.ui.activities.MadeByIntroActivity;

public final class MadeByIntroFinalListener implements ApplicationClassHero.StringCallback {
    public final MadeByIntroActivity.MadeByIntroFinalClickListener host;

    public MadeByIntroFinalListener(MadeByIntroActivity.MadeByIntroFinalClickListener host) {
        this.host = host;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public final void onResult(String str) {
        // Unlike the home and start listeners, this one does not finish the current activity, so
        // it stays on the back stack.
        this.host.activity.startActivity(new Intent(this.host.activity, FinalIntroActivity.class).putExtra("isHomeClick", this.host.activity.isHomeClick));
    }
}
