/*
 * Holds two untyped values whose meaning depends on which interface method is called. onResult
 * treats them as a font adapter and row holder and opens the font display with that row's text. c
 * treats them as a u0.a_2 and a q_2 and passes them to the u0 target.
 */
package app.ui.listeners2;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity.FontAdapter;
import com.rennoro.gb2022.ui.activities.moretools.USRFontDisplayActivity;

import e6.m_2;

import f6.q_2;

import k5.e_2;

import m4.u0;

// Shared by two callers: as an ad result it opens the font display, as a listener event it forwards to a u0 listener
public final class FontRenderCallback implements ApplicationClassHero.StringCallback, m_2.a_2 {
    public final Object first;
    public final Object second;

    public FontRenderCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.rennoro.gb2022.ApplicationClassHero.StringCallback
    public void onResult(String result) {
        FontAdapter fontAdapter = (FontAdapter) this.first;
        FontAdapter.ViewHolder viewHolder = (FontAdapter.ViewHolder) this.second;
        e_2.f(fontAdapter, "this$0");
        e_2.f(viewHolder, "$viewHolder");
        Intent intent = new Intent(fontAdapter.context, USRFontDisplayActivity.class);
        intent.putExtra("text", viewHolder.fontText.getText().toString());
        fontAdapter.context.startActivity(intent);
    }

    @Override
    public void c(Object target) {
        u0.a_2 eventData = (u0.a_2) this.first;
        q_2 payload = (q_2) this.second;
        u0 listener = (u0) target;
        // T receives the whole payload first. B then receives the same event data together with
        // the payload's fields n, o, p and q, in that order.
        listener.T(eventData, payload);
        listener.B(eventData, payload.n, payload.o, payload.p, payload.q);
    }
}
