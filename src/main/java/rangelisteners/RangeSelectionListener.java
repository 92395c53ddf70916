package rangelisteners;

import evreza.range.SelectedRange;
import evreza.range.SelectedRangeListener;

import java.util.List;

/**
 * Adds the stored index to each range selection, so one callback can tell which range selector
 * fired. The callback receives the selected ranges as the selector delivers them.
 */
public final class RangeSelectionListener implements SelectedRangeListener {
    final RangeSelectedListener callback;
    final int index;

    public RangeSelectionListener(RangeSelectedListener callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onRangeSelected(List<? extends SelectedRange<?>> selectedRange) {
        callback._internalCallbackOnSelectionChanged(index, selectedRange);
    }

    public interface RangeSelectedListener {
        void _internalCallbackOnSelectionChanged(int index, List<? extends SelectedRange<?>> selectedRange);
    }
}
