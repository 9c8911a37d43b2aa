/*
 * Copies the previewed status media into an app folder under the same file name, reading it
 * through the content resolver from the activity's URI. It then asks the media scanner to index
 * the copy. On API 30 and above the folder sits under Android/media/<package>/GbVersion2022; on
 * older versions it is GbVersion2022 in the public Downloads directory. After a successful copy,
 * the save button is hidden or shown depending on whether the activity reports that name as
 * downloaded. If the name or URI is missing, the button is simply hidden.
 */
package app.statussaver;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.VideoShareHelper;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SaveFileClickListener implements View.OnClickListener {
    public final USRStatusPreviewActivity activity;

    public SaveFileClickListener(USRStatusPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String uri = activity.getMediaUri();
        String name = activity.getFileName();
        VideoShareHelper.getAppMediaDir(activity.getPackageName());
        File folder;
        if (Build.VERSION.SDK_INT >= 30) {
            String folderPath = Environment.getExternalStorageDirectory().toString() + "/Android/media/"
                    + activity.getApplicationContext().getPackageName() + "/GbVersion2022/";
            folder = new File(folderPath);
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "GbVersion2022");
        }
        // mkdirs() also creates any missing parent directories, not only the final GbVersion2022
        // folder.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Both the name and the URI must be non-empty. An empty name would make the target path
        // the folder itself.
        if (name != null && !TextUtils.isEmpty(name) && uri != null && !TextUtils.isEmpty(uri)) {
            File target = new File(folder, name);
            File outputFile = new File(target.toString());
            // Passing false for ownerOnly asks for write permission for all users, where the file
            // system supports it.
            outputFile.setWritable(true, false);
            try (InputStream input = activity.getApplicationContext().getContentResolver().openInputStream(Uri.parse(uri));
                 OutputStream output = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks. read() returns -1 at the end of the stream, and a
                // result of 0 also ends the loop.
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.close();
                input.close();
                Toast.makeText(activity.getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
                // The scan is requested for the file just saved.
                String scanPath = outputFile.getAbsolutePath();
                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{scanPath}, null,
                        PreviewScanListener.INSTANCE);
            } catch (IOException e) {
                e.printStackTrace();
                // The partial copy is deleted so a failed save leaves no truncated file. Returning
                // here skips the button update below.
                outputFile.delete();
                Toast.makeText(activity.getApplicationContext(), "Unable to save", Toast.LENGTH_SHORT).show();
                return;
            }
            // The file is already saved at this point, so a failure while updating the button is
            // swallowed.
            try {
                if (activity.isFileDownloaded(name)) {
                    activity.getBtnDownload().setVisibility(View.GONE);
                } else {
                    activity.getBtnDownload().setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Errors while updating the save button are ignored.
            }
        } else {
            activity.getBtnDownload().setVisibility(View.GONE);
        }
    }
}
