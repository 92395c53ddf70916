// Stand-in for MPAndroidChart's double point: a pixel position.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public final double x;
    public final double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
