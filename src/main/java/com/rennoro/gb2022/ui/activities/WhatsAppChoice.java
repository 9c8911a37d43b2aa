/*
 * Builds and shows the shared two-choice dialog from one layout: it sets the title and the button
 * labels and wires only the cancel button. Callers look up firstButton and secondButton on the
 * returned dialog and attach their own listeners.
 */
package com.rennoro.gb2022.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rennoro.gb2022.R;

import app.ui.listeners2.DismissDialogClickListener;

/**
 * The WhatsApp / WhatsApp Business choice shared by direct chat, empty message and shake to open.
 */
public final class WhatsAppChoice
{
    private WhatsAppChoice()
    {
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
        // Shown before the lookup because AlertDialog installs its content on show; before that,
        // dialog.findViewById finds nothing. Callers looking up the two buttons rely on the same
        // order.
        dialog.show();
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DismissDialogClickListener(dialog));
        return dialog;
    }
}
