// Stand-in for the phone's media store (the "media" provider behind MediaStore.Video), which Robolectric lacks: answers the video table's query over the real files on the emulated storage.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves content://media/external/video/media: one row per video file found under the external
 * storage directory, with _id, _data, title, duration (ms), width, height and resolution read from
 * the file itself (MP4/3GP through org.mp4parser; other containers get no duration or size, as a
 * scanner that cannot parse them would leave). Other paths, filters and writes are not served.
 */
public class VideoMediaProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    static final String[] COLUMNS = {"_id", "_data", "title", "duration", "width", "height", "resolution"};
    static final List<String> EXTENSIONS = Arrays.asList("mp4", "m4v", "3gp", "3g2", "mkv", "webm", "f4v", "mov");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 3 || !"video".equals(segments.get(1)) || !"media".equals(segments.get(2))) {
            return null;
        }
        if (selection != null || sortOrder != null) {
            throw new UnsupportedOperationException("this media store stand-in serves only the unfiltered video query");
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        long id = 1;
        for (File file : files) {
            Object[] values = describe(id++, file);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                int index = Arrays.asList(COLUMNS).indexOf(columns[i]);
                row[i] = index >= 0 ? values[index] : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                String name = child.getName();
                int dot = name.lastIndexOf('.');
                if (dot > 0 && EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    out.add(child);
                }
            }
        }
    }

    /** One row in COLUMNS order. */
    private static Object[] describe(long id, File file) {
        String name = file.getName();
        String title = name.substring(0, name.lastIndexOf('.'));
        Long duration = null;
        Integer width = null;
        Integer height = null;
        try (IsoFile iso = new IsoFile(file)) {
            if (iso.getMovieBox() != null) {
                MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
                duration = header.getDuration() * 1000 / header.getTimescale();
                for (TrackBox track : iso.getMovieBox().getBoxes(TrackBox.class)) {
                    if ("vide".equals(track.getMediaBox().getHandlerBox().getHandlerType())) {
                        TrackHeaderBox trackHeader = track.getTrackHeaderBox();
                        width = (int) trackHeader.getWidth();
                        height = (int) trackHeader.getHeight();
                        break;
                    }
                }
            }
        } catch (Exception | AssertionError notIso) {
            // Not an ISO media file: listed without duration and size.
        }
        String resolution = width != null && height != null ? width + "x" + height : null;
        return new Object[] {id, file.getAbsolutePath(), title, duration, width, height, resolution};
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/video";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only media store stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store stand-in");
    }
}
