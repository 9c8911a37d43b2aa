package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.Act.SettingScreenActivity.SettingScreenMoreAppsListener;
import com.rennoro.gb2022.ui.IntroActivity;
import com.rennoro.gb2022.ui.activities.USRHomeActivity;
import com.rennoro.gb2022.ui.activities.USRMoreAppsActivity;
import com.google.android.exoplayer2.x_2;

import kotlin.jvm.internal.Intrinsics;
import playback.PlaybackEvents;

/**
 * Behaviour depends on type and the host's runtime type. In onResult, type 0 needs a
 * SettingScreenMoreAppsListener host and opens USRMoreAppsActivity. Any other type needs a
 * USRHomeActivity. onPlayerReady ignores type and needs a k_2 host.
 */
public final class NavigationCallback implements ApplicationClassHero.StringCallback, PlaybackEvents.PlaybackCallback {
    public final int type;

    /**
     * The host object this callback operates on. We use Object because different
     * call sites can pass different types (e.g., USRHomeActivity, SettingScreenMoreAppsListener,
     * com.google.android.exoplayer2.k_2).
     */
    public final Object host;

    public NavigationCallback(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onResult(String text) {
        switch (type) {
            case 0: {
                // This implements TextResultListener (case 0)
                SettingScreenMoreAppsListener listener = (SettingScreenMoreAppsListener) this.host;
                // We cast the host to the correct type and call startActivity
                Activity activity = listener.activity;
                activity.startActivity(new Intent(activity, USRMoreAppsActivity.class));
                break;
            }
            default: {
                // This also implements TextResultListener (default case)
                USRHomeActivity activity = (USRHomeActivity) this.host;
                Intrinsics.checkNotNull(activity, "this$0");
                // This is the same extra PlayerSetupCallback passes, so both routes into
                // IntroActivity carry isHomeClick true.
                activity.startActivity(new Intent(activity, IntroActivity.class).putExtra("isHomeClick", true));
                break;
            }
        }
    }

    @Override
    public void onPlayerReady(Object player) {
        // This implements PlaybackCallback
        // Cast the host to k_2
        com.google.android.exoplayer2.k_2 owner = (com.google.android.exoplayer2.k_2) this.host;
        // Cast the event 'player' to x_2.c_2 to call the 'V' function
        x_2.c_2 playerInstance = (x_2.c_2) player;
        // Call the V function
        playerInstance.V(owner.C);
    }
}
