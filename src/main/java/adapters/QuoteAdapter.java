/*
 * Lists quote strings, each row with a copy icon and a share icon. The copy icon gets a
 * ClipboardOrShakeClickListener in mode 0, and the share icon gets a QuoteShareClickListener. Both
 * listeners receive this adapter so they can reach its context and its clipboard manager.
 */
package adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MiscUtils;

import com.rennoro.gb2022.R;

public class QuoteAdapter extends RecyclerView.Adapter {
    public String[] quotes;

    public Context context;

    /**
     * Fetched once in the constructor from the context's clipboard service and read by the copy
     * listener, so the constructor needs a non-null context.
     */
    public ClipboardManager clipboardManager;

    public QuoteAdapter(String[] quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int getItemCount() {
        return quotes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuoteViewHolder viewHolder = (QuoteViewHolder) holder;
        String quote = quotes[position];
        viewHolder.quoteText.setText(quote);
        // Listeners are rebuilt on each bind so that copy and share act on the exact quote this
        // recycled row now shows.
        viewHolder.copyIcon.setOnClickListener(new ClipboardOrShakeClickListener(this, quote, 0));
        viewHolder.shareIcon.setOnClickListener(new QuoteShareClickListener(this, quote));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = MiscUtils.inflate2(parent, R.layout.quotes_item, parent, false);

        return new QuoteViewHolder(view);
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;

        public ImageView copyIcon, shareIcon;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            quoteText = itemView.findViewById(R.id.quote_text);
            copyIcon = itemView.findViewById(R.id.iv_copy);
            shareIcon = itemView.findViewById(R.id.iv_share);
        }
    }
}
