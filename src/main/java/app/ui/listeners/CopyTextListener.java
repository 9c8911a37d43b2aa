/*
 * Copies the decorative text screen's preview to the clipboard on click, or shows a toast when the
 * preview is empty. The preview view is a static field of DecorativeTextActivity, so the listener
 * reads whatever view that field holds at click time. The stored activity serves only as the
 * toast's context.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;

import com.rennoro.gb2022.Act.DecorativeTextActivity;

import java.util.Objects;

import app.quote.QuoteUtils;

public final class CopyTextListener implements View.OnClickListener {
    public final DecorativeTextActivity activity;
    public final ClipboardManager clipboard;

    public CopyTextListener(DecorativeTextActivity activity, ClipboardManager clipboard) {
        this.activity = activity;
        this.clipboard = clipboard;
    }

    @Override
    public final void onClick(View view) {
        DecorativeTextActivity activity = this.activity;
        ClipboardManager clipboard =
                this.clipboard;
        EditText inputText = DecorativeTextActivity.inputText;
        // Fails with NullPointerException when the listener was built without an activity, before
        // the clipboard is touched.
        Objects.requireNonNull(activity);
        // Only a non-empty preview is copied, under the label "Text". Otherwise the clipboard is
        // left as it was.
        if (!DecorativeTextActivity.previewText.getText().toString().isEmpty()) {
            clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                            "Text", DecorativeTextActivity.previewText.getText().toString()));
            QuoteUtils.showToast(activity, "Text Copied!");
        } else
            QuoteUtils.showToast(activity, "Can't Copy. Preview is Empty!");
    }
}
