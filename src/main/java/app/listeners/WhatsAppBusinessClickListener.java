/*
 * Click handler for a dialog button: it closes the dialog, then asks the USRDirectChat activity to
 * open the app whose package name is passed to openWhatsApp.
 */
package app.listeners;

import android.view.View;

import com.rennoro.gb2022.ui.activities.USRDirectChat;

public final class WhatsAppBusinessClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final USRDirectChat activity;

    public WhatsAppBusinessClickListener(androidx.appcompat.app.AlertDialog dialog, USRDirectChat activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.openWhatsApp("com.whatsapp.w4b");
    }
}
