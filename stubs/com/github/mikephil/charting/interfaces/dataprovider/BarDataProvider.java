// Stand-in for MPAndroidChart: what a bar renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

import com.github.mikephil.charting.components.YAxis;

public interface BarDataProvider {
    /** The transformer of [axis]. */
    Transformer getTransformer(YAxis.AxisDependency axis);

    /** Whether [axis] is inverted. */
    boolean isInverted(YAxis.AxisDependency axis);

    /** Whether a shadow is drawn behind the bars. */
    boolean isDrawBarShadowEnabled();

    /** Whether a highlight covers the whole stacked bar. */
    boolean isHighlightFullBarEnabled();

    BarData getBarData();

    float getLowestVisibleX();

    float getHighestVisibleX();
}
