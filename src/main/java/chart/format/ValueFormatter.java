package chart.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Base class for custom formats of labels used in the chart. Subclasses override
 * {@link #format(float)}; the other methods delegate to it by default.
 */
public abstract class ValueFormatter {

    /** Formats a value.
     *
     * @param label the value to format
     * @return The formatted label; by default String.valueOf(label)
     */
    public String format(float label) {
        return String.valueOf(label);
    }

    /** Formats a value that belongs to the given entry.
     *
     * @param label the value to format
     * @param entry the entry the value belongs to
     * @return The formatted label ready for being drawn
     */
    public String formatWithEntry(float label, BarEntry entry) {
        // Entry and axis are ignored by default; overriding format alone changes all four methods,
        // since each ends in format.
        return format(label);
    }

    /** Formats a value drawn on an axis.
     *
     * @param label the value to format
     * @param axis the axis the value is drawn on
     * @return The formatted label ready for being drawn
     */
    public String formatAxis(float label, AxisBase axis) {
        return format(label);
    }

    /**
     * Formats the value of an entry.
     *
     * @param entry the entry to format
     * @return The formatted label ready for being drawn
     */
    public String formatEntry(BarEntry entry) {
        // Subclasses needing more than the number should override this rather than format.
        return format(entry.getY());
    }
}
