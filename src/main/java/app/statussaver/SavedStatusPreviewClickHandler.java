/*
 * A callback that opens the preview screen from the saved-statuses screen. It passes the path, URI
 * and media type captured at construction as the intent extras "path", "uri" and "type".
 */
package app.statussaver;

import android.content.Intent;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.ui.activities.statussaver.USRSavedStatusActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusPreviewActivity;

public final class SavedStatusPreviewClickHandler implements ApplicationClassHero.StringCallback {
    public final USRSavedStatusActivity activity;
    public final String path;
    public final String uri;
    public final String type;

    public SavedStatusPreviewClickHandler(USRSavedStatusActivity activity, String path, String uri, String type) {
        this.activity = activity;
        this.path = path;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public final void onResult(String value) {
        // The string given to onResult is ignored. The intent's source is the activity's context
        // field.
        Intent intent = new Intent(activity.context, USRStatusPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("uri", uri);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
