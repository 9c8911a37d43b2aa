/*
 * Handles two click actions on the emoticon screen, picked by the type code. Type 0 shares the
 * preview text through the system share chooser; any other type dismisses the dialog held as host.
 * The host must match the type, since onClick casts it to EmotIconActivity or to AlertDialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.rennoro.gb2022.Act.EmotIconActivity;

import kotlin.jvm.internal.Intrinsics;
import app.quote.QuoteUtils;

public final class EmotActionListener implements View.OnClickListener {
    /**
     * 0 means share; every other value means dismiss.
     */
    public final int type;
    public final Object host;

    public EmotActionListener(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EmotIconActivity activity = (EmotIconActivity) this.host;
                // An empty preview only triggers a toast, so no share intent is sent with blank
                // text.
                if (activity.previewText.getText().toString().isEmpty()) {
                    QuoteUtils.showToast(activity, "Can't Share. Preview is Empty!");
                    return;
                } else {
                    // A plain-text ACTION_SEND intent wrapped in a chooser titled "Share Via" lets
                    // the user pick any app that accepts shared text.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, activity.previewText.getText().toString());
                    activity.startActivity(Intent.createChooser(intent, "Share Via"));
                }
                break;
            }
            default: {
                AppCompatDialog dialog = (AlertDialog) this.host;
                Intrinsics.checkNotNull(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
