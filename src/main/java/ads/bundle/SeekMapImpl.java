package ads.bundle;

public final class SeekMapImpl implements SeekMap {
    public final SeekSource source;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public SeekMapImpl(SeekSource source) {
        this.source = source;
    }

    @Override
    public final long getDurationUs() {
        SeekSource s = this.source;
        TrackInfo t = s.track;
        return s.totalSamples * 1000000L / t.sampleRate;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekSource s = this.source;
        TrackInfo t = s.track;
        long j = t.sampleRate;
        long timeS = j * timeUs / 1000000L;
        long byteStart = s.startPosition;
        long byteEnd = s.endPosition;
        // Interpolate a byte offset from the sample position, backed off by 30000 bytes
        long unclampedOffset = byteStart + (((byteEnd - byteStart) * timeS) / s.totalSamples);
        long offset = MathUtil.clamp(unclampedOffset - 30000, byteStart, byteEnd - 1);
        SeekPoint point = new SeekPoint(timeUs, offset);
        return new SeekPoints(point, point);
    }
}
