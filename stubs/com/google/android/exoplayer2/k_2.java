// Stand-in for ExoPlayer's player implementation (R8 name k_2), whose field C the merged lambda half of app/ui/listeners/NavigationCallback reads: called members only.
package com.google.android.exoplayer2;

public final class k_2 {
    public Object C;
}
