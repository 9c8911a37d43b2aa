/*
 * Displays a single string received through the starting intent's "text" extra in the layout's
 * fontDisplayText view, and keeps no state of its own.
 */
package com.rennoro.gb2022.ui.activities.moretools;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.R;

/**
 * Shows one styled text, passed as the extra "text"; it is selectable, so it can be copied.
 */
public class USRFontDisplayActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must run before the view lookup below; without it findViewById finds
        // nothing and the setText call throws.
        setContentView(R.layout.activity_font_display);
        ((TextView) findViewById(R.id.fontDisplayText)).setText(getIntent().getStringExtra("text"));
    }
}
