/*
 * Reads a saved string by key from the app's "GbVersion_2022" preferences through the application
 * instance. It returns "" both when the key is absent and when ApplicationClassHero.instance is
 * still null.
 */
package permissions;

import android.content.Context;

import com.rennoro.gb2022.ApplicationClassHero;

/**
 * The per-app folder grants: "wa" (WhatsApp) and "wb" (WhatsApp Business) hold the granted tree
 * Uri once the user has allowed the Android/media folder (USRStatusSaverActivity stores them in
 * the "GbVersion_2022" preferences next to "wa_uri"). An absent grant reads as "".
 */
public class FolderPermissions
{
    public static String getSavedUri(String key)
    {
        // Before the application instance exists there is no Context to read with, so the absent
        // value is returned.
        if (ApplicationClassHero.instance == null)
        {
            return "";
        }
        return ApplicationClassHero.instance
                .getSharedPreferences("GbVersion_2022", Context.MODE_MULTI_PROCESS)
                .getString(key, "");
    }
}
