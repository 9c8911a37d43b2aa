/*
 * Lets the user frame typed text between two decorations picked from QuoteUtils.quoteSuffixes and
 * shows the result live. Two three-column grids hold the same decoration array. Each grid's
 * adapter keeps the chosen index in a static selectedPosition, which the static updatePreview
 * reads along with the static input and preview views. Every edit of the input goes through a
 * TextWatcher that rebuilds the preview. Copy and share are handed to listener objects, and either
 * a native or a banner ad is shown depending on the app-wide layout type.
 */
package com.rennoro.gb2022.Act;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DecorativeTextAdapter;
import adapters.DecorativeTextSelectAdapter;

import app.quote.QuoteUtils;
import room.StringHelper;
import app.ui.listeners.CopyTextListener;
import app.ui.listeners.MultiActionListener;
import app.ui.listeners.ShareTextListener;
import app.ui.listeners.TabClickListener;
import app.util.NativeAdHelper;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;

public class DecorativeTextActivity extends AppCompatActivity {

    public DecorativeTextAdapter leftAdapter;
    public DecorativeTextSelectAdapter rightAdapter;

    public RecyclerView leftRecycler, rightRecycler;
    public ImageView copyIcon, shareIcon;
    /**
     * Static so that the static updatePreview can read it; it points at the views of the most
     * recently created screen.
     */
    public static EditText inputText;
    public static TextView previewText;
    public TextView leftText, rightText;



    public void backClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorative_text);
        inputText = findViewById(R.id.et_input);
        leftText=findViewById(R.id.left_text);
        rightText=findViewById(R.id.right_text);
        copyIcon=findViewById(R.id.iv_copy);
        shareIcon=findViewById(R.id.iv_share);
        leftRecycler=findViewById(R.id.decore_rec_left);
        rightRecycler=findViewById(R.id.decore_rec_right);
        previewText = findViewById(R.id.tv_decorative_preview);
        previewText.setSelected(true);
        leftAdapter=new DecorativeTextAdapter(QuoteUtils.quoteSuffixes,this);
        leftRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Replaces the linear manager set just above, so the decorations are laid out three per
        // row.
        leftRecycler.setLayoutManager(new GridLayoutManager(this,3));
        leftRecycler.setAdapter(leftAdapter);

        rightAdapter=new DecorativeTextSelectAdapter(QuoteUtils.quoteSuffixes,this);
        rightRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // As for the left list, the grid manager wins and the second list also shows three items
        // per row.
        rightRecycler.setLayoutManager(new GridLayoutManager(this,3));
        rightRecycler.setAdapter(rightAdapter);

        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        copyIcon.setOnClickListener(new CopyTextListener(this, clipboard));
        int layoutType = ApplicationClassHero.getAdLayoutType();

        // Layout type 1 shows the large native ad and hides the banner slot; any other value shows
        // the banner and hides the native slot.
        if(layoutType==1){

            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            NativeAdHelper.showNativeAd(this,findViewById(R.id.framLarge), findViewById(R.id.rlNative));
        }else {

            findViewById(R.id.rlNative).setVisibility(View.GONE);
            NativeAdHelper.showBannerAd(this,findViewById(R.id.framSmall), findViewById(R.id.rlBanner),1);
        }

        shareIcon.setOnClickListener(new ShareTextListener(this));
        // Only the left list is visible at start; the right list stays gone until a listener
        // changes it.
        leftRecycler.setVisibility(View.VISIBLE);
        rightRecycler.setVisibility(View.GONE);
        leftText.setOnClickListener(new MultiActionListener(this, 0));
        rightText.setOnClickListener(new TabClickListener(this, 0));


        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePreview();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is already registered, so this starting text triggers a preview rebuild
        // through onTextChanged.
        inputText.setText("Hello");
        updatePreview();
    }

    /**
     * Builds the preview from the two static selections. An index of -1 means nothing is chosen
     * and that side stays empty; otherwise the index must lie inside quoteSuffixes, which both
     * sides read. For example, prefix index 2 and suffix index 5 give
     * StringHelper.join(quoteSuffixes[2], " "), then the typed text, a space and quoteSuffixes[5].
     * Call it only after onCreate has set inputText and previewText, since both are read without a
     * check.
     */
    public static void updatePreview() {
        String prefix = "";
        String suffix = "";

        int selectedPrefix = DecorativeTextAdapter.selectedPosition;
        if (selectedPrefix != -1) {
            prefix = QuoteUtils.quoteSuffixes[selectedPrefix];
        }

        int selectedSuffix = DecorativeTextSelectAdapter.selectedPosition;
        if (selectedSuffix != -1) {
            suffix = QuoteUtils.quoteSuffixes[selectedSuffix];
        }

        String userText = inputText.getText().toString();

        String previewStr = StringHelper.join(prefix, " ").append(userText).append(" ").append(suffix).toString();
        previewText.setText(previewStr);
    }

}
