/*
 * Keeps the fancy-font list in step with the search field as the user types. Each text change
 * pushes the field's current text, or an empty string when it is blank, into the font adapter. It
 * then refreshes the list and shows or hides the clear button. Only onTextChanged does any work.
 */
package app.ui.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;

import kotlin.text.StringsKt;

import k5.e_2;

public final class FontQueryTextWatcher implements TextWatcher {
    public final USRFancyFontActivity activity;

    public FontQueryTextWatcher(USRFancyFontActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        e_2.f(editable, "editable");
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        e_2.f(charSequence, "charSequence");
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        e_2.f(charSequence, "charSequence");
        // The text is read back from the activity's field rather than taken from charSequence, so
        // the watcher acts on the field's full current contents.
        String text = this.activity.getBinding().editText.getText().toString();
        // The trim is used only for this emptiness test. The non-blank branch passes the untrimmed
        // text, so "  ab" reaches the adapter with its leading spaces.
        boolean isEmpty = StringsKt.trim(text).toString().length() == 0;
        try {
            if (isEmpty) {
                USRFancyFontActivity.FontAdapter fontAdapter = this.activity.myrvFontList;
                // If the adapter field has not been set yet, this branch stops here and the list
                // is not updated.
                if (fontAdapter == null) {
                    e_2.p("myrvFontList");
                    throw null;
                }
                fontAdapter.setText("");
                RecyclerView.Adapter adapter = this.activity.myrvFontList;
                if (adapter == null) {
                    e_2.p("myrvFontList");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                // 8 is View.GONE, which hides the clear button while the field is blank. The other
                // branch sets the cancel icon and uses 0, View.VISIBLE.
                this.activity.getBinding().clearButton.setVisibility(8);
            } else {
                USRFancyFontActivity.FontAdapter fontAdapter2 = this.activity.myrvFontList;
                if (fontAdapter2 == null) {
                    e_2.p("myrvFontList");
                    throw null;
                }
                fontAdapter2.setText(text);
                RecyclerView.Adapter adapter2 = this.activity.myrvFontList;
                if (adapter2 == null) {
                    e_2.p("myrvFontList");
                    throw null;
                }
                adapter2.notifyDataSetChanged();
                this.activity.getBinding().clearButton.setImageResource(R.drawable.cancel);
                this.activity.getBinding().clearButton.setVisibility(0);
            }
        } catch (Exception e) {
        }
    }
}
