/*
 * Holds one category row's adapter, position and category. On click it asks AdManager to show an
 * ad and passes a QuoteCategoryResultListener, which opens the quotes screen when the ad manager
 * calls it back.
 */
package adapters;

import android.view.View;

import app.listeners.AdManager;

import models.QuoteCategory;

public class QuoteCategoryClickListener implements View.OnClickListener {

    public final QuoteCategoryAdapter adapter;

    public final int position;

    public final QuoteCategory category;

    public QuoteCategoryClickListener(
            QuoteCategoryAdapter quoteCategoryAdapter,
            int i,
            QuoteCategory quoteCategory
    ) {
        this.adapter = quoteCategoryAdapter;
        this.position = i;
        this.category = quoteCategory;
    }

    @Override
    public void onClick(final View it) {

        // Nothing is opened here; navigation happens only if the ad manager calls onResult on the
        // listener.
        AdManager.getInstance().showAd(
                adapter.activity,
                new QuoteCategoryResultListener(this, position, category)
        );
    }

}
