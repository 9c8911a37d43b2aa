/*
 * Lists an array of strings with the same decore_item row layout as DecorativeTextAdapter, but it
 * keeps its own static selectedPosition, so the two lists select independently. The row equal to
 * selectedPosition gets a rounded border. Each bind attaches a DecorativeTextSelectClickListener,
 * which toggles that selection, redraws the list and calls DecorativeTextActivity.updatePreview.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MiscUtils;

import com.rennoro.gb2022.R;

public class DecorativeTextSelectAdapter extends RecyclerView.Adapter {
    public String[] items;

    /**
     * Shared by every instance of this adapter because it is static. It defaults to 0, so the
     * first row starts framed, and -1 means nothing is selected.
     */
    public static int selectedPosition;

    public Context context;

    public DecorativeTextSelectAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DecorativeTextSelectViewHolder holder_ = (DecorativeTextSelectViewHolder) holder;

        String title = items[position];
        holder_.titleText.setText(title);

        // highlight selected item
        if (position == selectedPosition) {
            holder_.background.setBackground(context.getDrawable(R.drawable.border_round_bg));
        } else {
            // Resetting to null removes a frame left on a recycled view from another row.
            holder_.background.setBackground(null);
        }

        // Handle item click
        holder_.itemView.setOnClickListener(new DecorativeTextSelectClickListener(this, position, holder_));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MiscUtils.inflate2(parent, R.layout.decore_item, parent, false);
        return new DecorativeTextSelectViewHolder(view);
    }

    public class DecorativeTextSelectViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View background;

        public DecorativeTextSelectViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.decore_text);
            background = itemView.findViewById(R.id.decore_lay);
        }
    }

}
