/*
 * A callback that opens the saved-statuses screen from the status saver screen each time it is
 * invoked. It ignores the string it receives and adds no extras.
 */
package app.statussaver;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.statussaver.USRSavedStatusActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

public final class StatusSaverOpener implements ApplicationClassHero.StringCallback {
    public final USRStatusSaverActivity activity;

    public StatusSaverOpener(USRStatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String value) {
        activity.startActivity(new Intent(activity.context, USRSavedStatusActivity.class));
    }
}
