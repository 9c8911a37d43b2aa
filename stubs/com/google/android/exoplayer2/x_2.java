// Stand-in for ExoPlayer's Player (R8 name x_2; its Listener is c_2), named by the merged lambda halves in app/listeners and app/ui/listeners: called members only.
package com.google.android.exoplayer2;

import android.net.Uri;

import media.PlaybackSource;

public interface x_2 {
    interface c_2 {
        void A(PlaybackSource source);

        void B(long duration);

        void O(long position);

        void q(Uri sourceUri);

        void s(boolean loading);

        void w(boolean loading);

        void V(Object value);
    }
}
