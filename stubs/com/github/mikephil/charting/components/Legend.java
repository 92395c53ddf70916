// Stand-in for MPAndroidChart: the legend (kept as set; not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
