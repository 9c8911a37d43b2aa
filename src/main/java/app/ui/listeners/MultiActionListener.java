/*
 * Dispatches one of three click actions by type code and casts the untyped host to match. Type 0
 * switches the decorative text screen to its left list: the left recycler shows, the right one
 * hides, and the highlighted tab style moves to the left label. Type 1 opens the settings screen
 * from the home screen, and any other type dismisses a dialog. TabClickListener type 0 does the
 * mirror-image switch to the right list.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.rennoro.gb2022.Act.DecorativeTextActivity;
import com.rennoro.gb2022.Act.SettingScreenActivity;
import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionListener implements View.OnClickListener {
    /**
     * 0 needs a DecorativeTextActivity host, 1 a USRHomeActivity host, and any other value an
     * AlertDialog host. A mismatched host throws ClassCastException in onClick.
     */
    public final int type;
    public final Object host;

    public MultiActionListener(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DecorativeTextActivity activity = (DecorativeTextActivity) this.host;
                activity.leftRecycler.setVisibility(View.VISIBLE);
                activity.rightRecycler.setVisibility(View.GONE);
                // White text on the filled primary background marks the active tab. The right
                // label gets black text and no background, so only the left label looks selected
                // after this click.
                activity.leftText.setTextColor(activity.getResources().getColor(R.color.white));
                activity.leftText.setBackground(activity.getDrawable(R.drawable.fill_round_primary_bg));
                activity.rightText.setBackground(null);
                activity.rightText.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            }
            case 1: {
                USRHomeActivity activity = (USRHomeActivity) this.host;
                Intrinsics.checkNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, SettingScreenActivity.class));
                break;
            }
            default: {
                AppCompatDialog dialog = (AlertDialog) this.host;
                Intrinsics.checkNotNull(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
