// Stand-in for MPAndroidChart: the buffer of bar corners (left, top, right, bottom per bar) of one data set.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer {
    /** The bar corners, four floats a bar. */
    public final float[] buffer;
    private int index;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private boolean inverted;
    private float barWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    /** Filled size. */
    public int size() {
        return index;
    }

    /** Sets the animation phases. */
    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** Sets the data set index. */
    public void setDataSet(int dataSetIndex) {
    }

    /** Sets whether the axis is inverted. */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /** Sets the bar width, in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Fills the buffer with the bars of [set]. */
    public void feed(BarDataSet set) {
        index = 0;
        int count = (int) Math.ceil(set.getEntryCount() * phaseX);
        float half = barWidth / 2f;
        for (int i = 0; i < count && index + 3 < buffer.length; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float y = entry.getY() * phaseY;
            float top = y >= 0 ? y : 0f;
            float bottom = y <= 0 ? y : 0f;
            if (inverted) {
                float t = top;
                top = bottom;
                bottom = t;
            }
            buffer[index++] = entry.getX() - half;
            buffer[index++] = top;
            buffer[index++] = entry.getX() + half;
            buffer[index++] = bottom;
        }
    }
}
