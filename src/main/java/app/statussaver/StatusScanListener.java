package app.statussaver;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class StatusScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * This listener holds no state, so one shared instance serves every scan request.
     */
    public static final StatusScanListener INSTANCE = new StatusScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan has finished.
    }
}
