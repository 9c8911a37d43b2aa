package media;

import android.content.Context;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * Maps a Uri to the real File behind it: a tree-document or document Uri of the external-storage
 * documents provider ("primary:Android/media/...") or a file:// Uri.
 */
public class FileResolver
{
    public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

    public static File resolve(Context context, Uri uri)
    {
        if (uri == null)
        {
            return null;
        }
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme))
        {
            // A file Uri without a path gives null rather than a File.
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || !EXTERNAL_STORAGE_AUTHORITY.equals(uri.getAuthority()))
        {
            return null;
        }
        // .../tree/<treeId>/document/<docId>, .../document/<docId> or .../tree/<treeId>
        List<String> segments = uri.getPathSegments();
        String documentId;
        // A tree Uri that also names a document uses the document id, which points at the item
        // itself rather than at the tree root.
        if (segments.size() >= 4 && "tree".equals(segments.get(0)) && "document".equals(segments.get(2)))
        {
            documentId = segments.get(3);
        }
        else if (segments.size() >= 2 && ("document".equals(segments.get(0)) || "tree".equals(segments.get(0))))
        {
            documentId = segments.get(1);
        }
        else
        {
            return null;
        }
        // An id without a colon is not in volume:path form and gives null.
        int colon = documentId.indexOf(':');
        if (colon < 0)
        {
            return null;
        }
        // For example, "primary:Android/media" yields "Android/media", while "primary:" yields an
        // empty string and so returns the storage root itself.
        String relative = documentId.substring(colon + 1);
        File base = Environment.getExternalStorageDirectory();
        return relative.isEmpty() ? base : new File(base, relative);
    }
}
