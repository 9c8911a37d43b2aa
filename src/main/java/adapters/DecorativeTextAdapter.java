/*
 * Shows an array of strings in a RecyclerView, one decore_item row each, and frames the row whose
 * position equals the shared selectedPosition. Each bind attaches a fresh
 * DecorativeTextClickListener. That listener changes selectedPosition, redraws the list and asks
 * DecorativeTextActivity to refresh its preview.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MiscUtils;

import com.rennoro.gb2022.R;

public class DecorativeTextAdapter extends RecyclerView.Adapter {
    public String[] items;

    /**
     * Static, so every instance of this adapter shares it. It starts at 0, so the first row is
     * framed until a click changes it, and -1 means no row is selected.
     */
    public static int selectedPosition;

    public Context context;

    public DecorativeTextAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DecorativeTextViewHolder holder_ = (DecorativeTextViewHolder) holder;

        String title = items[position];
        holder_.titleText.setText(title);

        // highlight selected item
        if (position == selectedPosition) {
            holder_.background.setBackground(context.getDrawable(R.drawable.border_round_bg));
        } else {
            // The background must be cleared here because a recycled row view may still carry the
            // frame from a row that was selected earlier.
            holder_.background.setBackground(null); // reset
        }

        // Handle item click
        holder_.itemView.setOnClickListener(new DecorativeTextClickListener(this, position, holder_));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MiscUtils.inflate2(parent, R.layout.decore_item, parent, false);
        return new DecorativeTextViewHolder(view);
    }

    public class DecorativeTextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View background;

        public DecorativeTextViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.decore_text);
            background = itemView.findViewById(R.id.decore_lay);
        }
    }

}
