// Stand-in for MPAndroidChart: formats the values and axis labels of a chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /** The label for [value] on [axis]. */
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
