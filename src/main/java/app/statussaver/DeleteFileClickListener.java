/*
 * Handles the confirm button of a delete dialog on the status preview screen. It closes the
 * dialog, deletes the file at the activity's path and shows a toast. It then stops and releases
 * the activity's player if there is one, and finally closes the activity.
 */
package app.statussaver;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.rennoro.gb2022.ui.activities.statussaver.USRStatusPreviewActivity;
import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final USRStatusPreviewActivity activity;

    public DeleteFileClickListener(AlertDialog alertDialog, USRStatusPreviewActivity activity) {
        this.dialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        new File(activity.getFilePath()).delete();
        Toast.makeText(activity.getApplicationContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
        try {
            // The player is fetched again after stop() instead of being reused. Any exception from
            // stopping or releasing it is swallowed, so finish() still runs.
            ExoPlayer player = activity.getPlayer();
            if (player != null) {
                player.stop();
                ExoPlayer currentPlayer = activity.getPlayer();
                currentPlayer.release();
            }
        } catch (Exception e) {
            // Errors while stopping the player are ignored.
        }
        activity.finish();
    }
}
