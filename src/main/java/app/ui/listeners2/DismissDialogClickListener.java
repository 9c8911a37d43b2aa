/*
 * Closes the given alert dialog when the view it is attached to is clicked. The dialog is fixed
 * when the listener is built, and the click does nothing else.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import k5.e_2;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        e_2.f(dialog, "$dialog");
        dialog.dismiss();
    }
}
