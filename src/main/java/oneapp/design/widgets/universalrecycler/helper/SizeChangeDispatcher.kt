package oneapp.design.widgets.universalrecycler.helper

import app.rowlist.SizeListener
import java.util.concurrent.CopyOnWriteArrayList

class SizeChangeDispatcher {

    private val listeners = CopyOnWriteArrayList<SizeListener>()

    internal fun addListener(listener: SizeListener) {
        listeners.add(listener)
    }

    /**
     * Notifies all registered listeners of a size change.
     * This method is thread-safe and can be called from any thread.
     *
     * @param size The new size of the data set.
     */
    fun notifySizeChanged(size: Int) {
        // CopyOnWriteArrayList iterates over a snapshot, so a listener list that changes during
        // dispatch never throws here.
        listeners.forEach { listener ->
            listener.onSizeChanged(size)
        }
    }
}
