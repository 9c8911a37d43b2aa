/*
 * Turns on the shake service from a confirmation dialog. On click it closes the dialog, stores the
 * target package, starts the service and then marks the activity's toggle as on.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.service.USRShakeService;
import com.rennoro.gb2022.ui.activities.moretools.USRShakeToOpenWA;

import k5.e_2;

public final class EnableShakeClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public final USRShakeToOpenWA activity;

    public EnableShakeClickListener(AlertDialog dialog, USRShakeToOpenWA activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        USRShakeToOpenWA activity = this.activity;
        e_2.f(dialog, "$dialog");
        e_2.f(activity, "this$0");
        dialog.dismiss();
        // Any exception from saving the preference or starting the service is caught and dropped.
        // The lines after the block then still mark the service enabled and show the on image,
        // even when the start failed.
        try {
            Intent intent = new Intent(activity, USRShakeService.class);
            activity.savePreference("servicePackage", "com.whatsapp");
            activity.startService(intent);
        } catch (Exception e) {
        }
        activity.setServiceEnabled(true);
        activity.getBinding().toggleImage.setImageResource(R.drawable.on);
    }
}
