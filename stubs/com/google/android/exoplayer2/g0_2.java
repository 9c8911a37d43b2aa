// Stand-in for an ExoPlayer core type under its R8 name g0_2, named by the merged lambda half of FontPlayerCallback: called members only.
package com.google.android.exoplayer2;

public final class g0_2 {
}
