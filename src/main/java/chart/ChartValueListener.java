/*
 * Callbacks for a selected chart entry with its highlight, and for reset.
 */
package chart;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public interface ChartValueListener {
    void onReset();
    void onValueSelected(Entry e, Highlight h);
}
