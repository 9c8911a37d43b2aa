/*
 * A callback that opens the preview screen from the status saver screen. It sends the path, URI,
 * type and name fixed at construction as four string extras.
 */
package app.statussaver;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusPreviewActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

public final class StatusSaverPreviewLauncher implements ApplicationClassHero.StringCallback {
    public final USRStatusSaverActivity activity;
    public final String path;
    public final String uri;
    public final String type;
    public final String name;

    public StatusSaverPreviewLauncher(USRStatusSaverActivity activity, String path, String uri, String type, String name) {
        this.activity = activity;
        this.path = path;
        this.uri = uri;
        this.type = type;
        this.name = name;
    }

    @Override
    public final void onResult(String value) {
        // Nothing from the result string reaches the intent. A null field is still put as an extra
        // under its key.
        Intent intent = new Intent(activity.context, USRStatusPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("uri", uri);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }
}
