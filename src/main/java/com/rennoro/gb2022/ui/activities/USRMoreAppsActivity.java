/*
 * Reads the more-apps list stored in preferences and shows it in a vertical RecyclerView through
 * MoreAppsAdapter. The no-apps text shows when the list is empty. storedMoreApps is static and
 * takes any SharedPreferences. It turns a missing, null or malformed stored value into an empty
 * list, so the screen never has to handle a parse failure.
 */
package com.rennoro.gb2022.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;

import adapters.MoreAppsAdapter;
import models.MoreApp;

import java.util.ArrayList;

/**
 * The publisher's other apps, from the list the config server sent with the app details (stored
 * by USRWelcomeActivity). A tap on a row opens the app's link.
 */
public class USRMoreAppsActivity extends AppCompatActivity
{
    /** MyAdsPrefs key of the stored more-apps list (JSON array of MoreApp). */
    public static final String KEY_MORE_APPS = "more_apps";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        ArrayList<MoreApp> moreApps = storedMoreApps(ApplicationClassHero.prefs);
        RecyclerView list = findViewById(R.id.rvMoreApps);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MoreAppsAdapter(this, moreApps));
        // The empty state is decided once here; the list is not reloaded while the screen is open.
        findViewById(R.id.txtNoApps).setVisibility(moreApps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static ArrayList<MoreApp> storedMoreApps(SharedPreferences prefs)
    {
        try
        {
            // A missing key falls back to "[]", which parses to an empty list. A stored "null"
            // makes Gson return null, which the check below handles.
            ArrayList<MoreApp> moreApps = new Gson().fromJson(prefs.getString(KEY_MORE_APPS, "[]"), new TypeToken<ArrayList<MoreApp>>() {}.getType());
            if (moreApps != null) {
                return moreApps;
            }
        }
        catch (Exception e) {}
        return new ArrayList<>();
    }
}
