/*
 * Handles two click kinds chosen by mode. Mode 0 opens a MoreApp entry's link with an ACTION_VIEW
 * intent started from the MoreAppsAdapter's activity. Any other mode dismisses a dialog, stores a
 * service package preference, starts USRShakeService and shows the USRShakeToOpenWA toggle as on.
 * It is the counterpart of the shake-off branch in ClipboardOrShakeClickListener.
 */
package adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.service.USRShakeService;
import com.rennoro.gb2022.ui.activities.moretools.USRShakeToOpenWA;

import models.MoreApp;

public final class MoreAppOrShakeClickListener implements View.OnClickListener {
    /**
     * 0 opens a link; any other value starts the shake service, and the value also decides how
     * itemOrDialog and adapterOrActivity are cast.
     */
    public final int mode;
    public final Object itemOrDialog;
    public final Object adapterOrActivity;

    public MoreAppOrShakeClickListener(Object itemOrDialog, Object adapterOrActivity, int value) {
        this.mode = value;
        this.itemOrDialog = itemOrDialog;
        this.adapterOrActivity = adapterOrActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                onClick_(view);
                break;
            default:
                onShake_(view);
                break;
        }
    }

    private void onClick_(View it) {
        MoreApp movie = (MoreApp) this.itemOrDialog;
        MoreAppsAdapter adapter = (MoreAppsAdapter) this.adapterOrActivity;

        // If no installed app can handle the parsed link, ActivityNotFoundException is caught and
        // the click has no effect.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movie.getLink()));
        try {
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException v) {
        }
    }

    private void onShake_(View anyView) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.itemOrDialog;
        USRShakeToOpenWA activity = (USRShakeToOpenWA) this.adapterOrActivity;

        dialog.dismiss();

        try {

            Intent intent = new Intent(activity, USRShakeService.class);

            // The package preference is written before startService, so the value is already
            // stored when the service begins to run.
            activity.savePreference("servicePackage", "com.whatsapp.w4b");

            activity.startService(intent);

        } catch (Exception ignore) {

        }
        // These lines run even if saving or starting threw, so the screen shows the service as
        // enabled in either case.
        activity.setServiceEnabled(true);
        activity.getBinding().toggleImage.setImageResource(R.drawable.on);
    }
}
