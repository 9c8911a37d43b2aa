// Stand-in for an R8-outlined helper that the shrinker placed in androidx.savedstate as d_2 (the savedstate library has no such class): the lerp TableInterpolator calls.
package androidx.savedstate;

public final class d_2 {
    private d_2() {
    }

    /**
     * (a - b) * c + d. With a the next value, b and d the current one and c the weight, this is
     * the linear interpolation between b and a.
     */
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
