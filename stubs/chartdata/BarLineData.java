// Stand-in for MPAndroidChart: data of a chart with x and y axes.
package chartdata;

import chartdatasets.BarDataSet;

import java.util.List;

public class BarLineData extends ChartData {
    public BarLineData(List<BarDataSet> dataSets) {
        super(dataSets);
    }
}
