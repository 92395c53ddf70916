// Stand-in for MPAndroidChart: a two-color gradient of a bar.
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** The end (top) color. */
    public int getEndColor() {
        return endColor;
    }

    /** The start (bottom) color. */
    public int getStartColor() {
        return startColor;
    }
}
