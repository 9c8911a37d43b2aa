/*
 * Shows emoticons grouped by mood: a horizontal strip of category chips above a vertical list of
 * the chosen category's emoticons, plus copy and share actions for the preview. The category index
 * lives in the static CategoryAdapter.selectedPosition. That index carries over to later instances
 * of the screen and picks which group of QuoteUtils.emoticonGroups() the list starts with. Clicks
 * are delegated to listener classes that receive the adapter and the item. The emoticon adapter is
 * an inner class, so it belongs to the screen that built it, and onDestroy uses that link to
 * release it.
 */
package com.rennoro.gb2022.Act;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quote.QuoteUtils;
import app.ui.listeners.CategoryClickListener;
import app.ui.listeners.CopyOrSettingsListener;
import app.ui.listeners.EmoticonClickListener;
import app.ui.listeners.EmotActionListener;
import app.ui.listeners.MiscUtils;
import app.util.NativeAdHelper;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;

import java.util.ArrayList;
import java.util.List;

public class EmotIconActivity extends AppCompatActivity {

    public CategoryAdapter categoryAdapter;
    /**
     * Static, so it refers to the adapter of the latest created instance until that one ends.
     */
    public static EmotAdapter emotAdapter;
    public ImageView copyIcon, shareIcon;
    public RecyclerView categoryRecycler, emotRecycler;
    public TextView previewText;

    public void backClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emot_icon);
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        categoryRecycler=findViewById(R.id.category_rec);
        emotRecycler=findViewById(R.id.emot_data_rec);
        copyIcon=findViewById(R.id.iv_copy);
        shareIcon=findViewById(R.id.iv_share);
        previewText = findViewById(R.id.tv_decorative_preview);
        previewText.setSelected(true);
        int layoutType = ApplicationClassHero.getAdLayoutType();

        // Layout type 1 puts a native ad in the large frame and hides the banner; any other value
        // does the reverse.
        if(layoutType==1){

            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            NativeAdHelper.showNativeAd(this,findViewById(R.id.framLarge), findViewById(R.id.rlNative));
        }else {

            findViewById(R.id.rlNative).setVisibility(View.GONE);
            NativeAdHelper.showBannerAd(this,findViewById(R.id.framSmall), findViewById(R.id.rlBanner),1);
        }
        // The same position indexes this list for the chip highlight and emoticonGroups() for the
        // emoticons, so the names must follow the group order.
        categories.add("Love");
        categories.add("Happy");
        categories.add("Angry");
        categories.add("Sad");
        categories.add("Hungry");
        categories.add("Excited");
        categories.add("Shy");
        categories.add("Music");
        categories.add("Animals");
        categories.add("Other");
        categoryAdapter=new CategoryAdapter(this,categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(categoryAdapter);



        // The cast assumes each group is an ArrayList of strings. Because the index is static, a
        // screen reopened after a choice starts on that category.
        emotAdapter=new EmotAdapter((ArrayList<String>) QuoteUtils.emoticonGroups().get(CategoryAdapter.selectedPosition),this);
        emotRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        emotRecycler.setAdapter(emotAdapter);
        copyIcon.setOnClickListener(new CopyOrSettingsListener(this, clipboard, 0));
        shareIcon.setOnClickListener(new EmotActionListener(this, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static adapter holds this screen; let it go so the ended screen can be collected.
        if (emotAdapter != null && emotAdapter.activity == this) {
            // The owner check keeps a newer screen's adapter in place when an older instance ends
            // after it.
            emotAdapter = null;
        }
    }
    /**
     * Field initializers run before onCreate, so the list already exists when onCreate fills it,
     * although it is declared here.
     */
    public List<String> categories=new ArrayList<>();

    /**
     * Static nested adapter for the chip strip; it reaches the screen only through the context it
     * is given.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final List<String> categoryList;
        /**
         * Shared by all instances and starting at 0, the first category; it is read here for the
         * highlight and by the screen to choose the first emoticon group.
         */
        public static int selectedPosition = 0;

        public CategoryAdapter(Context context, List<String> categoryList) {
            this.context = context;
            this.categoryList = categoryList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new CategoryViewHolder(MiscUtils.inflate2(parent,R.layout.emot_category_title_item,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CategoryViewHolder categoryViewHolder=(CategoryViewHolder)holder;
            String cat=categoryList.get(position);
            categoryViewHolder.titleText.setText(cat);
            // The chosen chip gets the filled background and white text. Every other chip has both
            // reset, because a recycled holder may still carry an earlier highlight.
            if (position == CategoryAdapter.selectedPosition) {
                categoryViewHolder.titleText.setBackground(context.getDrawable(R.drawable.fill_round_primary_bg));
                categoryViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                categoryViewHolder.titleText.setBackground(null);
                categoryViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.dark_green));
            }
            // A new listener is made on each bind so the click carries this row's current
            // position.
            categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public class CategoryViewHolder extends RecyclerView.ViewHolder {
          public TextView titleText;

            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.emot_cat_text);


            }
        }
    }


    /**
     * Inner class, so every instance keeps the screen that built it, exposed as activity and
     * compared in onDestroy.
     */
    public class EmotAdapter extends RecyclerView.Adapter {
        public ArrayList<String> items;
        public EmotIconActivity activity = EmotIconActivity.this;

        public EmotAdapter(ArrayList<String> arrayList,Context c) {
            this.items = arrayList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EmotViewHolder(MiscUtils.inflate2(parent,R.layout.decore_item,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


          EmotViewHolder emotViewHolder=(EmotViewHolder)holder;
            String item=items.get(position);
            // Highlight the emoticon currently shown in the preview
            if(item.equals(previewText.getText().toString())){
                // Matching is by exact text, so every row whose emoticon equals the preview string
                // gets the border.
                emotViewHolder.backgroundView.setBackground(getDrawable(R.drawable.border_round_bg));
            }else{
                // Clearing the background removes a border left on a recycled holder.
                emotViewHolder.backgroundView.setBackground(null);
            }
            emotViewHolder.titleText.setText(item);
            // The listener gets this adapter and the emoticon text to act on.
            emotViewHolder.itemView.setOnClickListener(new EmoticonClickListener(this,item));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class EmotViewHolder extends RecyclerView.ViewHolder {
          public TextView titleText;
          public View backgroundView;

            public EmotViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.decore_text);
                backgroundView = itemView.findViewById(R.id.decore_lay);


            }
        }
    }


}
