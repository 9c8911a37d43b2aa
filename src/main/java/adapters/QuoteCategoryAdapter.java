/*
 * Shows QuoteCategory entries as rows with an image and a label. A row click goes to
 * QuoteCategoryClickListener, which asks AdManager to show an ad. Then QuoteCategoryResultListener
 * starts QuotesActivity with the row's position, title and image resource. The context field is
 * used to start that activity and the activity field is handed to the ad manager, so both must be
 * set.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MiscUtils;

import com.rennoro.gb2022.R;

import models.QuoteCategory;

import java.util.ArrayList;

public class QuoteCategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<QuoteCategory> categories;

    public Context context;

    public Activity activity;

    public QuoteCategoryAdapter(ArrayList<QuoteCategory> categories, Context context, Activity activity) {
        this.categories = categories;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuoteCategoryViewHolder holder_ = (QuoteCategoryViewHolder) holder;
        QuoteCategory quoteCategories = categories.get(position);

        holder_.categoryText.setText(quoteCategories.quote_category);
        // cat_image is used as a drawable resource id, and the same int is later sent to
        // QuotesActivity as the img extra.
        holder_.categoryImage.setImageResource(quoteCategories.cat_image);

        // The position given here becomes the pos extra, so it is the row's index in categories at
        // bind time.
        holder_.itemView.setOnClickListener(new QuoteCategoryClickListener(this, position, quoteCategories));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MiscUtils.inflate2(parent, R.layout.quotes_category_item, parent, false);
        return new QuoteCategoryViewHolder(view);
    }

    public class QuoteCategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView categoryImage;

        public TextView categoryText;

        public QuoteCategoryViewHolder(View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.cat_thumb_img);
            categoryText = itemView.findViewById(R.id.cat_text);
        }
    }
}
