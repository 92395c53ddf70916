// Stand-in for MPAndroidChart: a line at a value of an axis, with an optional label.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;
public class LimitLine {
    private final float limit;
    private int lineColor = Color.rgb(237, 91, 91);
    private final float lineWidth = Utils.convertDpToPixel(1f);
    private String label = "";
    private final float yOffset = Utils.convertDpToPixel(5f);

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Sets the line color. */
    public void setLineColor(int color) {
        lineColor = color;
    }

    /** Line color. */
    public int getLineColor() {
        return lineColor;
    }

    /** Line width, in pixels. */
    public float getLineWidth() {
        return lineWidth;
    }

    /** Dash effect; these lines are solid. */
    public DashPathEffect getDashPathEffect() {
        return null;
    }

    /** The label. */
    public String getLabel() {
        return label;
    }

    /** The value the line is drawn at. */
    public float getLimit() {
        return limit;
    }

    /** Whether it is drawn. */
    public boolean isEnabled() {
        return true;
    }

    /** Label y offset, in pixels. */
    public float getYOffset() {
        return yOffset;
    }
}
