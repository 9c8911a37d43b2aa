/*
 * Acts as one of two click handlers, picked by mode. Mode 0 forwards a saved image's path and URI
 * to the SavedImageAdapter's listener, tagged "saved". Any other mode dismisses an AlertDialog and
 * calls openWhatsApp on the USRDirectChat screen with a fixed package name. The Object fields must
 * hold the types that the chosen mode casts them to.
 */
package adapters;

import android.view.View;

import com.rennoro.gb2022.ui.activities.USRDirectChat;

import models.MediaItem;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * 0 routes to the saved-image branch; every other value routes to the dialog branch.
     */
    public final int mode;

    public final Object adapterOrDialog;

    public final Object statusOrActivity;

    public DialogClickListener(
            Object adapterOrDialog,
            Object statusOrActivity,
            int value) {

        this.mode = value;
        this.adapterOrDialog = adapterOrDialog;
        this.statusOrActivity = statusOrActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                onClick_(view);
                break;
            default:
                dismiss_(view);
                break;
        }
    }

    private void onClick_(View it) {
        SavedImageAdapter adapter = (SavedImageAdapter) this.adapterOrDialog;
        MediaItem status = (MediaItem) this.statusOrActivity;

        SavedImageAdapter.SavedImageClickListener image_ClickListener = adapter.listener;
        // The adapter's listener may be unset, and in that case the click does nothing.
        if (image_ClickListener != null) {
            // Both the file path and the URI are turned into strings, so the listener gets them as
            // two separate values.
            String s_ = status.getPath().toString();
            String s_2 = status.uri.toString();
            image_ClickListener.onSavedImageClicked(s_, s_2, "saved");
        }
    }

    private void dismiss_(View anyView) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.adapterOrDialog;
        USRDirectChat activity = (USRDirectChat) this.statusOrActivity;

        // The dialog is dismissed before the activity is asked to open the package.
        dialog.dismiss();
        activity.openWhatsApp("com.whatsapp");

    }

}
