/*
 * Handles a click on a font list row by checking the activity's input field. If the field is
 * blank, it flags the field with an error. Otherwise it asks the ad manager to show an ad and
 * passes a FontPlayerCallback, whose onResult opens the font display for that row. The activity,
 * adapter and row holder are fixed at construction and read on every click.
 */
package app.ui.listeners2;

import android.view.View;

import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity.FontAdapter;

import app.listeners.AdManager;

import kotlin.text.StringsKt;

import k5.e_2;

public final class FontItemAltClickListener implements View.OnClickListener {
    public final USRFancyFontActivity activity;
    public final FontAdapter adapter;
    public final FontAdapter.ViewHolder viewHolder;

    public FontItemAltClickListener(USRFancyFontActivity activity, FontAdapter fontAdapter, FontAdapter.ViewHolder viewHolder) {
        this.activity = activity;
        this.adapter = fontAdapter;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        USRFancyFontActivity activity = this.activity;
        FontAdapter fontAdapter = this.adapter;
        FontAdapter.ViewHolder viewHolder = this.viewHolder;
        e_2.f(activity, "this$0");
        e_2.f(fontAdapter, "this$1");
        e_2.f(viewHolder, "$viewHolder");
        // Emptiness is judged on the trimmed text, so input made only of spaces counts as empty
        // and gets the "Enter Text" error instead of an ad.
        Boolean valueOf = Boolean.valueOf(StringsKt.trim(activity.getBinding().editText.getText().toString()).toString().length() == 0);
        if (valueOf.booleanValue()) {
            activity.getBinding().editText.setError("Enter Text");
        } else if (!valueOf.booleanValue()) {
            AdManager.getInstance().showAd(fontAdapter.activity, new FontPlayerCallback(fontAdapter, viewHolder));
        }
    }
}
