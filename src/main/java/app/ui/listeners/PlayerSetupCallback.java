/*
 * Acts as either a string result callback or a playback callback, depending on what its single
 * untyped host holds. As a string callback, the host must be a SettingScreenIntroListener; the
 * result opens IntroActivity with isHomeClick set to true, and the text itself is ignored. As a
 * playback callback, the host must be a PlaybackSource, which is passed to the player object when
 * it is ready.
 */
package app.ui.listeners;

import android.content.Intent;

import com.rennoro.gb2022.Act.SettingScreenActivity.SettingScreenIntroListener;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.IntroActivity;
import com.google.android.exoplayer2.x_2;

import media.PlaybackSource;
import playback.PlaybackEvents;

/**
 * Unified callback for:
 * - ApplicationClassHero.TextResultListener
 * - PlaybackEvents.PlaybackCallback
 */
public final class PlayerSetupCallback implements ApplicationClassHero.StringCallback, PlaybackEvents.PlaybackCallback {
    /**
     * Either a SettingScreenIntroListener or a PlaybackSource; calling the callback method that
     * does not match throws ClassCastException.
     */
    public final Object host;

    public PlayerSetupCallback(Object host) {
        this.host = host;
    }

    @Override
    public void onResult(String text) {
        // This implements TextResultListener
        SettingScreenIntroListener listener = (SettingScreenIntroListener) this.host;
        // The listener's activity is both the Intent's context and the one that starts it.
        listener.activity.startActivity(new Intent(listener.activity, IntroActivity.class).putExtra("isHomeClick", true));
    }

    @Override
    public void onPlayerReady(Object player) {
        // This implements PlaybackCallback
        PlaybackSource mediaItem = (PlaybackSource) this.host;
        // Cast the event 'player' to x_2.c_2 to call the 'A' function
        x_2.c_2 playerInstance = (x_2.c_2) player;
        playerInstance.A(mediaItem);
    }
}
