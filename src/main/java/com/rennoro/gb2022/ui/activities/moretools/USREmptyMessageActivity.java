/*
 * Offers a choice of two chat apps and sends a plain-text share holding one invisible character to
 * the chosen package. The dialog's listeners receive this activity. openPackage is public, takes
 * the package name, and reports a missing app with a toast instead of crashing.
 */
package com.rennoro.gb2022.ui.activities.moretools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.activities.WhatsAppChoice;

import app.quote.QuoteUtils;
import app.ui.listeners2.OpenWhatsAppBusinessListener;
import app.ui.listeners2.OpenWhatsAppListener;

/**
 * Sends a message that looks empty: one Braille blank (U+2800), which chat apps do not trim away.
 */
public class USREmptyMessageActivity extends AppCompatActivity
{
    public static final String EMPTY_TEXT = "\u2800";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_message);
        findViewById(R.id.sendButton).setOnClickListener(v -> chooseApp());
    }

    private void chooseApp()
    {
        AlertDialog dialog = WhatsAppChoice.show(this, "Send with", "WhatsApp", "WhatsApp Business");
        dialog.findViewById(R.id.firstButton).setOnClickListener(new OpenWhatsAppListener(dialog, this));
        dialog.findViewById(R.id.secondButton).setOnClickListener(new OpenWhatsAppBusinessListener(dialog, this));
    }

    public void openPackage(String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, EMPTY_TEXT);
        // Pinning the package skips the system chooser. If that app is not installed,
        // startActivity throws and the toast below reports it.
        intent.setPackage(packageName);
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            QuoteUtils.showToast(this, "WhatsApp is not installed");
        }
    }
}
