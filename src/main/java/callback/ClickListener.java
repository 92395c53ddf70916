package callback;

import oneapp.design.widgets.charts.bar.OnRefreshListener2;

/**
 * Passes each chart bar selection to the callback with the source id given at construction, so a
 * binding can tell its listeners apart.
 */
public final class ClickListener implements OnRefreshListener2 {
    final Callback callback;
    final int sourceId;

    public ClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        callback.onItemClick(sourceId);
    }

    public interface Callback {
        void onItemClick(int sourceId);
    }
}
