/*
 * A screen with two tabs, images and videos, supplied by SavedPagerAdapter, plus two icons that
 * switch the static statusMode between "STATUS_NORMAL" and "STATUS_BUSINESS". A switch redraws the
 * icons and calls both saved fragments' companion refresh methods, so the lists follow the new
 * mode without this class holding fragment references. Item taps arrive through the two adapter
 * click interfaces. Each is passed to AdManager.showAd together with a handler that carries the
 * item's path, Uri path and video flag.
 */
package com.rennoro.gb2022.ui.activities.statussaver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.fragments.USRFragmentSavedImage;
import com.rennoro.gb2022.ui.fragments.USRFragmentSavedVideo;

import adapters.SavedImageAdapter;
import adapters.SavedVideoAdapter;
import app.listeners.AdManager;
import app.statussaver.SavedStatusPreviewClickHandler;
import app.statussaver.SavedStatusPreviewLauncher;

/**
 * Saved statuses: tabs of the saved images and videos of the chosen app (WhatsApp or WhatsApp
 * Business, switched like in the status saver). A tap opens the preview, which can share or
 * delete the file.
 */
public final class USRSavedStatusActivity extends AppCompatActivity implements View.OnClickListener,
        SavedImageAdapter.SavedImageClickListener, SavedVideoAdapter.SavedVideoClickListener
{
    /**
     * "STATUS_NORMAL" (WhatsApp) or "STATUS_BUSINESS"; the saved fragments list the files named
     * "<statusMode>_...".
     */
    public static String statusMode = "STATUS_NORMAL";
    public final Context context = this;
    public ImageView imgWab;
    public ImageView imgBwab;
    public ImageView menu;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usr_saved_status);
        // Opens on the app the status saver shows.
        statusMode = USRStatusSaverActivity.statusMode;

        // These lookups depend on setContentView above. showModeIcons needs imgWab and imgBwab
        // assigned first.
        menu = findViewById(R.id.menu);
        imgWab = findViewById(R.id.imgWab);
        imgBwab = findViewById(R.id.imgBwab);
        // Must follow the two lookups, since it sets images on both.
        showModeIcons();
        menu.setOnClickListener(this);
        imgWab.setOnClickListener(this);
        imgBwab.setOnClickListener(this);

        TabLayout tabLayout = findViewById(R.id.saved_tabLayout);
        ViewPager viewPager = findViewById(R.id.saved_viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Images"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Page swipes select the matching tab here. The tab listener added below moves the pager
        // when a tab is tapped, so the two stay in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The tab order (Images, Videos) matches the adapter's positions 0 and 1.
        viewPager.setAdapter(new SavedPagerAdapter(getSupportFragmentManager()));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    private void showModeIcons()
    {
        // Any mode other than exactly "STATUS_NORMAL" highlights the business icon.
        boolean normal = statusMode.equals("STATUS_NORMAL");
        imgWab.setImageResource(normal ? R.drawable.wab_selected : R.drawable.wab);
        imgBwab.setImageResource(normal ? R.drawable.bwab : R.drawable.bwab_selected);
    }

    @Override
    public void onClick(View view)
    {
        // The menu icon closes the screen, and the two app icons set the mode and then refresh.
        // Any other view id returns before the refresh.
        int id = view.getId();
        if (id == R.id.menu)
        {
            finish();
            return;
        }
        // Tapping the icon that is already chosen still redraws and reloads both lists.
        if (id == R.id.imgWab)
        {
            statusMode = "STATUS_NORMAL";
        }
        else if (id == R.id.imgBwab)
        {
            statusMode = "STATUS_BUSINESS";
        }
        else
        {
            return;
        }
        showModeIcons();
        // Static companion calls, so the refresh reaches the fragments without this activity
        // holding them.
        USRFragmentSavedImage.Companion.updateList();
        USRFragmentSavedVideo.Companion.updateVideoList();
    }

    @Override
    public void onSavedImageClicked(String path, String urlPath, String isVideo)
    {
        // The preview opens only through the handler given to showAd; images use
        // SavedStatusPreviewClickHandler.
        AdManager.getInstance().showAd(this, new SavedStatusPreviewClickHandler(this, path, urlPath, isVideo));
    }

    @Override
    public void onSavedVideoClicked(String path, String urlPath, String isVideo)
    {
        // Videos use SavedStatusPreviewLauncher instead; both receive the same three strings.
        AdManager.getInstance().showAd(this, new SavedStatusPreviewLauncher(this, path, urlPath, isVideo));
    }

    /**
     * Position 0 gives the saved images, 1 the saved videos.
     */
    public static final class SavedPagerAdapter extends FragmentPagerAdapter
    {
        public SavedPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Any position other than 1, including 0, yields the images fragment.
            // FragmentPagerAdapter calls this only when it has no fragment for that position yet.
            return position == 1 ? new USRFragmentSavedVideo() : new USRFragmentSavedImage();
        }

        @Override
        public int getCount()
        {
            // Must match the two tabs added in onCreate.
            return 2;
        }
    }
}
