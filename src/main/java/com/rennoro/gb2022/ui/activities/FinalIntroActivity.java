/*
 * Last intro page. Finish, and back when the page was opened from Home, both go through
 * AdManager's ad gate before leaving; the listener handed to AdManager picks the destination.
 * closeIntro tears down the whole intro stack: it finishes this page and the earlier pages found
 * through their static instance fields. A page already destroyed has cleared its field and is
 * skipped.
 */
package com.rennoro.gb2022.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.IntroActivity;

import app.listeners.AdManager;
import app.listeners.FinalIntroHomeListener;
import app.listeners.FinalIntroStartListener;
import galvalin.NavigationCallback;

/**
 * Last intro page. "Finish" ends the intro on Home (isHomeClick) or on the start screen (first
 * run); back, when opened from Home or Settings, returns to Home as well.
 */
public class FinalIntroActivity extends AppCompatActivity
{
    public boolean isHomeClick;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isHomeClick = getIntent().getBooleanExtra("isHomeClick", false);
        setContentView(R.layout.activity_final_intro);
        findViewById(R.id.btnFinish).setOnClickListener(new FinalIntroClickListener(this));
    }

    @Override
    public void onBackPressed()
    {
        if (isHomeClick) {
            // Opened from Home, back does not return to the previous intro page. It sends the
            // Finish listener through the ad gate, wrapped in a NavigationCallback.
            AdManager.getInstance().showAd(this, new NavigationCallback(new FinalIntroClickListener(this), 1));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Ends the intro: closes the given page and the intro pages left below it.
     */
    public static void closeIntro(FinalIntroActivity activity)
    {
        // Guarded so a page already finishing is not finished twice. The earlier pages are
        // finished afterwards whatever this page's state.
        if (!activity.isFinishing()) {
            activity.finish();
        }
        if (MadeByIntroActivity.instance != null) {
            MadeByIntroActivity.instance.finish();
        }
        if (IntroActivity.instance != null) {
            IntroActivity.instance.finish();
        }
    }

    public static class FinalIntroClickListener implements View.OnClickListener
    {
        public final FinalIntroActivity activity;

        public FinalIntroClickListener(FinalIntroActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            // The destination is read from the activity at click time, not fixed when the listener
            // was made.
            if (activity.isHomeClick) {
                AdManager.getInstance().showAd(activity, new FinalIntroHomeListener(this));
            } else {
                AdManager.getInstance().showAd(activity, new FinalIntroStartListener(this));
            }
        }
    }
}
