package app.chart;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Provider for bar and line charts. getData narrows the return type to BarLineScatterCandleBubbleData.
 */
public interface BarLineChartDataProvider extends ChartDataProvider {
    Transformer getAxis(final YAxis.AxisDependency dependency);
    boolean isInverted(final YAxis.AxisDependency axis);
    BarLineScatterCandleBubbleData getData();
}
