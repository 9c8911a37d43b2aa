/*
 * Holds one SharedPreferences file opened in multi-process mode, with an editor created once and
 * left open for callers, and reads a service flag (default false) and a stored URI (default
 * empty).
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AppPrefs(Context context) {

        prefs = context.getSharedPreferences("GbVersion_2022", Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();

    }

    public boolean isServiceEnabled() {
        return prefs.getBoolean("ser", false);
    }

    public String getWaUri() {
        return prefs.getString("wa_uri", "");
    }

}
