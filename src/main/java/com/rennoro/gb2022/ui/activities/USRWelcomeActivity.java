/*
 * Builds a Retrofit client with ten-second connect and read timeouts and asks the common API for
 * details by this app's package name. A successful answer's app details and more-apps list are
 * written to preferences. Every outcome ends in openNextScreen: success, an HTTP error, a network
 * failure, or a client that cannot be built. openNextScreen reads the intro-done flag and starts
 * the intro or the start screen. Callbacks are posted to the main looper, so openNextScreen and
 * its guard flag are used only on the main thread.
 */
package com.rennoro.gb2022.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.IntroActivity;

import data.CommonApiResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launcher. Asks the config server (api.php, base URL from R.string.api_base_url) for this app's
 * details, stores them where ApplicationClassHero.getAppDetails() and USRMoreAppsActivity read
 * them, then opens the next screen: the intro on a first run, the start screen afterwards. When the
 * server can't be reached, what is already stored is kept.
 */
public class USRWelcomeActivity extends AppCompatActivity
{
    /** MyAdsPrefs key, set once the intro has been gone through (by USRStartActivity). */
    public static final String KEY_INTRO_DONE = "intro_done";

    public static USRWelcomeActivity instance;

    /**
     * Makes openNextScreen navigate at most once, whichever path reaches it first.
     */
    private boolean nextScreenOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_welcome);
        fetchAppDetails();
    }

    private void fetchAppDetails()
    {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try
        {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            ApplicationClassHero.RetrofitFinderInterface api = new Retrofit.Builder()
                    .baseUrl(getString(R.string.api_base_url))
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApplicationClassHero.RetrofitFinderInterface.class);
            api.getCommonApi(getPackageName()).enqueue(new Callback<CommonApiResponse>()
            {
                @Override
                public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response)
                {
                    // A non-2xx status stores nothing but still moves on. A body the converter
                    // cannot parse arrives in onFailure instead.
                    if (response.isSuccessful()) {
                        storeAppDetails(response.body());
                    }
                    openNextScreen();
                }

                @Override
                public void onFailure(Call<CommonApiResponse> call, Throwable t)
                {
                    openNextScreen();
                }
            });
        }
        catch (Exception e)
        {
            // A malformed base URL: go on with what is stored.
            mainHandler.post(this::openNextScreen);
        }
    }

    /**
     * Stores the answer's app details and more-apps list. An answer without app details (unknown
     * package) leaves the stored ones as they are.
     */
    public static void storeAppDetails(CommonApiResponse answer)
    {
        // A null answer or missing details keep the stored copy, so an offline or unknown-package
        // launch still has the last known settings.
        if ((answer == null) || (answer.getAppDetails() == null)) {
            return;
        }
        Gson gson = new Gson();
        // A missing more-apps list is stored as "[]" instead of being skipped, so new details
        // always replace an older list.
        ArrayList<?> moreApps = (answer.getMoreApps() != null) ? answer.getMoreApps() : new ArrayList<>();
        // Both keys are written in one editor, so readers do not see details from one answer with
        // the list from another.
        ApplicationClassHero.prefs.edit()
                .putString("app_details", gson.toJson(answer.getAppDetails()))
                .putString(USRMoreAppsActivity.KEY_MORE_APPS, gson.toJson(moreApps))
                .apply();
    }

    /**
     * Opens the intro on a first run, else the start screen, and closes this screen. Runs once.
     */
    public void openNextScreen()
    {
        // isFinishing covers a user who left during the request; without it, a late callback would
        // still open the next screen.
        if (nextScreenOpened || isFinishing()) {
            return;
        }
        nextScreenOpened = true;
        if (ApplicationClassHero.prefs.getBoolean(KEY_INTRO_DONE, false)) {
            startActivity(new Intent(this, USRStartActivity.class));
        } else {
            // A false flag marks a first run, so the intro ends on the start screen instead of
            // Home.
            startActivity(new Intent(this, IntroActivity.class).putExtra("isHomeClick", false));
        }
        finish();
    }

    @Override
    protected void onDestroy()
    {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
