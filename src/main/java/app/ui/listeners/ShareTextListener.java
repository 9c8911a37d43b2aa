/*
 * Shares the decorative text screen's preview through the system share chooser on click, or shows
 * a toast when the preview is empty. The preview is read from a static field of
 * DecorativeTextActivity, while the stored activity supplies the context and starts the chooser.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rennoro.gb2022.Act.DecorativeTextActivity;

import java.util.Objects;

import app.quote.QuoteUtils;

public final class ShareTextListener implements View.OnClickListener {
    public final DecorativeTextActivity host;

    public ShareTextListener(DecorativeTextActivity host) { this.host = host; }

    @Override
    public final void onClick(View view) {
        Activity activity = this.host;
        EditText inputText = DecorativeTextActivity.inputText;
        // Throws NullPointerException at once if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        if (DecorativeTextActivity.previewText.getText().toString().isEmpty()) {
            QuoteUtils.showToast(activity, "Can't Share. Preview is Empty!");
            return;
        } else {
            // A plain-text ACTION_SEND intent in a chooser titled "Share Via" offers every app
            // that accepts shared text.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, DecorativeTextActivity.previewText.getText().toString());
            activity.startActivity(Intent.createChooser(intent, "Share Via"));
        }
    }
}
