/*
 * Serves as the callback for AdManager.showAd. When called, it launches QuotesActivity for the
 * chosen category and uses the stored click listener only to reach the adapter's context.
 */
package adapters;

import android.content.Intent;

import com.rennoro.gb2022.Act.QuotesActivity;
import com.rennoro.gb2022.ApplicationClassHero;

import models.QuoteCategory;

public final class QuoteCategoryResultListener implements ApplicationClassHero.StringCallback {

    public final QuoteCategoryClickListener clickListener;

    public final int position;

    public final QuoteCategory category;

    public QuoteCategoryResultListener(
            QuoteCategoryClickListener clickListener,
            int position,
            QuoteCategory category
    ) {
        this.clickListener = clickListener;
        this.position = position;
        this.category = category;
    }

    @Override
    public final void onResult(String value) {

        QuoteCategoryClickListener clickListener = this.clickListener;
        int position = this.position;
        QuoteCategory category = this.category;

        Intent intent = new Intent(clickListener.adapter.context, QuotesActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("header", category.quote_category);
        intent.putExtra("img", category.cat_image);
        clickListener.adapter.context.startActivity(intent);
    }

}
