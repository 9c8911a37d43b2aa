/*
 * Shows the first intro page and passes its isHomeClick flag to the next page, so later pages know
 * where the intro should end. It publishes itself in the static instance so the final page can
 * close it directly.
 */
package com.rennoro.gb2022.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.activities.MadeByIntroActivity;

/**
 * First page of the intro ("how to use"). Extra "isHomeClick": true when opened from Home or
 * Settings, so the intro ends on Home instead of the start screen. It stays below the later intro
 * pages, which close it through instance when the intro ends.
 */
public class IntroActivity extends AppCompatActivity
{
    public static IntroActivity instance;

    public boolean isHomeClick;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instance = this;
        isHomeClick = getIntent().getBooleanExtra("isHomeClick", false);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.btnNext).setOnClickListener(view -> startActivity(new Intent(this, MadeByIntroActivity.class).putExtra("isHomeClick", isHomeClick)));
    }

    @Override
    protected void onDestroy()
    {
        // Clears the static only if it still points here. A newer IntroActivity may already have
        // replaced it, and clearing the field would leave that one out of closeIntro's reach.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
