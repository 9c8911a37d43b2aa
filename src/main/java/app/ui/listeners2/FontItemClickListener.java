/*
 * Handles a click on a font list row in the same way as the alternate listener, but with a
 * FontRenderCallback. Blank input marks the activity's text field with an error. Otherwise an ad
 * is requested, and the callback's onResult opens the font display with that row's text.
 */
package app.ui.listeners2;

import android.view.View;

import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity.FontAdapter;

import app.listeners.AdManager;

import kotlin.text.StringsKt;

import k5.e_2;

public final class FontItemClickListener implements View.OnClickListener {
    public final USRFancyFontActivity activity;

    public final FontAdapter adapter;

    public final FontAdapter.ViewHolder viewHolder;

    public FontItemClickListener(USRFancyFontActivity activity, FontAdapter adapter, FontAdapter.ViewHolder viewHolder) {
        this.activity = activity;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        USRFancyFontActivity activity = this.activity;
        FontAdapter fontAdapter = this.adapter;
        FontAdapter.ViewHolder viewHolder = this.viewHolder;
        e_2.f(activity, "this$0");
        e_2.f(fontAdapter, "this$1");
        e_2.f(viewHolder, "$viewHolder");
        Boolean valueOf = Boolean.valueOf(StringsKt.trim(activity.getBinding().editText.getText().toString()).toString().length() == 0);
        if (valueOf.booleanValue()) {
            activity.getBinding().editText.setError("Enter Text");
        } else if (!valueOf.booleanValue()) {
            // The ad is shown on the adapter's own activity reference, not on this listener's
            // activity field.
            AdManager.getInstance().showAd(fontAdapter.activity, new FontRenderCallback(fontAdapter, viewHolder));
        }
    }
}
