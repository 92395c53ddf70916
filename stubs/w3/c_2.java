// Stand-in for MPAndroidChart: the default value formatter (whole numbers without decimals, others with one).
package w3;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public class c_2 extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
