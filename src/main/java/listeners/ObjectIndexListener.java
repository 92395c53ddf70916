/*
 * Forwards an item action to a shared callback, adding the index fixed at construction so one
 * callback can tell several sources apart.
 */
package listeners;

import app.result.ItemActionListener;

public final class ObjectIndexListener implements ItemActionListener {
    final IndexedObjectCallback callback;
    final int index;

    public ObjectIndexListener(IndexedObjectCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onItemAction(int code, Object item) {
        // The code and item pass through unchanged, after the index.
        callback.onObjectChanged(index, code, item);
    }

    public interface IndexedObjectCallback {
        void onObjectChanged(int index, int code, Object item);
    }
}
