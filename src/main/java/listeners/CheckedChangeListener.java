/*
 * Adapts a compound button's checked-state event to a shared callback by adding the index fixed at
 * construction, so one callback object can tell many buttons apart.
 */
package listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int index;

    public CheckedChangeListener(CheckedChangeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The view and the new state pass through unchanged.
        callback._internalCallbackOnCheckedChanged(index, buttonView, isChecked);
    }

    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(int index, CompoundButton buttonView, boolean isChecked);
    }
}
