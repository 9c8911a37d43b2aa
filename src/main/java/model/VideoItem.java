/*
 * A plain mutable holder with public fields and a no-argument constructor; each field starts null
 * or 0 until set.
 */
package model;

/**
 * One video on the device or one finished part: its title, file path, length in milliseconds and
 * the file's last-modified time as text.
 */
public class VideoItem
{
    public String VideoName;
    public String VideoPath;
    public long VideoDuration;
    public String LastModifyDate;

    public VideoItem()
    {
    }
}
