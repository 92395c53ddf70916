// Stand-in for MPAndroidChart: one bar (a single, not stacked, value).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** Whether the bar is stacked; these bars never are. */
    public boolean isStacked() {
        return false;
    }

    /** The stacked values: just the value. */
    public float[] getYVals() {
        return new float[] {getY()};
    }

    /** Sum of the positive values. */
    public float getPositiveSum() {
        return Math.max(getY(), 0f);
    }

    /** Sum of the negative values, as a positive number. */
    public float getNegativeSum() {
        return Math.max(-getY(), 0f);
    }

    public void moveTo(float x) {
        setX(x);
    }
}
