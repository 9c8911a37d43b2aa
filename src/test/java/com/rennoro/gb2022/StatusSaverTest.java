/*
 * Exercises the status saver against real files on Robolectric's external storage. setUp writes an
 * image, a video and a .nomedia file into each package's .Statuses folder, installs both packages
 * and registers the documents provider that serves the Android/media tree. Tests open the saver,
 * answer its folder request with the tree URI, and then read the image and video fragments' lists
 * through their static RecyclerView accessors. Saving, previewing, sharing and deleting are
 * checked by the bytes that land in the GbVersion2022 folder and by the intents that are started.
 * The saver's static mode and variant, the ad gate and the preferences file outlive a test, so
 * setUp resets them.
 */
package com.rennoro.gb2022;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.ui.activities.statussaver.USRSavedStatusActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusPreviewActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;
import com.rennoro.gb2022.ui.fragments.USRFragmentImage;
import com.rennoro.gb2022.ui.fragments.USRFragmentSavedImage;
import com.rennoro.gb2022.ui.fragments.USRFragmentSavedVideo;
import com.rennoro.gb2022.ui.fragments.USRFragmentVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.listeners.AdManager;
import externalstorage.ExternalStorageDocumentsProvider;
import models.MediaItem;

/** Status saver: real files in both apps' .Statuses folders, read through the Android/media grant. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the conscrypt-android AAR's classes have no native library on the JVM
public class StatusSaverTest
{
    /**
     * Status folders of the two packages, relative to external storage. The files written here are
     * the only ones the lists may show.
     */
    static final String WA = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    static final String WB = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    /**
     * Tree URI for primary:Android/media under the provider's authority. This single grant covers
     * both status folders, which is why it is stored for both "wa" and "wb".
     */
    static final Uri MEDIA_TREE = DocumentsContract.buildTreeDocumentUri(
            ExternalStorageDocumentsProvider.AUTHORITY, "primary:Android/media");

    Context context;
    File ext;
    File saveDir;
    /**
     * Really encoded bytes, so saved copies are compared byte for byte and the player gets a
     * parseable file.
     */
    byte[] jpeg;
    byte[] mp4;

    @Before
    public void setUp() throws Exception
    {
        context = RuntimeEnvironment.getApplication();
        // The same file as the app's preferences. Clearing it drops any tree URI saved by an
        // earlier test, so the saver asks for the folder again.
        context.getSharedPreferences("GbVersion_2022", Context.MODE_MULTI_PROCESS).edit().clear().commit();
        // Static fields that survive between tests. The mode selects which folder is listed and
        // the prefix given to saved names.
        USRStatusSaverActivity.statusMode = "STATUS_NORMAL";
        USRStatusSaverActivity.appVariant = "";
        AdManager.instance = null;
        // Registers the provider under its authority so the content resolver can serve documents
        // below the tree URI.
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageDocumentsProvider.AUTHORITY;
        Robolectric.buildContentProvider(ExternalStorageDocumentsProvider.class).create(info);
        // With both packages installed, the saver reports the "both" variant.
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        ext = Environment.getExternalStorageDirectory();
        // Saved copies land under this app's own media folder, each named with the status mode as
        // a prefix.
        saveDir = new File(ext, "Android/media/" + context.getPackageName() + "/GbVersion2022");
        // A 4x4 red bitmap compressed to JPEG at quality 90. NATIVE graphics mode makes the
        // encoding produce real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
        // ISO base-media boxes: ftyp (isom) and an 8-byte mdat
        mp4 = new byte[] {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm',
                0, 0, 0, 16, 'm', 'd', 'a', 't', 1, 2, 3, 4, 5, 6, 7, 8};
        put(WA + "/wa_photo.jpg", jpeg);
        put(WA + "/wa_clip.mp4", mp4);
        // The .nomedia file sits among the statuses but is never listed, as the single-name lists
        // show.
        put(WA + "/.nomedia", new byte[0]);
        put(WB + "/wb_photo.jpg", jpeg);
        put(WB + "/wb_clip.mp4", mp4);
    }

    void install(String pkg)
    {
        // A bare PackageInfo is enough for the saver to count the package as installed. No
        // activity is needed.
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(pi);
    }

    File put(String path, byte[] data) throws Exception
    {
        // mkdirs creates the status folders on the first put. Files.write replaces a file that
        // already exists.
        File file = new File(ext, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the saver and answers its folder request with Android/media, as the picker would. */
    USRStatusSaverActivity openGrantedSaver()
    {
        // The saver asks for a folder with startActivityForResult. receiveResult answers as the
        // picker would, with read and persistable grant flags, and idle(100) lets the listing
        // load.
        USRStatusSaverActivity saver = Robolectric.buildActivity(USRStatusSaverActivity.class).setup().get();
        Intent ask = shadowOf(saver).getNextStartedActivityForResult().intent;
        shadowOf(saver).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(MEDIA_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        idle(100);
        return saver;
    }

    static List<String> names(RecyclerView list)
    {
        List<String> names = new ArrayList<>();
        // A hidden list, or one with no adapter yet, counts as empty, so "no statuses" reads as an
        // empty list. Names come back in adapter order.
        if (list.getVisibility() == View.VISIBLE && list.getAdapter() != null)
        {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            {
                names.add(item(list, i).getFileName());
            }
        }
        return names;
    }

    static MediaItem item(RecyclerView list, int position)
    {
        // The four adapter types keep their items separately. The last branch casts without a
        // check, so any other adapter type throws ClassCastException.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof adapters.StatusImageAdapter) return ((adapters.StatusImageAdapter) adapter).getItems().get(position);
        if (adapter instanceof adapters.StatusVideoAdapter) return ((adapters.StatusVideoAdapter) adapter).getItems().get(position);
        if (adapter instanceof adapters.SavedImageAdapter) return ((adapters.SavedImageAdapter) adapter).getItems().get(position);
        return ((adapters.SavedVideoAdapter) adapter).getItems().get(position);
    }

    /** The laid-out row of the first item (lists here hold one item per app). */
    static View row(RecyclerView list)
    {
        // Exact 320x470 specs lay out at least the first row. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    static Intent tap(Activity activity, View view, Class<?> expected)
    {
        AdManager.getInstance().lastShowTime = 0; // past the ad gate's 700 ms throttle
        view.performClick();
        idle(0);
        // The throttle is cleared and the looper idled, so the gate's callback has already started
        // the screen that is checked here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openingBeforeTheFolderIsGrantedAsksForAndroidMediaFirst()
    {
        USRStatusSaverActivity saver = Robolectric.buildActivity(USRStatusSaverActivity.class).setup().get();
        // With no stored grant there are no tabs yet. The request is an OPEN_DOCUMENT_TREE whose
        // initial URI points at primary:Android/media.
        assertEquals(0, saver.tabLayout.getTabCount());
        Intent ask = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());
        Uri initial = ask.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        assertEquals("primary:Android/media", DocumentsContract.getDocumentId(initial));

        // a wrong folder is refused and nothing is stored
        Uri dcim = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsProvider.AUTHORITY, "primary:DCIM");
        shadowOf(saver).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(dcim));
        assertEquals("Please allow the Android/media folder", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saver.tabLayout.getTabCount());

        // The tree is accepted here even without grant flags. The same URI is stored for both apps
        // and persisted, two tabs appear, and in STATUS_NORMAL the image list shows only the
        // regular package's photo.
        shadowOf(saver).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(MEDIA_TREE));
        idle(100);
        assertEquals(MEDIA_TREE.toString(), saver.sharedPrefs.getWaUri());
        assertEquals(MEDIA_TREE.toString(), permissions.FolderPermissions.getSavedUri("wa"));
        assertEquals(MEDIA_TREE.toString(), permissions.FolderPermissions.getSavedUri("wb"));
        assertEquals(MEDIA_TREE, context.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(2, saver.tabLayout.getTabCount());
        assertEquals(List.of("wa_photo.jpg"), names(USRFragmentImage.Companion.getRecyclerView()));
    }

    @Test
    public void listsStatusImagesAndVideosThroughTheGrantedTree()
    {
        openGrantedSaver();
        // With both packages present the variant is "both". Each item keeps its real File and a
        // content URI from the provider.
        assertEquals("both", USRStatusSaverActivity.appVariant);
        RecyclerView images = USRFragmentImage.Companion.getRecyclerView();
        assertEquals(List.of("wa_photo.jpg"), names(images));
        MediaItem item = item(images, 0);
        assertEquals(new File(ext, WA + "/wa_photo.jpg"), item.file);
        assertEquals("content", item.uri.getScheme());
        assertEquals(List.of("wa_clip.mp4"), names(USRFragmentVideo.Companion.getRecyclerView()));
    }

    @Test
    public void switchingToBusinessShowsOnlyBusinessStatuses()
    {
        USRStatusSaverActivity saver = openGrantedSaver();
        // imgBwab switches the mode to STATUS_BUSINESS and reloads both lists from the w4b folder.
        // imgWab switches back to the regular folder.
        saver.getUiBinding().imgBwab.performClick();
        assertEquals("STATUS_BUSINESS", USRStatusSaverActivity.statusMode);
        assertEquals(List.of("wb_photo.jpg"), names(USRFragmentImage.Companion.getRecyclerView()));
        assertEquals(List.of("wb_clip.mp4"), names(USRFragmentVideo.Companion.getRecyclerView()));
        saver.getUiBinding().imgWab.performClick();
        assertEquals(List.of("wa_photo.jpg"), names(USRFragmentImage.Companion.getRecyclerView()));
        assertEquals(List.of("wa_clip.mp4"), names(USRFragmentVideo.Companion.getRecyclerView()));
    }

    @Test
    public void downloadFromTheListSavesAPrefixedCopy() throws Exception
    {
        USRStatusSaverActivity saver = openGrantedSaver();
        View button = row(USRFragmentImage.Companion.getRecyclerView()).findViewById(R.id.btnDownload);
        // The list's download button copies the file as the mode prefix plus the original name,
        // here STATUS_NORMAL_wa_photo.jpg, and then hides itself.
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(saveDir, "STATUS_NORMAL_wa_photo.jpg").toPath()));

        // After the switch, the prefix follows the new mode, giving STATUS_BUSINESS_wb_clip.mp4.
        saver.getUiBinding().imgBwab.performClick();
        row(USRFragmentVideo.Companion.getRecyclerView()).findViewById(R.id.btnDownload).performClick();
        assertArrayEquals(mp4, Files.readAllBytes(new File(saveDir, "STATUS_BUSINESS_wb_clip.mp4").toPath()));
    }

    @Test
    public void anAlreadySavedStatusHidesItsDownloadButton() throws Exception
    {
        // A copy already stored under the prefixed name hides only that row's button. The video
        // has not been saved, so its row keeps its button.
        put("Android/media/" + context.getPackageName() + "/GbVersion2022/STATUS_NORMAL_wa_photo.jpg", jpeg);
        openGrantedSaver();
        assertEquals(View.GONE, row(USRFragmentImage.Companion.getRecyclerView()).findViewById(R.id.btnDownload).getVisibility());
        assertEquals(View.VISIBLE, row(USRFragmentVideo.Companion.getRecyclerView()).findViewById(R.id.btnDownload).getVisibility());
    }

    @Test
    public void previewAStatusImageAndSaveIt() throws Exception
    {
        USRStatusSaverActivity saver = openGrantedSaver();
        // Tapping the image opens the preview with the file path, type "status" and the prefixed
        // name it would be saved under.
        Intent open = tap(saver, row(USRFragmentImage.Companion.getRecyclerView()).findViewById(R.id.imgImage),
                USRStatusPreviewActivity.class);
        assertEquals(new File(ext, WA + "/wa_photo.jpg").getPath(), open.getStringExtra("path"));
        assertEquals("status", open.getStringExtra("type"));
        assertEquals("STATUS_NORMAL_wa_photo.jpg", open.getStringExtra("name"));

        USRStatusPreviewActivity preview = Robolectric.buildActivity(USRStatusPreviewActivity.class, open).setup().get();
        // A status preview hides delete and, for an image, the player. Its download writes the
        // same prefixed copy and then hides itself.
        assertEquals(View.GONE, preview.uiBinding.imgDelete.getVisibility());
        assertEquals(View.GONE, preview.uiBinding.playerView.getVisibility());
        preview.getBtnDownload().performClick();
        assertEquals(View.GONE, preview.getBtnDownload().getVisibility());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(saveDir, "STATUS_NORMAL_wa_photo.jpg").toPath()));
    }

    @Test
    public void previewAStatusVideoPlaysItInThePlayer() throws Exception
    {
        USRStatusSaverActivity saver = openGrantedSaver();
        Intent open = tap(saver, row(USRFragmentVideo.Companion.getRecyclerView()).findViewById(R.id.imgImage),
                USRStatusPreviewActivity.class);
        // The video preview gets a "uri" extra ending in the clip's .mp4 name and starts the
        // player with playWhenReady set.
        assertTrue(open.getStringExtra("uri").endsWith(".mp4"));
        ActivityController<USRStatusPreviewActivity> shown = Robolectric.buildActivity(USRStatusPreviewActivity.class, open).setup();
        USRStatusPreviewActivity preview = shown.get();
        assertEquals(View.VISIBLE, preview.uiBinding.playerView.getVisibility());
        assertNotNull(preview.getPlayer());
        assertTrue(preview.getPlayer().getPlayWhenReady());
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        shown.pause().stop().destroy(); // the back press released the player already

        // closed without the back press: the player is released all the same
        USRStatusPreviewActivity rotated = Robolectric.buildActivity(USRStatusPreviewActivity.class, open).setup().pause().stop().destroy().get();
        // The player's playback thread ends once the player is released. join waits up to 5 s,
        // after which the thread must no longer be alive.
        Thread playback = rotated.getPlayer().getPlaybackLooper().getThread();
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    @Test
    public void oneAppWithoutAStatusesFolderShowsNoStatuses() throws Exception
    {
        // The regular folder is emptied and removed, and w4b is uninstalled. The variant becomes
        // "wa", and with no .Statuses folder the video list is empty.
        for (File status : new File(ext, WA).listFiles()) status.delete();
        new File(ext, WA).delete();
        shadowOf(context.getPackageManager()).removePackage("com.whatsapp.w4b");
        openGrantedSaver();
        assertEquals("wa", USRStatusSaverActivity.appVariant);
        assertEquals(List.of(), names(USRFragmentVideo.Companion.getRecyclerView()));

        // This is the reverse case: only w4b is installed and its folder is gone, which gives "wb"
        // and an empty list. The grant stored by the first open lets this second saver load
        // without a new folder request.
        for (File status : new File(ext, WB).listFiles()) status.delete();
        new File(ext, WB).delete();
        shadowOf(context.getPackageManager()).removePackage("com.whatsapp");
        install("com.whatsapp.w4b");
        Robolectric.buildActivity(USRStatusSaverActivity.class).setup();
        idle(100);
        assertEquals("wb", USRStatusSaverActivity.appVariant);
        assertEquals(List.of(), names(USRFragmentVideo.Companion.getRecyclerView()));
    }

    @Test
    public void savedScreenListsSavedStatusesOfTheChosenApp() throws Exception
    {
        USRStatusSaverActivity saver = openGrantedSaver();
        // Saves the regular photo, the w4b photo and the regular video. A PNG is then dropped
        // straight into the save folder, and the saved screen must list it as well.
        row(USRFragmentImage.Companion.getRecyclerView()).findViewById(R.id.btnDownload).performClick();
        saver.getUiBinding().imgBwab.performClick();
        row(USRFragmentImage.Companion.getRecyclerView()).findViewById(R.id.btnDownload).performClick();
        saver.getUiBinding().imgWab.performClick();
        row(USRFragmentVideo.Companion.getRecyclerView()).findViewById(R.id.btnDownload).performClick();
        put("Android/media/" + context.getPackageName() + "/GbVersion2022/STATUS_NORMAL_wa_shot.png", jpeg);

        Intent open = tap(saver, saver.getUiBinding().imgSavedStatus, USRSavedStatusActivity.class);
        USRSavedStatusActivity saved = Robolectric.buildActivity(USRSavedStatusActivity.class, open).setup().get();
        idle(100);
        // In STATUS_NORMAL the saved screen lists only names with that prefix: both regular
        // images, in any order, hence the Set comparison, and the one video.
        assertEquals(Set.of("STATUS_NORMAL_wa_photo.jpg", "STATUS_NORMAL_wa_shot.png"),
                Set.copyOf(names(USRFragmentSavedImage.Companion.getRecyclerView())));
        RecyclerView videos = USRFragmentSavedVideo.Companion.getRecyclerView();
        assertEquals(List.of("STATUS_NORMAL_wa_clip.mp4"), names(videos));
        // A saved video opens with type "saved" and a file URI pointing to the copy in the save
        // folder.
        Intent play = tap(saved, row(videos).findViewById(R.id.imgImage), USRStatusPreviewActivity.class);
        assertEquals("saved", play.getStringExtra("type"));
        assertEquals(Uri.fromFile(new File(saveDir, "STATUS_NORMAL_wa_clip.mp4")).toString(), play.getStringExtra("uri"));
        // On the saved screen, imgBwab lists only STATUS_BUSINESS_ copies. No business video was
        // saved, so the video list, read again through the same reference, is empty.
        saved.findViewById(R.id.imgBwab).performClick();
        assertEquals(List.of("STATUS_BUSINESS_wb_photo.jpg"), names(USRFragmentSavedImage.Companion.getRecyclerView()));
        assertEquals(List.of(), names(videos));
    }

    @Test
    public void previewShareAndDeleteASavedStatus() throws Exception
    {
        // A copy placed directly in the save folder appears on the saved screen. Its preview
        // receives the file path and type "saved".
        File kept = put("Android/media/" + context.getPackageName() + "/GbVersion2022/STATUS_NORMAL_wa_photo.jpg", jpeg);
        USRSavedStatusActivity saved = Robolectric.buildActivity(USRSavedStatusActivity.class).setup().get();
        idle(100);
        Intent open = tap(saved, row(USRFragmentSavedImage.Companion.getRecyclerView()).findViewById(R.id.imgImage),
                USRStatusPreviewActivity.class);
        assertEquals(kept.getPath(), open.getStringExtra("path"));
        assertEquals("saved", open.getStringExtra("type"));

        USRStatusPreviewActivity preview = Robolectric.buildActivity(USRStatusPreviewActivity.class, open).setup().get();
        // Saved items offer no download button.
        assertEquals(View.GONE, preview.getBtnDownload().getVisibility());
        // Share starts a chooser whose inner send intent streams the file through the app's
        // ".provider" authority. Reading that URI returns the original JPEG bytes.
        preview.uiBinding.imgShare.performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(context.getPackageName() + ".provider", shared.getAuthority());
        assertArrayEquals(jpeg, context.getContentResolver().openInputStream(shared).readAllBytes());

        // Delete asks for confirmation first. txtPositive removes the file, shows a toast and
        // finishes the preview.
        preview.uiBinding.imgDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtPositive).performClick();
        assertFalse(kept.exists());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }
}
