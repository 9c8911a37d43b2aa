/*
 * Closes the choice dialog and then asks the empty-message activity to open the package
 * "com.whatsapp". The dialog and activity are fixed when the listener is created.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.rennoro.gb2022.ui.activities.moretools.USREmptyMessageActivity;

import k5.e_2;

public final class OpenWhatsAppListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public final USREmptyMessageActivity activity;

    public OpenWhatsAppListener(AlertDialog dialog, USREmptyMessageActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        USREmptyMessageActivity activity = this.activity;
        e_2.f(dialog, "$dialog");
        e_2.f(activity, "this$0");
        dialog.dismiss();
        // This listener differs from the business listener only in this package name.
        activity.openPackage("com.whatsapp");
    }
}
