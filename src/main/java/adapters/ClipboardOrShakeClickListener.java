/*
 * Serves two unrelated screens from one click listener, with the branch chosen by the mode given
 * at construction. Mode 0 copies a quote string to the clipboard through its QuoteAdapter. Any
 * other mode dismisses an AlertDialog, stops USRShakeService and shows the USRShakeToOpenWA toggle
 * as off. The two Object fields are cast according to mode, so callers must pass a matching pair
 * or the cast fails when the view is clicked.
 */
package adapters;

import android.content.ClipData;
import android.content.Intent;
import android.view.View;

import app.quote.QuoteUtils;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.service.USRShakeService;
import com.rennoro.gb2022.ui.activities.moretools.USRShakeToOpenWA;

public final class ClipboardOrShakeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the quote copy path, every other value is the shake-off
     * path, and it also decides how the two Object fields are cast.
     */
    public final int mode;

    public final Object adapterOrDialog;

    public final Object textOrActivity;

    public ClipboardOrShakeClickListener(Object adapterOrDialog, Object textOrStatus, int value) {
        this.mode = value;
        this.adapterOrDialog = adapterOrDialog;
        this.textOrActivity = textOrStatus;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                onCopyQuoteDialog(view);
                break;
            default:
                dismiss_(view);
                break;
        }
    }

    /**
     * Expects a QuoteAdapter and a String. It puts the text on the adapter's clipboard manager as
     * a plain-text clip labelled Quote, then shows a toast in the adapter's context.
     */
    private void onCopyQuoteDialog(View it) {
        QuoteAdapter adapter = (QuoteAdapter) this.adapterOrDialog;
        String quote = (String) this.textOrActivity;

        ClipData clipData = ClipData.newPlainText("Quote", quote);
        adapter.clipboardManager.setPrimaryClip(clipData);

        QuoteUtils.showToast(adapter.context, "Quote Copied!");
    }

    private void dismiss_(View anyView) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.adapterOrDialog;
        USRShakeToOpenWA activity = (USRShakeToOpenWA) this.textOrActivity;

        // The dialog is dismissed before the service is stopped, so it closes even if stopping
        // fails.
        dialog.dismiss();

        // Any exception from stopService is caught and ignored, so the toggle image still switches
        // to off and the enabled flag is still cleared.
        try {
            activity.stopService(new Intent(activity, USRShakeService.class));
        } catch (Exception v) {
        }

        activity.getBinding().toggleImage.setImageResource(R.drawable.off);
        activity.setServiceEnabled(false);
    }
}
