/*
 * Provides video helpers: creating a folder under Android/media on external storage, deleting file
 * trees, turning a number of seconds into clock text, and sharing videos to one of two fixed
 * packages. showShareChooser looks up which of whatsAppPackage and businessPackage are installed.
 * It asks the user with a dialog only when both are installed, and passes the chosen package to
 * sendVideosToPackage. That method turns each item's VideoPath into a FileProvider content URI and
 * opens a system chooser limited to that package.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.rennoro.gb2022.R;

import model.VideoItem;

import java.io.File;
import java.util.ArrayList;

public class VideoShareHelper {
    public static String whatsAppPackage = "com.whatsapp";
    public static String businessPackage = "com.whatsapp.w4b";
    public static ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Overwritten on every showShareChooser call with the result of the businessPackage lookup.
     */
    public static boolean isBusinessInstalled = false;
    public static String pendingPath;

    /**
     * Returns the path whether or not mkdirs succeeds. An existing folder with no entries is
     * deleted and then created again. A missing folder makes listFiles return null, so it is only
     * created. For example, folder "clips" gives the external storage root followed by
     * /Android/media/clips.
     */
    public static String getAppMediaDir(String folder) {
        String s = Environment.getExternalStorageDirectory() + "/Android/media/" + folder;
        try {
            File f = new File(s);
            File[] files = f.listFiles();
            // Requiring files to be non-null skips paths that don't exist or aren't directories,
            // so only an empty directory is removed.
            if (files != null && files.length == 0) {
                deleteRecursivelyQuietly(f);
            }
        } catch (Exception ignored) {
        }

        try {
            new File(s).mkdirs();
        } catch (Exception ignored) {
        }
        return s;
    }

    /**
     * Deletes children before the directory itself, since File.delete fails on a directory that
     * isn't empty. The boolean results of delete are ignored. Nothing is caught here, unlike in
     * deleteRecursivelyQuietly.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }
        file.delete();
    }

    /**
     * Deletes in the same children-first order, but an exception stops only the branch where it
     * happened. A child that can't be removed leaves its parent non-empty, so the parent's delete
     * then fails as well, without any signal.
     */
    public static void deleteRecursivelyQuietly(File file) {
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles())
                    deleteRecursivelyQuietly(child);
            }
            file.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Takes a count of seconds and shows hours only when there is at least one. For example, 3725
     * gives 1 hour, 2 minutes and 5 seconds, so "01:02:05", while 125 gives "02:05". Minutes are
     * taken from the remainder after whole hours, so they never exceed 59.
     */
    public static String formatDuration(int duration) {
        int hrs = duration / 3600;
        int mins = (duration % 3600) / 60;
        int secs = duration % 60;
        String time = hrs > 0 ? String.format("%02d:%02d:%02d", hrs, mins, secs) : String.format("%02d:%02d", mins, secs);
        return time;
    }

    /**
     * Each package counts as installed when getPackageInfo returns without NameNotFoundException.
     * If both are installed, a dialog asks which to use. If only one is installed, the videos go
     * straight to it. If neither is, a toast is shown. The videos list is read only when a dialog
     * button is tapped.
     */
    public static void showShareChooser(Context context, ArrayList<VideoItem> videos) {

        PackageManager packageManager = context.getPackageManager();
        boolean businessFound = false;
        try {
            packageManager.getPackageInfo(businessPackage, PackageManager.GET_ACTIVITIES);
            businessFound = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        isBusinessInstalled = businessFound;
        boolean isWhatsAppInstalled = false;
        try {
            context.getPackageManager().getPackageInfo(whatsAppPackage, PackageManager.GET_ACTIVITIES);
            isWhatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (isBusinessInstalled && isWhatsAppInstalled) {
            //show dialog choose anyone to share
            final Dialog permission = new Dialog(context);
            permission.requestWindowFeature(Window.FEATURE_NO_TITLE);
            permission.setContentView(R.layout.dialog_permission);
            permission.setCancelable(true);
            WindowManager.LayoutParams layoutParams = permission.getWindow().getAttributes();
            permission.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            permission.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = permission.getWindow();
            layoutParams.gravity = Gravity.CENTER;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Dims the screen behind the dialog strongly while it is open.
            window.setDimAmount(0.82f);
            window.setAttributes(layoutParams);

            TextView tv_exit_message = permission.findViewById(R.id.tv_sub_text);
            TextView tv_exit_title = permission.findViewById(R.id.tv_header);
            TextView tv_yes = permission.findViewById(R.id.tv_allow);
            TextView tv_no = permission.findViewById(R.id.tv_cancel);
            tv_exit_title.setText("Choose wahtzup type");
            tv_exit_message.setText("Select anyone to share instantly");
            tv_no.setText("WA");
            tv_yes.setText("WAB");

            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendVideosToPackage(context, whatsAppPackage, videos);
                    permission.dismiss();

                }
            });
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendVideosToPackage(context, businessPackage, videos);
                    permission.dismiss();
                }
            });
            permission.show();
        } else if (isBusinessInstalled) {
            sendVideosToPackage(context, businessPackage, videos);
        } else if (isWhatsAppInstalled) {
            sendVideosToPackage(context, whatsAppPackage, videos);
        } else {
            Toast.makeText(context, "Whtzap Is Not Installed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each VideoPath must lie inside a path that the provider authority covers; otherwise
     * getUriForFile throws IllegalArgumentException, and no chooser opens. An empty list still
     * opens the chooser, with no streams attached.
     */
    public static void sendVideosToPackage(Context context, String packageType, ArrayList<VideoItem> videos) {
        ArrayList<String> it = new ArrayList<>();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(packageType);
        intent.setType("video/*");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            it.add(videos.get(i).VideoPath);
        }
        // Paths are collected first and then turned into URIs, so the URI list keeps the order of
        // the videos.
        for (String path : it) {
            uris.add(FileProvider.getUriForFile(context, "com.rennoro.gb2022.provider", new File(path)));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
