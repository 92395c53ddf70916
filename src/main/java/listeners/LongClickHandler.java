package listeners;

import android.view.View;

/**
 * Passes the index fixed at construction along with the long-clicked view, so one callback can
 * serve many views; the callback's answer says whether the long click was consumed.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    final OnLongClickCallback callback;
    final int index;

    public LongClickHandler(OnLongClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        return callback.onLongClick(index, view);
    }

    public interface OnLongClickCallback {
        boolean onLongClick(int index, View view);
    }
}
