// Stand-in for MPAndroidChart: told when a value is selected or the selection is cleared.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    /** A value was selected. */
    void onValueSelected(Entry e, Highlight h);

    /** Nothing is selected. */
    void onNothingSelected();
}
