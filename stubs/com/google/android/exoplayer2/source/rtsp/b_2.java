// Stand-in for an ExoPlayer RTSP class (R8 name b_2) whose listener a_2 galvalin/NavigationCallback implements without any of its methods: no members.
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
    }
}
