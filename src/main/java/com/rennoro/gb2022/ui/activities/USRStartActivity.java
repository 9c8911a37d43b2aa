/*
 * Sets the intro-done flag as soon as the screen is created, so the next launch skips the intro
 * even if the user leaves without pressing Start. Start goes through the ad gate, then opens Home
 * and finishes this screen so it is not left below Home.
 */
package com.rennoro.gb2022.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;

import app.listeners.AdManager;

/**
 * Start screen, reached at the end of the first-run intro and at every later launch. Marks the
 * intro as done; "Start" leads to Home.
 */
public class USRStartActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ApplicationClassHero.prefs.edit().putBoolean(USRWelcomeActivity.KEY_INTRO_DONE, true).apply();
        findViewById(R.id.btnStart).setOnClickListener(view -> AdManager.getInstance().showAd(this, value -> {
            startActivity(new Intent(this, USRHomeActivity.class));
            finish();
        }));
    }
}
