// Stand-in for MPAndroidChart: data of a chart with x and y axes.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarLineScatterCandleBubbleData extends ChartData {
    public BarLineScatterCandleBubbleData(List<BarDataSet> dataSets) {
        super(dataSets);
    }
}
