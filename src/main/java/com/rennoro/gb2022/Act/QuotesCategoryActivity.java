/*
 * Shows the quote categories as a two-column grid. Each category is built from the name, icon and
 * quote list at the same index of three parallel sources in QuoteUtils. The header changes with
 * the ad layout: type 1 shows the first heading and a native ad, while any other value shows a
 * Lottie animation, the second heading and a banner.
 */
package com.rennoro.gb2022.Act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.QuoteCategoryAdapter;

import app.quote.QuoteUtils;
import app.util.NativeAdHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;

import models.QuoteCategory;

import java.util.ArrayList;

public class QuotesCategoryActivity extends AppCompatActivity {

    public RecyclerView categoryRecycler;
    public QuoteCategoryAdapter categoryAdapter;

    public ArrayList<QuoteCategory> categories;

    public void backClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_category);
        categoryRecycler=findViewById(R.id.category_rec);
        LottieAnimationView p=findViewById(R.id.previewLotti);

        categories = new ArrayList<>();
        // categoryNames drives the loop, so categoryIcons and allQuoteLists() must each have at
        // least as many entries; index i of all three describes one category.
        for (int i = 0; i < QuoteUtils.categoryNames.length; i++) {
            // Each quote list is cast to a String array, the same cast QuotesActivity uses for its
            // own index.
            categories.add(new QuoteCategory(QuoteUtils.categoryNames[i],QuoteUtils.categoryIcons[i],(String[]) QuoteUtils.allQuoteLists().get(i)));
        }

        categoryAdapter=new QuoteCategoryAdapter(categories,this,this);
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        TextView txtHead1=findViewById(R.id.txtHead1);
        TextView txtHead2=findViewById(R.id.txtHead2);
        int layoutType = ApplicationClassHero.getAdLayoutType();

        if(layoutType==1){
            p.setVisibility(View.GONE);
            txtHead2.setVisibility(View.GONE);
            txtHead1.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            NativeAdHelper.showNativeAd(this,findViewById(R.id.framLarge), findViewById(R.id.rlNative));
        }else {
            p.setVisibility(View.VISIBLE);
            txtHead2.setVisibility(View.VISIBLE);
            txtHead1.setVisibility(View.GONE);
            findViewById(R.id.rlNative).setVisibility(View.GONE);
            NativeAdHelper.showBannerAd(this,findViewById(R.id.framSmall), findViewById(R.id.rlBanner),1);
        }
        // The adapter is attached only after the header views have been shown or hidden for the ad
        // layout.
        categoryRecycler.setAdapter(categoryAdapter);

    }
}
