package com.rennoro.gb2022.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import com.rennoro.gb2022.R;

import app.ui.listeners2.DismissDialogClickListener;

/**
 * The WhatsApp / WhatsApp Business choice shared by direct chat, empty message and shake to open.
 */
public final class WhatsAppChoice
{
    public static final String WHATSAPP = "com.whatsapp";
    public static final String BUSINESS = "com.whatsapp.w4b";

    private WhatsAppChoice()
    {
    }

    /**
     * The installed apps among WhatsApp and WhatsApp Business, WhatsApp first.
     */
    public static List<String> installed(Context context)
    {
        List<String> apps = new ArrayList<>();
        for (String packageName : new String[]{WHATSAPP, BUSINESS})
        {
            try
            {
                context.getPackageManager().getPackageInfo(packageName, 0);
                apps.add(packageName);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                // Not installed: left out.
            }
        }
        return apps;
    }

    /**
     * Shows the choice dialog with a working cancel button; the caller wires firstButton and
     * secondButton.
     * A null secondText hides the second button.
     */
    public static AlertDialog show(Activity activity, String title, String firstText, String secondText)
    {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_app_choice, null);
        ((TextView) view.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) view.findViewById(R.id.firstButton)).setText(firstText);
        if (secondText == null)
        {
            view.findViewById(R.id.secondButton).setVisibility(View.GONE);
        }
        else
        {
            ((TextView) view.findViewById(R.id.secondButton)).setText(secondText);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DismissDialogClickListener(dialog));
        return dialog;
    }
}
