/*
 * Lists the quotes of one category, with the category image and title in a header, and shows a
 * native or banner ad by the same layout switch as the other screens. The starting Intent carries
 * the category index as pos, the image resource as img and the title as header.
 */
package com.rennoro.gb2022.Act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.QuoteAdapter;

import app.quote.QuoteUtils;
import app.util.NativeAdHelper;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;

public class QuotesActivity extends AppCompatActivity {

    public RecyclerView quotesRecycler;
    public QuoteAdapter quotesAdapter;
    public TextView headerText;
    public ImageView thumbImage;



    public void backClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        Intent d=getIntent();
        // A missing pos falls back to 0, the first quote list; any value must be a valid index
        // into QuoteUtils.allQuoteLists().
        int pos = d.getIntExtra("pos", 0);
        quotesRecycler = findViewById(R.id.quotes_rec);
        headerText=findViewById(R.id.header1);
        thumbImage=findViewById(R.id.cat_thumb_img);
        int layoutType = ApplicationClassHero.getAdLayoutType();

        if(layoutType==1){

            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            NativeAdHelper.showNativeAd(this,findViewById(R.id.framLarge), findViewById(R.id.rlNative));
        }else {

            findViewById(R.id.rlNative).setVisibility(View.GONE);
            NativeAdHelper.showBannerAd(this,findViewById(R.id.framSmall), findViewById(R.id.rlBanner),1);
        }
        // A missing img extra yields resource id 0.
        thumbImage.setImageResource( d.getIntExtra("img",0));
        // The entry at pos is cast to a String array, and each element becomes one row.
        quotesAdapter=new QuoteAdapter((String[]) QuoteUtils.allQuoteLists().get(pos),this);
        quotesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        quotesRecycler.setAdapter(quotesAdapter);
        headerText.setText(d.getStringExtra("header"));
    }

}
