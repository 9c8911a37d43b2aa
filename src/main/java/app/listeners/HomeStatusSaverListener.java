/*
 * Callback that opens USRStatusSaverActivity from the home screen once the ad flow reports back;
 * it does not read the result string.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

public final class HomeStatusSaverListener implements ApplicationClassHero.StringCallback {
    public final USRHomeActivity activity;

    public HomeStatusSaverListener(USRHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String str) {
        // The intent is built with the activity's context field, and the home activity is left
        // running.
        activity.startActivity(new Intent(activity.context, USRStatusSaverActivity.class));
    }
}
