package listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * Wraps a click listener of a button and drops the clicks that follow an accepted one within
 * {@link #INTERVAL_MS}, so a double tap runs the action once. A null listener makes clicks no-ops.
 */
public final class ButtonClickListener implements View.OnClickListener {
    static final long INTERVAL_MS = 500L;
    final View.OnClickListener listener;
    long lastClickTime;

    public ButtonClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
