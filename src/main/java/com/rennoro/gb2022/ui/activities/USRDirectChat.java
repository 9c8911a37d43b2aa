/*
 * Takes a typed phone number and strips it to digits. After the user picks one of two apps in the
 * choice dialog, it opens a chat link for that number limited to the chosen package. openWhatsApp
 * builds the link from the field's current text each time it runs.
 */
package com.rennoro.gb2022.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.R;

import adapters.DialogClickListener;
import app.listeners.WhatsAppBusinessClickListener;
import app.quote.QuoteUtils;

/**
 * Chat with a number that is not in the contacts: the number goes to WhatsApp or WhatsApp Business.
 */
public class USRDirectChat extends AppCompatActivity
{
    private EditText phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        phoneNumber = findViewById(R.id.phoneNumber);
        findViewById(R.id.openChatButton).setOnClickListener(v -> chooseApp());
    }

    private String number()
    {
        // Keeps only digits, so "+1 (555) 010-9999" becomes "15550109999". The plus sign is
        // dropped too.
        return phoneNumber.getText().toString().replaceAll("[^0-9]", "");
    }

    private void chooseApp()
    {
        // A field holding only spaces or symbols also counts as empty, because the check runs on
        // the stripped digits.
        if (number().isEmpty())
        {
            phoneNumber.setError("Enter Number");
            return;
        }
        AlertDialog dialog = WhatsAppChoice.show(this, "Open chat in", "WhatsApp", "WhatsApp Business");
        dialog.findViewById(R.id.firstButton).setOnClickListener(new DialogClickListener(dialog, this, 1));
        dialog.findViewById(R.id.secondButton).setOnClickListener(new WhatsAppBusinessClickListener(dialog, this));
    }

    /**
     * Opens the chat with the typed number in the given app (com.whatsapp or com.whatsapp.w4b).
     */
    public void openWhatsApp(String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number()));
        // Limiting the intent to one package means a missing app throws ActivityNotFoundException;
        // another handler cannot take the link instead.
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
