/*
 * Handles a tap on an emoticon category row. It records the row as the selected category in a
 * static field that every CategoryAdapter row shares, then redraws the category list. After that
 * it swaps the emoticon grid's items for that category's group and redraws the grid too.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoro.gb2022.Act.EmotIconActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.quote.QuoteUtils;

public final class CategoryClickListener implements View.OnClickListener {
    public final EmotIconActivity.CategoryAdapter adapter;
    /**
     * Adapter row index this listener was bound to; it is also used as the index into
     * QuoteUtils.emoticonGroups().
     */
    public final int position;

    public CategoryClickListener(EmotIconActivity.CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EmotIconActivity.CategoryAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        if (position != EmotIconActivity.CategoryAdapter.selectedPosition)
            EmotIconActivity.CategoryAdapter.selectedPosition = position;
        // Refreshing the whole adapter lets both the old selected row and the new one redraw their
        // highlight.
        adapter.notifyDataSetChanged();
        // This is read from a static field on EmotIconActivity, so the activity must have set it
        // before any category is tapped.
        EmotIconActivity.EmotAdapter emotAdapter = EmotIconActivity.emotAdapter;
        // The cast expects each group to be an ArrayList<String>.
        emotAdapter.items = (ArrayList<String>) QuoteUtils.emoticonGroups().get(EmotIconActivity.CategoryAdapter.selectedPosition);
        emotAdapter.notifyDataSetChanged();
    }
}
