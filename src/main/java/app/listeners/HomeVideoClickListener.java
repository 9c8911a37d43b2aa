/*
 * Callback that opens AllVideoActivity from the home screen once the ad flow reports back; it
 * ignores the result string and leaves the home activity running underneath.
 */
package app.listeners;

import android.content.Intent;

import com.rennoro.gb2022.AllVideoActivity;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

public final class HomeVideoClickListener implements ApplicationClassHero.StringCallback {
    public final USRHomeActivity activity;

    public HomeVideoClickListener(USRHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String str) {
        activity.startActivity(new Intent(activity, AllVideoActivity.class));
    }
}
