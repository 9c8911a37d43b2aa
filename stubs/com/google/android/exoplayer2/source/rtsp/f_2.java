// Stand-in for an ExoPlayer RTSP class (R8 name f_2) whose listener c_2 FinalIntroHomeListener implements without any of its methods: no members.
package com.google.android.exoplayer2.source.rtsp;

public final class f_2 {
    private f_2() {
    }

    public interface c_2 {
    }
}
