// Stand-in for ExoPlayer's DRM session event listener (R8 name b_2.a_2, e is drmSessionManagerError), named by the merged lambda half of galvalin/NavigationCallback: called members only.
package com.google.android.exoplayer2.drm;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        void e(Exception error);
    }
}
