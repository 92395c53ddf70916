// Stand-in for MPAndroidChart: a labelled series of bars with its colors.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private boolean drawValues = true;
    private float borderWidth;
    private int borderColor = Color.BLACK;
    private int shadowColor = Color.rgb(215, 215, 215);
    private int highlightColor = Color.BLACK;
    private int highlightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    /** Sets the bar color. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Sets whether values are written on the bars. */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Sets the border width (dp). */
    public void setBarBorderWidth(float width) {
        borderWidth = width;
    }

    /** Sets the color of the shadow behind the bars. */
    public void setBarShadowColor(int color) {
        shadowColor = color;
    }

    /** Sets the alpha of highlighted bars. */
    public void setHighLightAlpha(int alpha) {
        highlightAlpha = alpha;
    }

    /** The colors. */
    public List<Integer> getColors() {
        return colors;
    }

    /** The first color. */
    public int getColor() {
        return colors.get(0);
    }

    /** The color of bar [index]. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** Border width (dp). */
    public float getBarBorderWidth() {
        return borderWidth;
    }

    /** Border color. */
    public int getBarBorderColor() {
        return borderColor;
    }

    /** The gradient; these bars have none. */
    public GradientColor getGradientColor() {
        return null;
    }

    /** The gradients; these bars have none. */
    public List<GradientColor> getGradientColors() {
        return null;
    }

    /** The axis the set is drawn against. */
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    /** Whether bars can be highlighted. */
    public boolean isHighlightEnabled() {
        return true;
    }

    /** The bar at x [x] or the nearest one ([y] is not used). */
    public BarEntry getEntryForXValue(float x, float y) {
        BarEntry best = null;
        for (BarEntry entry : entries) {
            if (best == null || Math.abs(entry.getX() - x) < Math.abs(best.getX() - x)) {
                best = entry;
            }
        }
        return best;
    }

    /** Highlight color. */
    public int getHighLightColor() {
        return highlightColor;
    }

    /** Highlight alpha. */
    public int getHighLightAlpha() {
        return highlightAlpha;
    }

    /** Shadow color. */
    public int getBarShadowColor() {
        return shadowColor;
    }

    /** The bar at [index]. */
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
