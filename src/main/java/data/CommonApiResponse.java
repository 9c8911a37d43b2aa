/*
 * Gson target for the config response. The "app_details" object maps to appDetails and the
 * "more_apps" array to moreApps; each stays null when its key is absent.
 */
package data;

import com.google.gson.annotations.SerializedName;
import com.rennoro.gb2022.model.ModelDataAppsam;

import models.MoreApp;

import java.util.ArrayList;

/**
 * The config server's answer to api.php (RetrofitFinderInterface.getCommonApi): the app details
 * and the list of the publisher's other apps.
 */
public class CommonApiResponse
{
    @SerializedName("app_details")
    public ModelDataAppsam appDetails;

    @SerializedName("more_apps")
    public ArrayList<MoreApp> moreApps;

    public ModelDataAppsam getAppDetails()
    {
        return appDetails;
    }

    public ArrayList<MoreApp> getMoreApps()
    {
        return moreApps;
    }
}
