// Stand-in for ExoPlayer's VideoSize (R8 name q_2), named by the merged lambda half of FontRenderCallback: called members only.
package f6;

public final class q_2 {
    public int n;
    public int o;
    public int p;
    public float q;
}
