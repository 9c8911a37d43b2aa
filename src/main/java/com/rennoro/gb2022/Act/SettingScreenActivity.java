/*
 * Settings screen with a back button, a banner ad and five items. "More apps" and "how to use" go
 * through AdManager.showAd with a callback, while share, rate and privacy launch outside
 * activities directly. Share, rate and privacy share one timestamp, so a tap on any of them within
 * 1200 ms of the previous handled tap on any of them is ignored. Exceptions from starting an
 * activity are caught inside each handler; rate and privacy report theirs with a toast.
 */
package com.rennoro.gb2022.Act;

import app.listeners.AdManager;
import app.ui.listeners.NavigationCallback;
import app.ui.listeners.PlayerSetupCallback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;

import galvalin.BannerAdLoader;

public class SettingScreenActivity extends AppCompatActivity {
    // Time of the last handled click, used to ignore clicks within 1200 ms
    public long lastClickTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingScreenActivity.this.onBackPressed();
            }
        });

        final RelativeLayout layNativeAd = findViewById(R.id.cardBAnner);
        BannerAdLoader.getInstance().loadBanner(this, findViewById(R.id.admobBanner), layNativeAd);

        // The listener subclass carries the screen in its activity field, so the this passed to
        // the callback below is the listener, not the activity.
        findViewById(R.id.moreItems).setOnClickListener(new SettingScreenMoreAppsListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(SettingScreenActivity.this, new NavigationCallback(this, 0));
            }
        });


        ((LinearLayout) findViewById(R.id.useHowItems)).setOnClickListener(new SettingScreenIntroListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(SettingScreenActivity.this, new PlayerSetupCallback(this));
            }
        });
        findViewById(R.id.shareItems).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long timeNow = System.currentTimeMillis();
                // A tap too soon returns without updating the time. With the last handled tap at
                // t=5000, a tap at 5800 is dropped, while one at 6300 runs and becomes the new
                // reference.
                if (timeNow - lastClickTime < 1200) {
                    return;
                }
                lastClickTime = timeNow;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "share app");
                    // The store link is built from the running package name.
                    intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser lets the user pick the target app; any exception ends the
                    // handler with no message.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception unused) {
                }
            }
        });
        findViewById(R.id.rateItems).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long timeNow = System.currentTimeMillis();
                if (timeNow - lastClickTime < 1200) {
                    return;
                }
                lastClickTime = timeNow;
                try {
                    String appPackageName = getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // Reached when no installed app can handle the link; any other exception is
                    // ignored without a message.
                    Toast.makeText(SettingScreenActivity.this, " unable to find app", Toast.LENGTH_SHORT).show();
                } catch (Exception unused2) {
                    
                }
            }
        });
        findViewById(R.id.privacyItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long timeNow = System.currentTimeMillis();
                if (timeNow - lastClickTime < 1200) {
                    return;
                }
                lastClickTime = timeNow;
                try {
                    // The URL comes from app details held by the application object. A missing
                    // details object or a URL that is blank after trimming shows the same toast as
                    // a failure.
                    if (ApplicationClassHero.instance.getAppDetails() == null) {
                        Toast.makeText(SettingScreenActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                    } else if (ApplicationClassHero.instance.getAppDetails().getPrivacyPolicyUrl() == null || ApplicationClassHero.instance.getAppDetails().getPrivacyPolicyUrl().trim().isEmpty()) {
                        Toast.makeText(SettingScreenActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(ApplicationClassHero.instance.getAppDetails().getPrivacyPolicyUrl()));
                        browserIntent.addFlags(268435456);
                        // Prefer Chrome, fall back to any browser
                        browserIntent.setPackage("com.android.chrome");
                        try {
                            startActivity(browserIntent);

                        } catch (ActivityNotFoundException unused) {
                            // Clearing the package lets the system pick any app that handles the
                            // link; if that also fails, the outer catch shows the toast.
                            browserIntent.setPackage(null);
                            startActivity(browserIntent);

                        }
                    }
                } catch (Exception unused2) {
                    Toast.makeText(SettingScreenActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Click listener of the "More apps" item; NavigationCallback (type 0) reaches the screen
     * through its activity field.
     */
    public abstract class SettingScreenMoreAppsListener implements View.OnClickListener {
        /**
         * Captured when the anonymous listener is created, giving callbacks that hold the listener
         * a path back to the screen.
         */
        public final SettingScreenActivity activity = SettingScreenActivity.this;
    }

    /**
     * Click listener of the "How to use" item; PlayerSetupCallback reaches the screen through its
     * activity field.
     */
    public abstract class SettingScreenIntroListener implements View.OnClickListener {
        public final SettingScreenActivity activity = SettingScreenActivity.this;
    }
}
