package callback;

import android.view.View;

/**
 * Click listener of the data-binding layouts: passes the id fixed at construction along with the
 * clicked view, so one callback can serve many views of a layout.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback callback;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
