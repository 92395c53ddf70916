// Stand-in for MPAndroidChart: the bar sets of a bar chart, their bar width, grouping and value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData {
    private float barWidth = 0.85f;
    private ValueFormatter valueFormatter = new w3.c_2();

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    /** The data set at [index], or null. */
    public BarDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < getDataSetCount() ? getDataSets().get(index) : null;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Sets the bar width, in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Sets the formatter of the values written on bars. */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Places the bars of each x index side by side from [fromX], with [groupSpace] between groups and [barSpace] between bars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = getDataSetCount();
        if (setCount <= 1) {
            return;
        }
        float groupWidth = setCount * (barWidth + barSpace) + groupSpace;
        int maxEntries = 0;
        for (BarDataSet set : getDataSets()) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        for (int i = 0; i < maxEntries; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < setCount; s++) {
                BarDataSet set = getDataSets().get(s);
                float x = start + s * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).moveTo(x);
                }
            }
        }
    }
}
