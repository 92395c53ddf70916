// Stand-in for MPAndroidChart: the chart animator; charts are shown at once (both phases complete).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    /** X phase. */
    public float getPhaseX() {
        return 1f;
    }

    /** Y phase. */
    public float getPhaseY() {
        return 1f;
    }
}
