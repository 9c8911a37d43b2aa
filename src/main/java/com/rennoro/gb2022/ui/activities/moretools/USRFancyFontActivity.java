/*
 * Turns the typed text into several styled versions, one list row per style, by mapping ASCII
 * letters and digits to code points in Unicode blocks. Binding holds the views and myrvFontList
 * the adapter. FontQueryTextWatcher and FontSearchEditorListener react to typing and search, and
 * FontItemClickListener handles a tapped row. The adapter keeps the current text and shows no rows
 * while the text is empty. setText does not refresh the list, so whoever calls it must notify the
 * adapter.
 */
package com.rennoro.gb2022.ui.activities.moretools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.R;

import app.ui.listeners2.FontItemClickListener;
import app.ui.listeners2.FontQueryTextWatcher;
import app.ui.listeners2.FontSearchEditorListener;

/**
 * Shows the typed text in several Unicode letter styles; a row opens it on its own.
 */
public class USRFancyFontActivity extends AppCompatActivity
{
    /**
     * Looks the three views up once; it must be built after setContentView, or every field would
     * be null.
     */
    public static final class Binding
    {
        public final EditText editText;
        public final ImageView clearButton;
        public final RecyclerView fontList;

        Binding(AppCompatActivity activity)
        {
            editText = activity.findViewById(R.id.editText);
            clearButton = activity.findViewById(R.id.clearButton);
            fontList = activity.findViewById(R.id.rvFontList);
        }
    }

    private Binding binding;
    public FontAdapter myrvFontList;

    public Binding getBinding()
    {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancy_font);
        binding = new Binding(this);
        myrvFontList = new FontAdapter(this);
        binding.fontList.setLayoutManager(new LinearLayoutManager(this));
        binding.fontList.setAdapter(myrvFontList);
        binding.editText.addTextChangedListener(new FontQueryTextWatcher(this));
        binding.editText.setOnEditorActionListener(new FontSearchEditorListener(this));
        // Emptying the field lets FontQueryTextWatcher clear the list and hide this button.
        binding.clearButton.setOnClickListener(v -> binding.editText.setText(""));
    }

    /**
     * One row per letter style. Each style is a Unicode block where A-Z, a-z (and 0-9 where the
     * block has them) follow each other, so a letter's code point is the block's start plus its
     * offset from 'A', 'a' or '0'.
     */
    public static final class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder>
    {
        /** Start of A-Z, of a-z and of 0-9 (0: digits stay plain) in each style. */
        static final int[][] STYLES = {
                {0x1D400, 0x1D41A, 0x1D7CE}, // Mathematical bold
                {0x1D468, 0x1D482, 0},       // Mathematical bold italic
                {0x1D4D0, 0x1D4EA, 0},       // Mathematical bold script
                {0x1D56C, 0x1D586, 0},       // Mathematical bold Fraktur
                {0x1D5D4, 0x1D5EE, 0x1D7EC}, // Mathematical sans-serif bold
                {0x1D608, 0x1D622, 0},       // Mathematical sans-serif italic
                {0x1D670, 0x1D68A, 0x1D7F6}, // Mathematical monospace
                {0xFF21, 0xFF41, 0xFF10},    // Fullwidth forms
                {0x24B6, 0x24D0, 0},         // Circled letters
        };

        public final USRFancyFontActivity activity;
        public final Context context;
        /**
         * Starts empty so getItemCount reports no rows until text is set.
         */
        private String text = "";

        public FontAdapter(USRFancyFontActivity activity)
        {
            this.activity = activity;
            this.context = activity;
        }

        public void setText(String text)
        {
            // Does not notify the RecyclerView; the list changes only once the caller notifies the
            // adapter.
            this.text = text;
        }

        public static String style(String text, int[] style)
        {
            // Sized at two chars per input char because each styled letter outside the Basic
            // Multilingual Plane becomes a surrogate pair.
            StringBuilder out = new StringBuilder(text.length() * 2);
            for (int i = 0; i < text.length(); i++)
            {
                char c = text.charAt(i);
                if (c >= 'A' && c <= 'Z')
                {
                    // For example, 'C' in the first style gives 0x1D400 + 2 = 0x1D402, which
                    // appendCodePoint writes as two chars.
                    out.appendCodePoint(style[0] + c - 'A');
                }
                else if (c >= 'a' && c <= 'z')
                {
                    out.appendCodePoint(style[1] + c - 'a');
                }
                else if (c >= '0' && c <= '9' && style[2] != 0)
                {
                    // Styles with 0 in the digit slot skip this branch, so digits fall through to
                    // the copy below instead of mapping to code points near zero.
                    out.appendCodePoint(style[2] + c - '0');
                }
                else
                {
                    // Everything else is copied unchanged, including spaces, punctuation and
                    // non-ASCII letters. A surrogate pair is copied one half at a time and stays
                    // intact.
                    out.append(c);
                }
            }
            return out.toString();
        }

        @Override
        public int getItemCount()
        {
            // Zero rows for empty text, so clearing the field empties the list once the adapter is
            // notified.
            return text.isEmpty() ? 0 : STYLES.length;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.font_item, parent, false));
            // The click listener is made once per holder, not on every bind, and receives the
            // holder itself.
            holder.itemView.setOnClickListener(new FontItemClickListener(activity, this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            // position indexes STYLES directly; this stays in range because the item count is
            // either 0 or STYLES.length.
            holder.fontText.setText(style(text, STYLES[position]));
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder
        {
            public final TextView fontText;

            public ViewHolder(View itemView)
            {
                super(itemView);
                fontText = itemView.findViewById(R.id.fontText);
            }
        }
    }
}
