/*
 * A screen with one on/off image that reflects the enabled flag held in AppPrefs, and starts
 * USRShakeService when that flag is already set. A tap opens a WhatsAppChoice dialog: with the
 * flag on, one button wired to ClipboardOrShakeClickListener; with it off, two buttons wired to
 * EnableShakeClickListener and MoreAppOrShakeClickListener. Those listeners receive this activity,
 * and savePreference and setServiceEnabled are public so code holding it can write through the
 * same AppPrefs editor. onCreate must therefore run before either method is called.
 */
package com.rennoro.gb2022.ui.activities.moretools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.service.USRShakeService;
import com.rennoro.gb2022.ui.activities.WhatsAppChoice;

import adapters.ClipboardOrShakeClickListener;
import adapters.MoreAppOrShakeClickListener;
import app.ui.listeners2.EnableShakeClickListener;
import app.util.AppPrefs;

/**
 * Turns shake-to-open on (for WhatsApp or WhatsApp Business) and off.
 */
public class USRShakeToOpenWA extends AppCompatActivity
{
    /**
     * Holds the views looked up once in onCreate. It is built only after setContentView, otherwise
     * toggleImage would be null.
     */
    public static final class Binding
    {
        public final ImageView toggleImage;

        Binding(AppCompatActivity activity)
        {
            toggleImage = activity.findViewById(R.id.toggleImage);
        }
    }

    private Binding binding;
    /**
     * Created in onCreate. toggle, savePreference and setServiceEnabled all go through it, so
     * calling them earlier throws NullPointerException.
     */
    private AppPrefs appPrefs;

    public Binding getBinding()
    {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_to_open);
        binding = new Binding(this);
        appPrefs = new AppPrefs(this);
        // Read once here; both the image and the decision to start the service come from this one
        // value.
        boolean enabled = appPrefs.isServiceEnabled();
        binding.toggleImage.setImageResource(enabled ? R.drawable.on : R.drawable.off);
        if (enabled)
        {
            // The flag outlives the process; the service does not.
            startService(new Intent(this, USRShakeService.class));
        }
        binding.toggleImage.setOnClickListener(v -> toggle());
    }

    /**
     * Chooses the dialog from the flag as it stands at each tap, not from the value read in
     * onCreate.
     */
    private void toggle()
    {
        if (appPrefs.isServiceEnabled())
        {
            AlertDialog dialog = WhatsAppChoice.show(this, "Turn off shake to open?", "Turn off", null);
            dialog.findViewById(R.id.firstButton).setOnClickListener(new ClipboardOrShakeClickListener(dialog, this, 1));
        }
        else
        {
            // Two buttons: the first labelled WhatsApp, the second WhatsApp Business, each with
            // its own listener.
            AlertDialog dialog = WhatsAppChoice.show(this, "Shake to open", "WhatsApp", "WhatsApp Business");
            dialog.findViewById(R.id.firstButton).setOnClickListener(new EnableShakeClickListener(dialog, this));
            dialog.findViewById(R.id.secondButton).setOnClickListener(new MoreAppOrShakeClickListener(dialog, this, 1));
        }
    }

    public void savePreference(String key, String value)
    {
        appPrefs.editor.putString(key, value).apply();
    }

    public void setServiceEnabled(boolean enabled)
    {
        // Stores the flag under "ser" only; this method neither redraws the image nor starts or
        // stops the service.
        appPrefs.editor.putBoolean("ser", enabled).apply();
    }
}
