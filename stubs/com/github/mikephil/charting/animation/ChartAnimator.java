// Stand-in for MPAndroidChart: the chart animator; charts are shown at once (both phases complete).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    /** X phase. */
    public float a() {
        return 1f;
    }

    /** Y phase. */
    public float b() {
        return 1f;
    }
}
