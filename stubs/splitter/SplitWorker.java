// Stand-in for Mp4Composer-android's Mp4ComposerEngine (not served here): cuts with org.mp4parser instead of MediaCodec.
package splitter;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the samples of every track between two times into a new MP4, without re-encoding. The
 * start moves back to the video's previous key frame (as Mp4Composer seeks to the previous sync
 * sample), so a part begins with a picture that decodes on its own; the end moves back the same
 * way, so a part ends where the next one starts. An end at or past the video's end is kept.
 * Setting cancelled stops the write; the caller then deletes the unfinished file.
 */
public class SplitWorker {
    public volatile boolean cancelled;

    /** Thrown out of the write once cancelled is set. */
    public static class CancelledException extends IOException {
        public CancelledException() {
            super("cancelled");
        }
    }

    public void cut(String srcPath, String destPath, long startMs, long endMs, SplitTask.ProgressListener listener) throws IOException {
        Movie source = MovieCreator.build(srcPath);
        List<Track> tracks = source.getTracks();
        try {
            if (tracks.isEmpty()) {
                throw new IOException("no tracks in " + srcPath);
            }
            if (endMs <= startMs) {
                throw new IOException("empty part " + startMs + ".." + endMs + " ms");
            }
            // Start and end times in seconds, each moved back to the key frame at or before it.
            double start = keyTimeAtOrBefore(tracks, startMs / 1000.0);
            double end = keyTimeAtOrBefore(tracks, endMs / 1000.0);
            Movie part = new Movie();
            part.setMatrix(source.getMatrix());
            for (Track track : tracks) {
                long[] durations = track.getSampleDurations();
                long timescale = track.getTrackMetaData().getTimescale();
                // Samples whose start lies in [start, end).
                int from = durations.length;
                int to = durations.length;
                long time = 0;
                for (int i = 0; i < durations.length; i++) {
                    double t = (double) time / timescale;
                    if (from == durations.length && t >= start - 1e-6) {
                        from = i;
                    }
                    if (t >= end - 1e-6) {
                        to = i;
                        break;
                    }
                    time += durations[i];
                }
                if (from < to) {
                    part.addTrack(new ClippedTrack(track, from, to));
                } else if ("vide".equals(track.getHandler())) {
                    throw new IOException("no video between " + startMs + " and " + endMs + " ms");
                }
            }
            if (part.getTracks().isEmpty()) {
                throw new IOException("nothing between " + startMs + " and " + endMs + " ms");
            }
            if (cancelled) {
                throw new CancelledException();
            }
            Container out = new DefaultMp4Builder().build(part);
            long total = 0;
            for (Box box : out.getBoxes()) {
                total += box.getSize();
            }
            try (FileOutputStream fos = new FileOutputStream(destPath); FileChannel channel = fos.getChannel()) {
                out.writeContainer(new ProgressChannel(channel, total, listener));
            }
            if (listener != null) {
                listener.onProgress(1.0);
            }
        } finally {
            for (Track track : tracks) {
                try {
                    track.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The earliest over the tracks with sync samples of syncTimeAtOrBefore. */
    private static double keyTimeAtOrBefore(List<Track> tracks, double time) {
        double key = time;
        for (Track track : tracks) {
            long[] sync = track.getSyncSamples();
            if (sync != null && sync.length > 0) {
                key = Math.min(key, syncTimeAtOrBefore(track, sync, time));
            }
        }
        return key;
    }

    /**
     * Time in seconds of the last sync sample (1-based numbers) that starts at or before time, or
     * time itself when no sample of the track starts after it (time is at the track's end).
     */
    private static double syncTimeAtOrBefore(Track track, long[] sync, double time) {
        long[] durations = track.getSampleDurations();
        long timescale = track.getTrackMetaData().getTimescale();
        double best = 0;
        long t = 0;
        int next = 0;
        for (int i = 0; i < durations.length; i++) {
            double sampleTime = (double) t / timescale;
            if (sampleTime > time + 1e-6) {
                return best;
            }
            if (next < sync.length && sync[next] == i + 1) {
                best = sampleTime;
                next++;
            }
            t += durations[i];
        }
        return time;
    }

    /** Counts the bytes written, reports the fraction done and stops once cancelled. */
    private class ProgressChannel implements WritableByteChannel {
        private final WritableByteChannel target;
        private final long total;
        private final SplitTask.ProgressListener listener;
        private long written;
        private int lastPercent = -1;

        ProgressChannel(WritableByteChannel target, long total, SplitTask.ProgressListener listener) {
            this.target = target;
            this.total = total;
            this.listener = listener;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            if (cancelled) {
                throw new CancelledException();
            }
            int n = target.write(src);
            written += n;
            // Progress here is the share of output bytes written, held below 1 until the final
            // call after the write, whereas Mp4Composer's engine reports the share of the duration
            // already encoded.
            int percent = total > 0 ? (int) Math.min(100, written * 100 / total) : 0;
            if (listener != null && percent != lastPercent && percent < 100) {
                lastPercent = percent;
                listener.onProgress(percent / 100.0);
            }
            return n;
        }

        @Override
        public boolean isOpen() {
            return target.isOpen();
        }

        @Override
        public void close() throws IOException {
            target.close();
        }
    }
}
