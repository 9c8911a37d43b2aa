/*
 * Toggles the selection in DecorativeTextAdapter when a row is clicked, then redraws every row and
 * asks DecorativeTextActivity to rebuild its preview.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.Act.DecorativeTextActivity;

public final class DecorativeTextClickListener implements View.OnClickListener {
    public final DecorativeTextAdapter adapter;
    public final int position;
    public final DecorativeTextAdapter.DecorativeTextViewHolder holder;

    @Override
    public final void onClick(View it) {
        RecyclerView.Adapter adapter = this.adapter;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        // Clicking the selected item again clears the selection
        if (position != DecorativeTextAdapter.selectedPosition) {
            DecorativeTextAdapter.selectedPosition = holder.getAdapterPosition();
        } else {
            DecorativeTextAdapter.selectedPosition = -1;
        }

        // notifyDataSetChanged rebinds the visible rows, so the old frame is removed and the new
        // one drawn; updatePreview runs only after the new selection is stored.
        adapter.notifyDataSetChanged();
        DecorativeTextActivity.updatePreview();
    }

    public DecorativeTextClickListener(DecorativeTextAdapter decorativeTextAdapter, int i, DecorativeTextAdapter.DecorativeTextViewHolder viewHolder) {
        this.adapter = decorativeTextAdapter;
        this.position = i;
        this.holder = viewHolder;
    }
}
