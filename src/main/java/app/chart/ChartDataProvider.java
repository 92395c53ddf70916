package app.chart;

import chartdata.ChartData;

/**
 * Accessors that chart components use to read data and display limits.
 */
public interface ChartDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
