/*
 * A plain holder of the server's app settings, filled by Gson from stored JSON by field name, so
 * renaming a field stops both stored details and new answers from being read into it. Getters
 * return the raw strings. Any field absent from the JSON stays null, so callers must handle null
 * as well as the server's values.
 */
package com.rennoro.gb2022.model;

/**
 * The app details of the config server's answer (api.php, "app_details"). USRWelcomeActivity stores
 * it as JSON under MyAdsPrefs/"app_details"; ApplicationClassHero.getAppDetails() reads it back with
 * Gson. Every value is a string, as the server sends it ("1" means on).
 */
public class ModelDataAppsam
{
    public String adsStatus;
    public String adsEnabled;
    public String adUnitId;
    public String interstitialId;
    public String nativeAdId;
    public String adLayout;
    public String adsInterval;
    public String nativeFirst;
    public String privacyPolicyUrl;

    public String getAdsStatus()
    {
        return adsStatus;
    }

    public String getAdsEnabled()
    {
        return adsEnabled;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public String getInterstitialId()
    {
        return interstitialId;
    }

    public String getNativeAdId()
    {
        return nativeAdId;
    }

    public String getAdLayout()
    {
        return adLayout;
    }

    public String getAdsInterval()
    {
        return adsInterval;
    }

    public String getNativeFirst()
    {
        return nativeFirst;
    }

    public String getPrivacyPolicyUrl()
    {
        return privacyPolicyUrl;
    }
}
