// Stand-in for MPAndroidChart: a line at a value of an axis, with an optional label.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;
public class LimitLine {
    private final float limit;
    private int lineColor = Color.rgb(237, 91, 91);
    private final float lineWidth = Utils.e(1f);
    private String label = "";
    private final float yOffset = Utils.e(5f);

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Sets the line color. */
    public void t(int color) {
        lineColor = color;
    }

    /** Line color. */
    public int p() {
        return lineColor;
    }

    /** Line width, in pixels. */
    public float q() {
        return lineWidth;
    }

    /** Dash effect; these lines are solid. */
    public DashPathEffect l() {
        return null;
    }

    /** The label. */
    public String m() {
        return label;
    }

    /** The value the line is drawn at. */
    public float o() {
        return limit;
    }

    /** Whether it is drawn. */
    public boolean f() {
        return true;
    }

    /** Label y offset, in pixels. */
    public float e() {
        return yOffset;
    }
}
