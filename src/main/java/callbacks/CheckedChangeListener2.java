package callbacks;

import app.result.MovingStateListener;

/**
 * Passes each moving-state change to the callback with the source id given at construction, so a
 * binding can tell its listeners apart.
 */
public final class CheckedChangeListener2 implements MovingStateListener {
    final CheckedChangeCallback callback;
    final int sourceId;

    public CheckedChangeListener2(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onMovingChanged(boolean isMoving) {
        callback.onCheckedChange(sourceId, isMoving);
    }

    public interface CheckedChangeCallback {
        void onCheckedChange(int sourceId, boolean isChecked);
    }
}
