/*
 * Forwards a view click to a shared callback together with the index bound at construction,
 * letting one handler serve many views.
 */
package listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int index;

    public ClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(index, view);
    }

    public interface ClickCallback {
        void handleClick(int index, View view);
    }
}
