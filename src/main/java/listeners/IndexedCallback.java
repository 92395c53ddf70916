/*
 * Turns an index-taking action into a zero-argument Kotlin function by binding the index at
 * construction; invoke returns the action's Unit result.
 */
package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {
    final IndexAction callback;
    final int index;

    public IndexedCallback(IndexAction callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return callback.run(index);
    }

    public interface IndexAction {
        Unit run(int index);
    }
}
