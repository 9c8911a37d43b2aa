/*
 * An immutable holder pairing a File with the name, path and Uri given at construction. file and
 * uri are public fields, while name and path are read through getters, and nothing checks that the
 * four agree.
 */
package models;

import android.net.Uri;

import java.io.File;

/**
 * One status or saved status: the real file, its name and path, and the Uri it is read through
 * (a tree-document Uri on Android 11+, a file Uri otherwise).
 */
public class MediaItem
{
    public final File file;
    public final Uri uri;
    private final String fileName;
    private final String path;

    public MediaItem(File file, String fileName, String path, Uri uri)
    {
        this.file = file;
        this.fileName = fileName;
        this.path = path;
        this.uri = uri;
    }

    public String getPath()
    {
        return path;
    }

    public String getFileName()
    {
        return fileName;
    }
}
