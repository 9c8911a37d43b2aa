/*
 * Shows saved-status images and videos in two tabs, lets the user switch between two status modes,
 * and copies a chosen item into a save folder. onCreate binds the views, records which of two
 * packages are installed, and calls checkSavedFolder. On Android 11 and up, the tabs wait for a
 * stored folder grant: requestStatusFolder opens the picker, and onActivityResult stores the grant
 * and then calls setupTabs. Older versions build the tabs at once. The adapters' callbacks feed
 * the ad manager for previews, or run a content-resolver copy followed by a media scan, and the
 * static statusMode drives the mode icons.
 */
package com.rennoro.gb2022.ui.activities.statussaver;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import a0.a_2;

import adapters.StatusImageAdapter;
import adapters.StatusVideoAdapter;

import binding.ActivityUsrStatusSaverBinding;

import config.AppConfig;

import app.listeners.AdManager;

import app.statussaver.StatusSaverOpener;
import app.statussaver.StatusSaverPreviewHandler;
import app.statussaver.StatusSaverPreviewLauncher;
import app.statussaver.StatusScanListener;

import app.util.AppPrefs;
import app.util.NativeAdHelper;
import app.util.VideoShareHelper;

import com.rennoro.gb2022.R;
import com.rennoro.gb2022.ui.fragments.USRFragmentImage;
import com.rennoro.gb2022.ui.fragments.USRFragmentVideo;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves as the click listener for its own header views and as the item listener for both status
 * adapters, so every user action on this screen arrives in one of its callbacks.
 */
public final class USRStatusSaverActivity extends AppCompatActivity implements View.OnClickListener,
        StatusImageAdapter.ImageClickListener, StatusVideoAdapter.ItemClickListener {

    /**
     * Self references handed to helpers and the pager adapter that need this activity or a
     * Context.
     */
    public final USRStatusSaverActivity activity = this;
    public final Context context = this;
    /**
     * Static, so the last chosen mode survives when this activity is recreated within the same
     * process and sets the icons on the next onCreate.
     */
    public static String statusMode = "STATUS_NORMAL";
    /**
     * Also static, and only overwritten when at least one of the two packages is found, so with
     * neither installed it keeps its previous value (initially empty).
     */
    public static String appVariant = "";
    public ActivityUsrStatusSaverBinding uiBinding;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AppPrefs sharedPrefs;

    public static final void logScreen(String screen) {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_usr_status_saver, null, false);
        // Bind the layout's views; stops at the first required view that is missing
        int missingId;
        bind:
        {
            missingId = R.id.framSmall;
            FrameLayout framSmall = (FrameLayout) a_2.e(view, missingId);
            if (framSmall == null) break bind;
            missingId = R.id.imgBwab;
            ImageView imgBwab = (ImageView) a_2.e(view, missingId);
            if (imgBwab == null) break bind;
            missingId = R.id.imgSavedStatus;
            ImageView imgSavedStatus = (ImageView) a_2.e(view, missingId);
            if (imgSavedStatus == null) break bind;
            missingId = R.id.imgWab;
            ImageView imgWab = (ImageView) a_2.e(view, missingId);
            if (imgWab == null) break bind;
            missingId = R.id.llBottom;
            LinearLayout llBottom = (LinearLayout) a_2.e(view, missingId);
            if (llBottom == null) break bind;
            missingId = R.id.menu;
            ImageView menu = (ImageView) a_2.e(view, missingId);
            if (menu == null) break bind;
            missingId = R.id.rlActionBar;
            RelativeLayout rlActionBar = (RelativeLayout) a_2.e(view, missingId);
            if (rlActionBar == null) break bind;
            missingId = R.id.rlBanner;
            RelativeLayout rlBanner = (RelativeLayout) a_2.e(view, missingId);
            if (rlBanner == null) break bind;
            missingId = R.id.status_saver_tabLayout;
            TabLayout statusSaverTabLayout = (TabLayout) a_2.e(view, missingId);
            if (statusSaverTabLayout == null) break bind;
            missingId = R.id.status_saver_viewPager;
            ViewPager statusSaverViewPager = (ViewPager) a_2.e(view, missingId);
            if (statusSaverViewPager == null) break bind;
            missingId = R.id.txtHead;
            TextView txtHead = (TextView) a_2.e(view, missingId);
            if (txtHead == null) break bind;
            // Reached only when all eleven lookups returned a view, so a partly bound screen is
            // never stored; the root is cast to LinearLayout.
            uiBinding = new ActivityUsrStatusSaverBinding((LinearLayout) view, framSmall, imgBwab, imgSavedStatus,
                    imgWab, llBottom, menu, rlActionBar, rlBanner, statusSaverTabLayout, statusSaverViewPager,
                    txtHead);
        }
        // uiBinding can only be null here after a break, and missingId then still holds the ID
        // that failed, which names the view in the exception message.
        if (uiBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        // Later steps read views through uiBinding, so the content must be set from this binding
        // and not from a fresh inflate.
        setContentView(uiBinding.root);

        sharedPrefs = new AppPrefs(this);
        tabLayout = uiBinding.statusSaverTabLayout;
        viewPager = uiBinding.statusSaverViewPager;

        AppConfig.flag = false;

        // The first check comes before the single-package checks because both packages being
        // installed must win over either one alone.
        if (isApplicationInstalled(getApplicationContext(), "com.whatsapp") &&
                isApplicationInstalled(getApplicationContext(), "com.whatsapp.w4b")) {
            appVariant = "both";
        } else if (isApplicationInstalled(getApplicationContext(), "com.whatsapp")) {
            appVariant = "wa";
        } else if (isApplicationInstalled(getApplicationContext(), "com.whatsapp.w4b")) {
            appVariant = "wb";
        }

        // Either branch runs the same folder check.
        if (appVariant.equals("both")) {
            checkSavedFolder();
        } else {
            checkSavedFolder();
        }

        // Places the banner into the framSmall and rlBanner containers found in the content view
        // just set.
        NativeAdHelper.showBannerAd(this, findViewById(R.id.framSmall),
                findViewById(R.id.rlBanner), 1);

        // The icons are set to reflect the static mode rather than a fixed default, so reopening
        // the screen shows the mode picked last.
        if (statusMode.equals("STATUS_NORMAL")) {
            uiBinding.imgWab.setImageResource(R.drawable.wab_selected);
            uiBinding.imgBwab.setImageResource(R.drawable.bwab);
        } else {
            uiBinding.imgWab.setImageResource(R.drawable.wab);
            uiBinding.imgBwab.setImageResource(R.drawable.bwab_selected);
        }

        // All four views share this activity's onClick, which tells them apart by view ID.
        uiBinding.imgSavedStatus.setOnClickListener(this);
        uiBinding.imgWab.setOnClickListener(this);
        uiBinding.imgBwab.setOnClickListener(this);
        uiBinding.menu.setOnClickListener(this);
    }

    // Checks whether a package is installed on the device
    private static boolean isApplicationInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is the only path to false; the returned info is never read.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public final void checkSavedFolder() {
        CharSequence waUri = sharedPrefs.getWaUri();
        // Android 11 (API 30) and later need a stored folder grant before anything can be listed,
        // while older versions build the tabs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Tabs are only set up once a WhatsApp folder URI is stored
            if (waUri.length() != 0) {
                setupTabs();
            }
            // Nothing granted yet: ask for the folder; onActivityResult builds the tabs.
            if (waUri.length() == 0) {
                requestStatusFolder();
            }
        } else {
            setupTabs();
        }
    }

    /**
     * Matched in onActivityResult so that results from other requests are ignored.
     */
    public static final int REQUEST_STATUS_FOLDER = 1001;
    /**
     * The folder to grant on Android 11+: Android/media holds both com.whatsapp and
     * com.whatsapp.w4b, so one grant serves both apps.
     */
    public static final String STATUS_FOLDER_ID = "primary:Android/media";

    // Asks the user, through the system folder picker, for read access to Android/media.
    public final void requestStatusFolder() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The picker opens at Android/media on the primary external-storage provider, so the user
        // only has to confirm it.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", STATUS_FOLDER_ID));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        Toast.makeText(getApplicationContext(), "Allow the Android/media folder to see statuses", Toast.LENGTH_LONG).show();
        try {
            // If no activity handles the picker, the exception is only logged, and the screen
            // stays without tabs.
            startActivityForResult(intent, REQUEST_STATUS_FOLDER);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Keeps the granted folder: "wa_uri" is the tree the fragments walk, "wa" and "wb" mark both
    // apps' folders as granted (both lie under it). Then the tabs are built.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_STATUS_FOLDER) {
            return;
        }
        // A cancelled picker, or one that returns no data, yields null and takes the rejection
        // path below.
        Uri treeUri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // Only a tree whose document ID is exactly "primary:Android/media" is accepted; a
        // subfolder such as "primary:Android/media/x" gets the toast, and no new request is made.
        if (treeUri == null || !DocumentsContract.isTreeUri(treeUri)
                || !STATUS_FOLDER_ID.equals(DocumentsContract.getTreeDocumentId(treeUri))) {
            Toast.makeText(getApplicationContext(), "Please allow the Android/media folder", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Persisting the read grant keeps access across restarts; if this throws, the URI is
            // still stored below.
            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        String granted = treeUri.toString();
        // All three keys receive the same tree URI, written in one apply.
        sharedPrefs.editor.putString("wa_uri", granted).putString("wa", granted).putString("wb", granted).apply();
        setupTabs();
    }


    // Gets the latest saved file from the appropriate storage directory
    public final File getLatestSavedFile() {
        File mediaStorageDir;
        VideoShareHelper.getAppMediaDir(getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For a package p this gives "<external storage>/Android/media/p/GbVersion2022/", the
            // same folder the download callbacks write into.
            var path = Environment.getExternalStorageDirectory().toString()
                    + "/Android/media/" + getApplicationContext().getPackageName() + "/GbVersion2022/";
            mediaStorageDir = new File(path);
        } else {
            //noinspection deprecation
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbVersion2022");
        }

        if (mediaStorageDir.exists()) {
            // The filter keeps only regular files, and listFiles returns null if the folder cannot
            // be read, which the null check below covers.
            File[] files = mediaStorageDir.listFiles(File::isFile);
            File latestFile = null;
            long lastModifiedTime = Long.MIN_VALUE;

            if (files != null) {
                for (File file : files) {
                    // Strict greater-than keeps the first file seen on a tie; for times 100, 300
                    // and 200 the loop ends holding the file stamped 300, and an empty folder
                    // returns null.
                    if (file.lastModified() > lastModifiedTime) {
                        lastModifiedTime = file.lastModified();
                        latestFile = file;
                    }
                }
            }
            return latestFile;
        } else {
            return null;
        }
    }

    /**
     * The page count comes from the constructor; getItem maps a position to a fresh fragment and getCount
     * reports that count.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public int tabCount;

        /**
         * The count is taken once here, so tabs added later do not change the number of pages.
         */
        public TabPagerAdapter(Context context, FragmentManager asf, int TabCount) {
            super(asf);
            tabCount = TabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a new fragment: 0 gives images, 1 gives videos, and any other
            // position falls back to images.
            return switch (position) {
                case 0 -> {
                    logScreen("images");
                    yield new USRFragmentImage(); // First fragment
                }
                case 1 -> {
                    logScreen("videos");
                    yield new USRFragmentVideo(); // Second fragment
                }
                default -> {
                    logScreen("images");
                    yield new USRFragmentImage(); // Default case
                }
            };
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    public final void setupTabs() {
        //add 2 tabs
        TabLayout.Tab imagesTab = tabLayout.newTab();
        imagesTab.setText("Images");
        // A tab is selected only when the layout is still empty: on a first run the images tab is
        // added at count 0 and selected, and the videos tab is added at count 1 and is not
        // selected.
        tabLayout.addTab(imagesTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab videosTab = tabLayout.newTab();
        videosTab.setText("Videos");
        tabLayout.addTab(videosTab, tabLayout.getTabCount() == 0);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Together with the tab-selected listener below, this keeps both sides in step: swiping
        // moves the tab indicator, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        FragmentManager asf = getSupportFragmentManager();

        // Passes the current tab count as the page count, which is 2 after the first run of the
        // code above.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(activity, asf, tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    }


    // Copies the status into the app's save folder
    @Override
    public void onImageDownloadClicked(String mediaPath, String mediaPathName) {
        {
            VideoShareHelper.getAppMediaDir(getPackageName());

            File f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                var path = Environment.getExternalStorageDirectory().toString()
                        + "/Android/media/" + getApplicationContext().getPackageName() + "/GbVersion2022/";

                f = new File(path);
            } else {
                //noinspection deprecation
                f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbVersion2022");
            }

            // If mkdirs fails, opening the output stream throws and the catch reports it with a
            // toast.
            if (!f.exists()) {
                f.mkdirs();
            }
            File file = new File(f, mediaPathName);
            File file2 = new File(file.toString());
            // Asks for write permission for all users, not just the owner; the boolean result is
            // not checked.
            file2.setWritable(true, false);
            // mediaPath is parsed as a content URI and read through the content resolver, so it
            // must be a URI string rather than a file path.
            try (InputStream inputStream = getApplicationContext().getContentResolver().openInputStream(Uri.parse(mediaPath));
                 OutputStream out = new FileOutputStream(file2)) {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes actually read from the 1 KB buffer.
                while ((len = inputStream.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                inputStream.close();

                Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();

                // The scan target is the newest file in the save folder by modification time,
                // which is the copy just written unless another file there carries a later time.
                File m = getLatestSavedFile();
                // String.valueOf turns a missing file into the text "null", so scanFile always
                // receives a one-element array.
                String valPath = String.valueOf(null != m ? m.getAbsolutePath() : null);
                //MediaScannerConnection
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{valPath},
                        null, StatusScanListener.INSTANCE);
            } catch (IOException e) {
                // Covers a failed open of either stream as well as read or write errors; a toast
                // tells of it and the partial copy is removed.
                e.printStackTrace();
                // Removes whatever part of the copy was written, so a failed save leaves no
                // truncated file behind.
                file2.delete();
                Toast.makeText(getApplicationContext(), "Unable to save", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onVideoClicked(String mediaPath, String encodedUrl, String type, String mediaPathName) {
        // Hands the ad manager a StatusSaverPreviewLauncher built from the clicked item's path,
        // encoded URL, type and name.
        AdManager.getInstance().showAd(this,
                new StatusSaverPreviewLauncher(activity, mediaPath, encodedUrl,
                        type, mediaPathName));
    }

    public final ActivityUsrStatusSaverBinding getUiBinding() {
        return uiBinding;
    }

    @Override
    public void onImageClicked(String mediaPath, String encodedUrl, String type, String mediaPathName) {
        // Images use StatusSaverPreviewHandler instead of the video launcher but pass the same
        // four values.
        AdManager.getInstance().showAd(this,
                new StatusSaverPreviewHandler(activity, mediaPath, encodedUrl,
                        type, mediaPathName));
    }

    @Override
    public void onClick(View view) {
        // A null view maps to a null id, which fails every comparison below, so nothing happens.
        Integer id = view != null ? view.getId() : null;
        // The nesting checks menu first, then saved status, then the two mode icons: menu finishes
        // the activity, and saved status goes through the ad manager with a StatusSaverOpener.
        if (id == null || id != getUiBinding().menu.getId()) {
            if (id == null || id != getUiBinding().imgSavedStatus.getId()) {
                if (id == null || id != getUiBinding().imgWab.getId()) {
                    if (id != null && id == getUiBinding().imgBwab.getId()) {
                        getUiBinding().imgWab.setImageResource(R.drawable.wab);
                        getUiBinding().imgBwab.setImageResource(R.drawable.bwab_selected);
                        // statusMode is set before both refresh calls, and the icons are swapped
                        // so the selected drawable marks the chosen mode.
                        statusMode = "STATUS_BUSINESS";
                        USRFragmentImage.Companion.updateList();
                        USRFragmentVideo.Companion.refreshList();
                    }
                } else {
                    getUiBinding().imgWab.setImageResource(R.drawable.wab_selected);
                    getUiBinding().imgBwab.setImageResource(R.drawable.bwab);
                    // Mirror of the branch above: the other icon gets the selected drawable, the
                    // mode returns to STATUS_NORMAL, and both lists are refreshed.
                    statusMode = "STATUS_NORMAL";
                    USRFragmentImage.Companion.updateList();
                    USRFragmentVideo.Companion.refreshList();
                }
            } else {
                AdManager.getInstance().showAd(this, new StatusSaverOpener(this));
            }
        } else {
            finish();
        }
    }


    /**
     * Same copy as onImageDownloadClicked, but this catch takes any Exception, so runtime failures
     * are also reported.
     */
    @Override
    public void onDownloadClicked(String mediaPath, String mediaPathName) {
        VideoShareHelper.getAppMediaDir(getPackageName());
        File f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            var path = Environment.getExternalStorageDirectory().toString()
                    + "/Android/media/" + getApplicationContext().getPackageName() + "/GbVersion2022/";

            f = new File(path);
        } else {
            //noinspection deprecation
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbVersion2022");
        }

        // If mkdirs fails, opening the output stream below throws, and the catch then reports the
        // failure.
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(f, mediaPathName);

        File file2 = new File(file.toString());
        file2.setWritable(true, false);
        // Both streams are opened in the resources header, so a failure to open either one also
        // goes to the catch and is reported with the toast.
        try (InputStream inputStream = getApplicationContext().getContentResolver().openInputStream(Uri.parse(mediaPath));
             OutputStream out = new FileOutputStream(file2)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            inputStream.close();
            Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
            // As in the image save, the media scanner is pointed at the newest file in the folder,
            // not at file2 directly.
            File m = getLatestSavedFile();
            String valPath = String.valueOf(null != m ? m.getAbsolutePath() : null);
            //MediaScannerConnection
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{valPath},
                    null, StatusScanListener.INSTANCE);

        } catch (Exception e) {
            e.printStackTrace();
            // Runs for any exception, so a save that fails midway never leaves a partial file
            // behind.
            file2.delete();
            Toast.makeText(getApplicationContext(), "Unable to save", Toast.LENGTH_SHORT).show();
        }
    }

}
