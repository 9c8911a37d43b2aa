// Stand-in for ExoPlayer's AnalyticsListener (R8 name u0; EventTime is a_2), named by the merged lambda halves of FontRenderCallback and FontPlayerCallback: called members only.
package m4;

import com.google.android.exoplayer2.g0_2;

import f6.q_2;

public interface u0 {
    void T(a_2 eventTime, q_2 videoSize);

    void B(a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void i0(a_2 eventTime, g0_2 value);

    final class a_2 {
    }
}
