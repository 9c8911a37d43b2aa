/*
 * Serves two unrelated click actions, chosen by the type code, and reads its two untyped fields
 * differently for each. Type 0 copies the emoticon screen's preview text to the clipboard, or
 * shows a refusal toast when the preview is empty. Any other type dismisses a dialog and opens the
 * system app-details settings page for this app. Callers must pair the arguments with the type,
 * since the casts in onClick throw ClassCastException otherwise.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.rennoro.gb2022.Act.EmotIconActivity;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

import kotlin.jvm.internal.Intrinsics;
import app.quote.QuoteUtils;

public final class CopyOrSettingsListener implements View.OnClickListener {
    /**
     * 0 selects the copy action; every other value selects the settings action.
     */
    public final int type;
    // Host field
    public final Object host;
    // Other field (can be clipboard or activity, making it Object is safer)
    public final Object other;

    /**
     * For type 0, pass the EmotIconActivity as host and a ClipboardManager as other. For any other
     * type, pass the AlertDialog as host and the USRHomeActivity as other.
     */
    public CopyOrSettingsListener(Object host, Object other, int type) {
        this.type = type;
        this.host = host;
        this.other = other;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EmotIconActivity activity = (EmotIconActivity) this.host;
                // Cast 'other' to ClipboardManager when needed
                ClipboardManager clipboard = (ClipboardManager) this.other;
                // An empty preview returns early, so no empty clip is placed and the clipboard
                // keeps its current content.
                if (activity.previewText.getText().toString().isEmpty()) {
                    QuoteUtils.showToast(activity, "Can't Copy. Preview is Empty!");
                    return;
                } else {
                    // "Text" is only the clip's label; the content is the preview text as read at
                    // this moment.
                    clipboard.setPrimaryClip(ClipData.newPlainText("Text", activity.previewText.getText().toString()));
                    QuoteUtils.showToast(activity, "Text Copied!");
                }
                break;
            }
            default: {
                // Cast 'host' to AlertDialog and 'other' to USRHomeActivity for settings action
                AppCompatDialog dialog = (AlertDialog) this.host;
                Activity activity = (USRHomeActivity) this.other;
                Intrinsics.checkNotNull(dialog, "$dialog");
                Intrinsics.checkNotNull(activity, "this$0");
                // The dialog is closed before the settings page starts, so it is not left open
                // behind it.
                dialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package: URI from this app's package name, which
                // ACTION_APPLICATION_DETAILS_SETTINGS uses to open this app's own details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), (String)null);
                intent.setData(uri);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
