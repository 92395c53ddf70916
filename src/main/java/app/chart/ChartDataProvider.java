/*
 * Gives chart code its data, highlight distance limit and visible-entry count.
 */
package app.chart;

import com.github.mikephil.charting.data.ChartData;

public interface ChartDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
