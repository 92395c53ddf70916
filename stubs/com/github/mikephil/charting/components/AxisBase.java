// Stand-in for MPAndroidChart: an axis of a chart: its range, labels, grid and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private ValueFormatter valueFormatter = new w3.c_2();
    private Float axisMinimum;
    private Float axisMaximum;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean limitLinesBehindData;

    /** Sets the axis minimum. */
    public void K(float min) {
        axisMinimum = min;
    }

    /** Sets the axis maximum. */
    public void J(float max) {
        axisMaximum = max;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** Extra space after the last value, in x units. */
    public float q() {
        return 0f;
    }

    /** Sets whether the axis line is drawn. */
    public void L(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** Sets whether grid lines are drawn. */
    public void M(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Sets whether labels are drawn. */
    public void N(boolean enabled) {
        drawLabels = enabled;
    }

    /** Sets whether limit lines go behind the data. */
    public void O(boolean behind) {
        limitLinesBehindData = behind;
    }

    /** Sets the number of labels, forced to exactly that number or not. */
    public void Q(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** Sets the number of labels. */
    public void P(int count) {
        labelCount = count;
        forceLabels = false;
    }

    /** Sets the label formatter. */
    public void T(ValueFormatter formatter) {
        valueFormatter = formatter == null ? new w3.c_2() : formatter;
    }

    /** The label formatter. */
    public ValueFormatter z() {
        return valueFormatter;
    }

    /** Removes all limit lines. */
    public void I() {
        limitLines.clear();
    }

    /** Adds a limit line. */
    public void l(LimitLine line) {
        limitLines.add(line);
    }

    /** The limit lines. */
    public List<LimitLine> x() {
        return limitLines;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public boolean isDrawLabelsEnabled() {
        return enabled && drawLabels;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return limitLinesBehindData;
    }
}
