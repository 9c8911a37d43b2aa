/*
 * Toggles the selection stored in DecorativeTextSelectAdapter when a row is clicked, then rebinds
 * all rows and refreshes the preview in DecorativeTextActivity. It mirrors
 * DecorativeTextClickListener but acts on the other adapter's separate static field.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.Act.DecorativeTextActivity;

public final class DecorativeTextSelectClickListener implements View.OnClickListener {
    public final DecorativeTextSelectAdapter adapter;

    public final int position;

    public final DecorativeTextSelectAdapter.DecorativeTextSelectViewHolder holder;

    @Override
    public final void onClick(View it) {
        RecyclerView.Adapter adapter = this.adapter;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        // Clicking the selected item again clears the selection
        if (position != DecorativeTextSelectAdapter.selectedPosition) {
            DecorativeTextSelectAdapter.selectedPosition = holder.getAdapterPosition();
        } else {
            DecorativeTextSelectAdapter.selectedPosition = -1;
        }

        // Rebinding every row clears the old highlight; the preview is refreshed only after the
        // new selection is stored.
        adapter.notifyDataSetChanged();
        DecorativeTextActivity.updatePreview();
    }

    public DecorativeTextSelectClickListener(DecorativeTextSelectAdapter decorativeTextSelectAdapter, int i, DecorativeTextSelectAdapter.DecorativeTextSelectViewHolder viewHolder) {
        this.adapter = decorativeTextSelectAdapter;
        this.position = i;
        this.holder = viewHolder;
    }
}
