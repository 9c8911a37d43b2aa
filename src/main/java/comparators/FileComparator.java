/*
 * Orders files by last-modified time, oldest first, and breaks ties by name so files with equal
 * times still sort in a fixed order.
 */
package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Oldest first by last-modified time (then by name), so a reversed list shows the newest first.
 */
public class FileComparator implements Comparator<File>
{
    @Override
    public int compare(File first, File second)
    {
        // A file that does not exist reports 0 from lastModified and so sorts first.
        int byTime = Long.compare(first.lastModified(), second.lastModified());
        return byTime != 0 ? byTime : first.getName().compareTo(second.getName());
    }
}
