/*
 * Shares one quote as plain text through the system share sheet, starting it from the
 * QuoteAdapter's context.
 */
package adapters;

import android.content.Intent;
import android.view.View;

public final class QuoteShareClickListener implements View.OnClickListener {
    public final QuoteAdapter adapter;

    public final String text;

    public QuoteShareClickListener(QuoteAdapter quoteAdapter, String str) {
        this.adapter = quoteAdapter;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        QuoteAdapter adapter = this.adapter;
        String quote = this.text;

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", quote);
        // Wrapping the intent in createChooser makes the system show a picker titled Share Via
        // each time rather than going straight to a default app.
        adapter.context.startActivity(Intent.createChooser(intent, "Share Via"));
    }

}
