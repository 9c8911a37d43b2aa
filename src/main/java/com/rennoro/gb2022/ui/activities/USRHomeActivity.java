/*
 * Wires every Home entry to its screen. Plain tools open directly, while Shake to open, the status
 * saver and the video splitter go through AdManager.showAd with a callback that opens them. The
 * two entries that need storage pass through openWithStorage first. It either runs the callback at
 * once or parks it in pendingStorageAction and asks for the permissions this Android version
 * needs. onRequestPermissionsResult then resumes the parked callback or shows the settings dialog.
 * HomeScrollListener watches the scroll view.
 */
package com.rennoro.gb2022.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rennoro.gb2022.Act.DecorativeTextActivity;
import com.rennoro.gb2022.Act.EmotIconActivity;
import com.rennoro.gb2022.Act.QuotesCategoryActivity;
import com.rennoro.gb2022.Act.Text_Repeater_Activity;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.activities.moretools.USREmptyMessageActivity;
import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;

import app.listeners.AdManager;
import app.listeners.HomeScrollListener;
import app.listeners.HomeStatusSaverListener;
import app.listeners.HomeVideoClickListener;
import app.listeners.ShakeToOpenListener;
import app.ui.listeners.CopyOrSettingsListener;
import app.ui.listeners.MultiActionListener;
import app.ui.listeners.TabClickListener;

/**
 * The hub: one entry per tool, How to use (the intro again) and Settings. The status saver and the
 * video splitter need storage access, asked here; when it is refused a dialog offers the app's
 * system settings. layTitleHome, a small title bar, shows once the list is scrolled down.
 */
public class USRHomeActivity extends AppCompatActivity
{
    /**
     * Request code that ties the permission answer back to openWithStorage; answers with other
     * codes are ignored in onRequestPermissionsResult.
     */
    public static final int REQUEST_STORAGE = 101;

    public Context context;
    public LinearLayout layTitleHome;
    public ScrollView scrollView;

    /**
     * Holds at most one waiting action. A second tap before the answer replaces the first, and the
     * field is cleared as soon as a storage answer arrives.
     */
    private ApplicationClassHero.StringCallback pendingStorageAction;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_home);
        layTitleHome = findViewById(R.id.layTitleHome);
        scrollView = findViewById(R.id.scrollHome);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new HomeScrollListener(this));

        findViewById(R.id.ivHowToUse).setOnClickListener(new TabClickListener(this, 1));
        findViewById(R.id.ivSettings).setOnClickListener(new MultiActionListener(this, 1));
        findViewById(R.id.itemStatusSaver).setOnClickListener(view -> openWithStorage(new HomeStatusSaverListener(this)));
        findViewById(R.id.itemVideoSplitter).setOnClickListener(view -> openWithStorage(new HomeVideoClickListener(this)));
        findViewById(R.id.itemShakeToOpen).setOnClickListener(view -> AdManager.getInstance().showAd(this, new ShakeToOpenListener(this)));
        openOnClick(R.id.itemTextRepeater, Text_Repeater_Activity.class);
        openOnClick(R.id.itemDecorativeText, DecorativeTextActivity.class);
        openOnClick(R.id.itemEmoticons, EmotIconActivity.class);
        openOnClick(R.id.itemQuotes, QuotesCategoryActivity.class);
        openOnClick(R.id.itemFancyFont, USRFancyFontActivity.class);
        openOnClick(R.id.itemDirectChat, USRDirectChat.class);
        openOnClick(R.id.itemEmptyMessage, USREmptyMessageActivity.class);
    }

    /**
     * Plain tools open without the ad gate or any permission check.
     */
    private void openOnClick(int id, Class<?> screen)
    {
        findViewById(id).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }

    public ScrollView getScrollView()
    {
        return scrollView;
    }

    /** Storage permissions the status saver and the video list need on this Android version. */
    public static String[] storagePermissions()
    {
        // From API 33 the broad storage read permission no longer grants media access, so images
        // and video are asked for separately.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public boolean hasStoragePermission()
    {
        // Every listed permission must be granted; one refusal is enough to trigger a new request.
        for (String permission : storagePermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Runs next (through the ad gate) once storage access is granted, asking for it first. */
    private void openWithStorage(ApplicationClassHero.StringCallback next)
    {
        if (hasStoragePermission()) {
            AdManager.getInstance().showAd(this, next);
            return;
        }
        pendingStorageAction = next;
        ActivityCompat.requestPermissions(this, storagePermissions(), REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The parked action is taken only when the storage request answers; answers to other
        // requests leave it in place.
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // Taken and cleared before the decision, so neither a refusal nor a grant can run it
        // twice.
        ApplicationClassHero.StringCallback next = pendingStorageAction;
        pendingStorageAction = null;
        // An empty result array (an interrupted request) counts as refused, because granted starts
        // false. On API 33, results {GRANTED, DENIED} give true & true & false = false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= (result == PackageManager.PERMISSION_GRANTED);
        }
        if (!granted) {
            showStorageSettingsDialog();
        } else if (next != null) {
            AdManager.getInstance().showAd(this, next);
        }
    }

    /** The refused-permission dialog: "Open settings" shows this app's system settings page. */
    public AlertDialog showStorageSettingsDialog()
    {
        // Inflated with a null parent because the dialog supplies its own container.
        View view = getLayoutInflater().inflate(R.layout.dialog_storage_permission, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnOpenSettings).setOnClickListener(new CopyOrSettingsListener(dialog, this, 1));
        view.findViewById(R.id.btnNotNow).setOnClickListener(new MultiActionListener(dialog, 2));
        dialog.show();
        return dialog;
    }
}
