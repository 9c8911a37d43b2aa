package app.statussaver;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.f_2;

import com.rennoro.gb2022.ui.activities.statussaver.USRStatusPreviewActivity;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.j_2;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final f_2 dialog;
    public final USRStatusPreviewActivity activity;

    public DeleteFileClickListener(f_2 alertDialog, USRStatusPreviewActivity activity) {
        this.dialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it is gone before the file is deleted and the activity
        // finishes.
        dialog.dismiss();
        new File(activity.path).delete();
        Toast.makeText(activity.getApplicationContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
        try {
            j_2 player = activity.player;
            // When no player exists, the file is still deleted and the activity still finishes.
            if (player != null) {
                ((b0_2) player).q0();
                j_2 currentPlayer = activity.player;
                ((b0_2) currentPlayer).l0();
            }
        } catch (Exception e) {
            // Errors while stopping the player are ignored.
        }
        // This runs even if stopping the player threw, because that exception is caught above.
        activity.finish();
    }
}
