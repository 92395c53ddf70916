package app.chart;

import com.github.mikephil.charting.components.YAxis;

import chartdata.BarLineData;
import chartutil.Transformer;

/**
 * Provider for bar and line charts. getData narrows the return type to BarLineData.
 */
public interface BarLineChartDataProvider extends ChartDataProvider {
    Transformer getAxis(final YAxis.AxisDependency dependency);
    boolean isInverted(final YAxis.AxisDependency axis);
    BarLineData getData();
}
