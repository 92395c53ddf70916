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
    public void R(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Sets whether values are written on the bars. */
    public void S(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Sets the border width (dp). */
    public void d0(float width) {
        borderWidth = width;
    }

    /** Sets the color of the shadow behind the bars. */
    public void Z(int color) {
        shadowColor = color;
    }

    /** Sets the alpha of highlighted bars. */
    public void e0(int alpha) {
        highlightAlpha = alpha;
    }

    /** The colors. */
    public List<Integer> C() {
        return colors;
    }

    /** The first color. */
    public int F() {
        return colors.get(0);
    }

    /** The color of bar [index]. */
    public int a(int index) {
        return colors.get(index % colors.size());
    }

    /** Border width (dp). */
    public float q() {
        return borderWidth;
    }

    /** Border color. */
    public int z() {
        return borderColor;
    }

    /** The gradient; these bars have none. */
    public GradientColor H() {
        return null;
    }

    /** The gradients; these bars have none. */
    public List<GradientColor> l() {
        return null;
    }

    /** The axis the set is drawn against. */
    public YAxis.AxisDependency E() {
        return YAxis.AxisDependency.LEFT;
    }

    /** Whether bars can be highlighted. */
    public boolean w() {
        return true;
    }

    /** The bar at x [x] or the nearest one ([y] is not used). */
    public BarEntry G(float x, float y) {
        BarEntry best = null;
        for (BarEntry entry : entries) {
            if (best == null || Math.abs(entry.g() - x) < Math.abs(best.g() - x)) {
                best = entry;
            }
        }
        return best;
    }

    /** Highlight color. */
    public int N() {
        return highlightColor;
    }

    /** Highlight alpha. */
    public int M() {
        return highlightAlpha;
    }

    /** Shadow color. */
    public int J() {
        return shadowColor;
    }

    /** The bar at [index]. */
    public BarEntry e(int index) {
        return entries.get(index);
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
