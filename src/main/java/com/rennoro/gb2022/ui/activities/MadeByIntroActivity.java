/*
 * Second intro page with two exits, each passed through AdManager.showAd with a listener that
 * continues after the ad. Next leads to the final page and Skip ends the intro; where the intro
 * ends depends on isHomeClick from the starting intent. The page exposes itself through the static
 * instance, so FinalIntroActivity.closeIntro can finish it when the intro ends on the last page.
 */
package com.rennoro.gb2022.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.R;

import app.listeners.AdManager;
import app.listeners.MadeByIntroFinalListener;
import app.listeners.MadeByIntroHomeListener;
import app.listeners.MadeByIntroStartListener;
import app.listeners.TaggedCallbackListener;

/**
 * Second intro page. "Next" goes on to FinalIntroActivity; "Skip" ends the intro on Home (opened
 * from Home or Settings, isHomeClick) or on the start screen (first run). Back, when opened from
 * Home or Settings, also returns to Home.
 */
public class MadeByIntroActivity extends AppCompatActivity
{
    public static MadeByIntroActivity instance;

    public boolean isHomeClick;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instance = this;
        isHomeClick = getIntent().getBooleanExtra("isHomeClick", false);
        setContentView(R.layout.activity_made_by_intro);
        findViewById(R.id.btnNext).setOnClickListener(new MadeByIntroFinalClickListener(this));
        findViewById(R.id.btnSkip).setOnClickListener(new MadeByIntroHomeClickListener(this));
    }

    @Override
    public void onBackPressed()
    {
        if (isHomeClick) {
            // Opened from Home, back acts as Skip: the Skip click listener is wrapped for the ad
            // gate instead of letting the system return to the first intro page.
            AdManager.getInstance().showAd(this, new TaggedCallbackListener(new MadeByIntroHomeClickListener(this), 0));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Cleared only while it still refers to this page, so a newer copy created meanwhile stays
        // reachable for closeIntro.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static class MadeByIntroHomeClickListener implements View.OnClickListener
    {
        public final MadeByIntroActivity activity;

        public MadeByIntroHomeClickListener(MadeByIntroActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            // isHomeClick is read at click time, so the listener needs nothing but the activity
            // reference.
            if (activity.isHomeClick) {
                AdManager.getInstance().showAd(activity, new MadeByIntroHomeListener(this));
            } else {
                AdManager.getInstance().showAd(activity, new MadeByIntroStartListener(this));
            }
        }
    }

    public static class MadeByIntroFinalClickListener implements View.OnClickListener
    {
        public final MadeByIntroActivity activity;

        public MadeByIntroFinalClickListener(MadeByIntroActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            // Next goes through the ad gate whatever isHomeClick says.
            AdManager.getInstance().showAd(activity, new MadeByIntroFinalListener(this));
        }
    }
}
