/*
 * Handles two clicks by type code. Type 0 switches the decorative text screen to its right list,
 * mirroring MultiActionListener type 0: the right recycler shows, the left hides, and the
 * highlighted style moves to the right label. Any other type asks AdManager to show an ad on the
 * home screen. It passes a NavigationCallback of type 1, whose onResult opens IntroActivity with
 * isHomeClick set to true.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.Act.DecorativeTextActivity;
import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;

import app.listeners.AdManager;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    /**
     * 0 expects a DecorativeTextActivity host; any other value expects a USRHomeActivity host.
     */
    public final int type;
    public final Object host;

    /**
     * Taking an AppCompatActivity keeps host an activity, but onClick still casts it to the
     * concrete screen for the type.
     */
    public TabClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DecorativeTextActivity activity = (DecorativeTextActivity) this.host;
                activity.leftRecycler.setVisibility(View.GONE);
                activity.rightRecycler.setVisibility(View.VISIBLE);
                activity.rightText.setTextColor(activity.getResources().getColor(R.color.white));
                activity.rightText.setBackground(activity.getDrawable(R.drawable.fill_round_primary_bg));
                activity.leftText.setBackground(null);
                activity.leftText.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            }
            default: {
                USRHomeActivity activity = (USRHomeActivity) this.host;
                Intrinsics.checkNotNull(activity, "this$0");
                // Type 1 selects NavigationCallback's non-zero branch, which starts IntroActivity
                // from this activity. Its type 0 branch would instead expect a
                // SettingScreenMoreAppsListener host.
                AdManager.getInstance().showAd(activity, new NavigationCallback(activity, 1));
                break;
            }
        }
    }
}
