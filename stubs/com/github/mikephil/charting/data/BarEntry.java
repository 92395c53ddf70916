// Stand-in for MPAndroidChart: one bar (a single, not stacked, value).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** Whether the bar is stacked; these bars never are. */
    public boolean s() {
        return false;
    }

    /** The stacked values: just the value. */
    public float[] p() {
        return new float[] {c()};
    }

    /** Sum of the positive values. */
    public float k() {
        return Math.max(c(), 0f);
    }

    /** Sum of the negative values, as a positive number. */
    public float j() {
        return Math.max(-c(), 0f);
    }

    public void moveTo(float x) {
        setX(x);
    }
}
