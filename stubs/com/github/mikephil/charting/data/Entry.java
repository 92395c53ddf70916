// Stand-in for MPAndroidChart: one value of a chart at an x position.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x position. */
    public float getX() {
        return x;
    }

    /** The value. */
    public float getY() {
        return y;
    }

    void setX(float x) {
        this.x = x;
    }

    @Override
    public String toString() {
        return "Entry(x=" + x + ", y=" + y + ")";
    }
}
