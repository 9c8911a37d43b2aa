/*
 * Opens the font display screen once a string result arrives, carrying the text currently shown in
 * one list row's font view.
 */
package app.ui.listeners2;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity.FontAdapter;
import com.rennoro.gb2022.ui.activities.moretools.USRFontDisplayActivity;

import k5.e_2;

public final class FontDisplayCallback implements ApplicationClassHero.StringCallback {
    public final FontAdapter adapter;
    public final FontAdapter.ViewHolder viewHolder;

    public FontDisplayCallback(FontAdapter fontAdapter, FontAdapter.ViewHolder viewHolder) {
        this.adapter = fontAdapter;
        this.viewHolder = viewHolder;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public final void onResult(String result) {
        FontAdapter fontAdapter = this.adapter;
        FontAdapter.ViewHolder viewHolder = this.viewHolder;
        e_2.f(fontAdapter, "this$0");
        e_2.f(viewHolder, "$viewHolder");
        Intent intent = new Intent(fontAdapter.context, USRFontDisplayActivity.class);
        intent.putExtra("text", viewHolder.fontText.getText().toString());
        fontAdapter.context.startActivity(intent);
    }
}
