// Stand-in for MPAndroidChart: formats the values and axis labels of a chart.
package w3;

import com.github.mikephil.charting.components.AxisBase;

public abstract class f {
    /** The label for [value] on [axis]. */
    public String a(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
