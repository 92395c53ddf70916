package callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor-action listener of the data-binding layouts: passes the id fixed at construction along
 * with the action, so one callback can serve many fields of a layout.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    final EditorActionCallback callback;
    final int sourceId;

    public EditorActionListener(EditorActionCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return callback.onEditorAction(sourceId, view, actionId, event);
    }

    public interface EditorActionCallback {
        boolean onEditorAction(int sourceId, TextView view, int actionId, KeyEvent event);
    }
}
