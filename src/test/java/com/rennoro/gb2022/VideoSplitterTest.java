/*
 * Runs the video splitter flow under Robolectric on a real 12 second MP4, copied from test
 * resources into external storage. The flow covers listing through a registered media provider,
 * choosing a split length, cutting parts on another thread, previewing, selecting, sharing and
 * deleting. setUp stores app_details with adsEnabled 0, rebuilds the ad manager with lastShowTime
 * 0, empties the static VideoShareHelper.videoList and registers VideoMediaProvider before any
 * screen queries it. cutParts polls with real sleeps plus looper idles, because the cut runs off
 * the main thread and posts its results back. Started activities are read back with next or chosen
 * and built by hand.
 */
package com.rennoro.gb2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;

import app.listeners.AdManager;
import app.util.VideoShareHelper;
import mediastore.VideoMediaProvider;
import model.VideoItem;

/** Video splitter: list, pick, cut, preview, select, share and discard, on a real 12 s, 32x32 MP4 with a key frame every 3 s. */
@RunWith(RobolectricTestRunner.class)
public class VideoSplitterTest
{
    /**
     * Length of the test clip in ms; the cut parts must add up to it.
     */
    static final long CLIP_MS = 12000;
    /**
     * Copy of the resource clip in the external Movies folder, rewritten before each test.
     */
    private File clip;

    @Before
    public void setUp() throws Exception
    {
        // commit writes the app_details JSON synchronously, so screens read it on their first
        // launch.
        ApplicationClassHero.prefs.edit().clear().putString("app_details", "{\"adsEnabled\":\"0\"}").commit();
        // The ad gate drops calls within 700 ms (wall clock) of the last one, counted from its creation.
        AdManager.instance = null;
        AdManager.getInstance().lastShowTime = 0;
        // videoList is static and the cut fills it, so it is replaced to keep parts from an
        // earlier test out of the counts.
        VideoShareHelper.videoList = new ArrayList<>();
        clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/video/clip.mp4")) {
            // REPLACE_EXISTING lets the copy run again over the file left by the previous test.
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Registers the provider under its authority so the list screen's queries reach it; a test
        // can register a subclass under the same authority to replace it.
        Robolectric.setupContentProvider(VideoMediaProvider.class, VideoMediaProvider.AUTHORITY);
    }

    static void idle(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void tap(View view)
    {
        // Asserts that a listener ran, then drains posted work such as activity starts.
        assertTrue(view.performClick());
        idle(0);
    }

    static Intent next(Activity from, Class<?> screen)
    {
        // Pops the next started intent and checks that it targets the given screen class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The intent handed to the share chooser that the screen opened. */
    static Intent chosen(Activity from)
    {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The inner intent wrapped by the chooser holds the type, target package and streams.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static View item(RecyclerView list, int position)
    {
        // Lays the list out at 480 by 800 without scrolling, so only rows that fit in that height
        // get a holder; any other position has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Intent partsIntent(String path)
    {
        // Makes sure the VideoSplitter5/videos folder exists under app files before the parts
        // screen starts. The extras ask for 10 second parts of the 12 second clip.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "VideoSplitter5/videos").mkdirs();
        return new Intent().putExtra("videoPath", path).putExtra("videoDuration", CLIP_MS).putExtra("videoSplitTime", 10000);
    }

    /** Cuts the clip into 10 s parts and waits for the share button that marks the end. */
    VideoSpitedActivity cutParts() throws InterruptedException
    {
        VideoSpitedActivity parts = Robolectric.buildActivity(VideoSpitedActivity.class, partsIntent(clip.getPath())).setup().get();
        // Up to 500 rounds of 20 ms give the cut about 10 seconds. Each idle runs the callbacks it
        // posted, and the share button becoming visible marks the end.
        for (int i = 0; i < 500 && parts.shareButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(View.VISIBLE, parts.shareButton.getVisibility());
        return parts;
    }

    static long durationMs(String path) throws Exception
    {
        Track track = MovieCreator.build(path).getTracks().get(0);
        // Track duration in timescale units, multiplied by 1000 before dividing so milliseconds
        // are not truncated away: 27000 units at a timescale of 3000 give 9000 ms.
        return track.getDuration() * 1000 / track.getTrackMetaData().getTimescale();
    }

    /** The media store stand-in, keeping the cursor that it answered with. */
    public static class KeptCursorProvider extends VideoMediaProvider
    {
        /**
         * Overwritten on every query, so the test can check that the list screen closed the cursor
         * it got.
         */
        static Cursor answered;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
        {
            return answered = super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void listsTheStoredVideosAndATapOpensTheSplitter()
    {
        // Re-registers the authority with the subclass so the answered cursor can be inspected.
        Robolectric.setupContentProvider(KeptCursorProvider.class, VideoMediaProvider.AUTHORITY);
        AllVideoActivity all = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        assertTrue(KeptCursorProvider.answered.isClosed());
        assertEquals(1, all.videoList.size());
        assertEquals(CLIP_MS, all.videoList.get(0).VideoDuration);
        assertEquals(View.GONE, all.emptyView.getVisibility());
        tap(item(all.recyclerView, 0));
        Intent intent = next(all, VideoSplittingActivity.class);
        assertEquals(clip.getPath(), intent.getStringExtra("videoPath"));
        // get returns the boxed extra, and CLIP_MS boxes to Long, so this passes only if the
        // duration was put as a long.
        assertEquals(CLIP_MS, intent.getExtras().get("videoDuration"));
    }

    @Test
    public void aVideoUnder20sOffersOnly10sAndSplitOpensTheParts()
    {
        Intent in = new Intent().putExtra("videoPath", clip.getPath()).putExtra("videoDuration", CLIP_MS);
        VideoSplittingActivity splitting = Robolectric.buildActivity(VideoSplittingActivity.class, in).setup().get();
        // Opening the picker enables only lengths the 12 second clip can hold: 10 seconds, not 20
        // or 30.
        splitting.selectTimeLayout.performClick();
        assertTrue(splitting.tv10.isEnabled());
        assertFalse(splitting.tv20.isEnabled());
        assertFalse(splitting.tv30.isEnabled());
        splitting.tv10.performClick();
        assertEquals("10 Seconds", splitting.selectedText.getText().toString());
        tap(splitting.splitButton);
        Intent parts = next(splitting, VideoSpitedActivity.class);
        assertEquals(CLIP_MS, parts.getExtras().get("videoDuration"));
        // 10000 boxes to Integer here, so the split time must have been put as an int.
        assertEquals(10000, parts.getExtras().get("videoSplitTime"));
        // Splitting leaves pendingPath naming a directory that exists.
        assertTrue(new File(VideoShareHelper.pendingPath).isDirectory());
        splitting.backButton.performClick();
        assertTrue(splitting.isFinishing());
    }

    @Test
    public void leavingWithoutTheBackPressStopsTheProgressTicks()
    {
        Intent in = new Intent().putExtra("videoPath", clip.getPath()).putExtra("videoDuration", CLIP_MS);
        // Takes the screen through pause, stop and destroy without a back press; no tick runnable
        // may stay queued on its handler afterwards.
        VideoSplittingActivity splitting = Robolectric.buildActivity(VideoSplittingActivity.class, in).setup().pause().stop().destroy().get();
        assertFalse(splitting.handler.hasCallbacks(splitting.tickRunnable));
        VideoItem part = new VideoItem();
        part.VideoPath = clip.getPath();
        // The preview screen gets one entry in the shared list before it is built.
        VideoShareHelper.videoList.add(part);
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().pause().stop().destroy().get();
        assertFalse(preview.handler.hasCallbacks(preview.progressUpdater));
    }

    @Test
    public void cutsEveryPartAndTheLastEndsAtTheVideosEnd() throws Exception
    {
        VideoSpitedActivity parts = cutParts();
        // A 12 second clip with 10 second splits gives two parts, and the progress layout is
        // hidden once they are done.
        assertEquals(2, parts.totalParts);
        assertEquals(2, VideoShareHelper.videoList.size());
        assertEquals(2, parts.adapter.getItemCount());
        assertEquals(View.GONE, parts.progressLayout.getVisibility());
        // Key frames every 3 s: the first part ends at 9 s, where the last one starts, and that one
        // runs to the end of the 12 s video; the parts neither overlap nor leave a gap.
        assertEquals(9000, durationMs(parts.outputDir + "/clip1.mp4"));
        assertEquals(CLIP_MS, durationMs(parts.outputDir + "/clip1.mp4") + durationMs(parts.outputDir + "/clip2.mp4"));
    }

    @Test
    public void aFailedCutShowsTheFailureDialog() throws Exception
    {
        File broken = File.createTempFile("broken", ".mp4");
        // Eight bytes that are no valid MP4, so the cut fails; the loop waits up to about 10
        // seconds for the failure dialog.
        Files.write(broken.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        VideoSpitedActivity parts = Robolectric.buildActivity(VideoSpitedActivity.class, partsIntent(broken.getPath())).setup().get();
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Video Splitting Failed!", ((TextView) dialog.findViewById(R.id.tv_header)).getText().toString());
        // Cancel both dismisses the failure dialog and finishes the parts screen.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(parts.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPartOpensInThePreviewWhichSharesIt() throws Exception
    {
        VideoSpitedActivity parts = cutParts();
        // Row 1 opens the preview at position 1, so sharing from there sends clip2.mp4.
        tap(item(parts.recyclerView, 1));
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, next(parts, VideoPreviewActivity.class)).setup().get();
        assertEquals(1, preview.position);
        // Tapping the video hides the button bar.
        preview.videoLayout.performClick();
        assertEquals(View.GONE, preview.buttonsLayout.getVisibility());
        preview.shareButton.performClick();
        Intent send = chosen(preview);
        assertEquals("video/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("clip2.mp4"));
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aLongPressSelectsAndClicksThenToggle() throws Exception
    {
        VideoSpitedActivity parts = cutParts();
        View first = item(parts.recyclerView, 0);
        // A down event, 1000 ms of looper time so the long-press timeout passes, then an up with
        // the same down time: one long press on the first row.
        long down = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(1000);
        first.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
        // The finger lifting after the long press must not undo the selection.
        assertTrue(parts.isSelectionMode);
        assertEquals(1, parts.selectedVideos.size());
        // In selection mode a plain click adds the row, and its count badge shows the order it was
        // picked in, here 2.
        item(parts.recyclerView, 1).performClick();
        assertEquals(2, parts.selectedVideos.size());
        assertEquals("2", ((TextView) item(parts.recyclerView, 1).findViewById(R.id.tv_video_count)).getText().toString());
        // Back first leaves selection mode and clears the picks, without asking to delete.
        parts.onBackPressed();
        assertFalse(parts.isSelectionMode);
        assertEquals(0, parts.selectedVideos.size());
    }

    @Test
    public void sharingGoesToWhichWhatsAppIsInstalled() throws Exception
    {
        VideoSpitedActivity parts = cutParts();
        parts.shareButton.performClick();
        // With neither package installed, share only shows a toast.
        assertEquals("Whtzap Is Not Installed", ShadowToast.getTextOfLatestToast());
        install("com.whatsapp");
        // With only com.whatsapp installed, share targets it directly and sends just the one
        // selected part.
        item(parts.recyclerView, 0).performLongClick();
        parts.shareButton.performClick();
        Intent send = chosen(parts);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        install("com.whatsapp.w4b");
        // Back clears the selection, so with both packages installed share asks which to use;
        // tv_allow picks com.whatsapp.w4b and both parts are sent.
        parts.onBackPressed();
        parts.shareButton.performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("Choose wahtzup type", ((TextView) choose.findViewById(R.id.tv_header)).getText().toString());
        choose.findViewById(R.id.tv_allow).performClick();
        send = chosen(parts);
        assertEquals("com.whatsapp.w4b", send.getPackage());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    static void install(String pkg)
    {
        // A bare PackageInfo is enough for the shadow package manager to report that name as
        // installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void leavingAsksFirstAndDeletesTheParts() throws Exception
    {
        VideoSpitedActivity parts = cutParts();
        // Back with parts present asks first: cancel keeps the screen, and allow finishes it and
        // removes the output folder.
        parts.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete!", ((TextView) dialog.findViewById(R.id.tv_header)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(parts.isFinishing());
        parts.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_allow).performClick();
        assertTrue(parts.isFinishing());
        assertFalse(new File(parts.outputDir).exists());
    }
}
