/*
 * Puts the tapped emoticon's text into the emoticon screen's preview, reaching the activity
 * through the adapter's activity field. It then redraws every item of that adapter.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoro.gb2022.Act.EmotIconActivity;

public final class EmoticonClickListener implements View.OnClickListener {
    public final EmotIconActivity.EmotAdapter holder;
    public final String text;

    public EmoticonClickListener(EmotIconActivity.EmotAdapter holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        EmotIconActivity.EmotAdapter holder = this.holder;
        String text = this.text;
        holder.activity.previewText.setText(text);
        int itemCount = holder.getItemCount();
        // Starting at 0 with a count of getItemCount() covers every row; with 40 emoticons,
        // positions 0 through 39 are rebound.
        holder.notifyItemRangeChanged(0, itemCount);
    }
}
