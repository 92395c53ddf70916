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
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Sets the axis maximum. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** Extra space after the last value, in x units. */
    public float getSpaceMax() {
        return 0f;
    }

    /** Sets whether the axis line is drawn. */
    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** Sets whether grid lines are drawn. */
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Sets whether labels are drawn. */
    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /** Sets whether limit lines go behind the data. */
    public void setDrawLimitLinesBehindData(boolean behind) {
        limitLinesBehindData = behind;
    }

    /** Sets the number of labels, forced to exactly that number or not. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** Sets the number of labels. */
    public void setLabelCount(int count) {
        labelCount = count;
        forceLabels = false;
    }

    /** Sets the label formatter. */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter == null ? new w3.c_2() : formatter;
    }

    /** The label formatter. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Removes all limit lines. */
    public void removeAllLimitLines() {
        limitLines.clear();
    }

    /** Adds a limit line. */
    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    /** The limit lines. */
    public List<LimitLine> getLimitLines() {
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
