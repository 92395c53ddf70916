/*
 * Wraps a ConcurrentLinkedQueue and runs one optional callback on the enqueuing thread after every
 * enqueue, so a consumer can drain items when notified; dequeue returns null when the queue is
 * empty.
 */
package app.geo2

import java.util.concurrent.ConcurrentLinkedQueue

class ObservableQueue<T> {
    private val queue: ConcurrentLinkedQueue<T> = ConcurrentLinkedQueue()
    private var onAddListener: (() -> Unit)? = null

    fun enqueue(toAdd: T) {
        queue.add(toAdd)
        onAddListener?.invoke()
    }

    fun clear() = queue.clear()

    fun size() = queue.size

    fun dequeue(): T? = queue.poll()

    fun setOnAddListener(onAdd: () -> Unit) {
        // Registering a second listener throws IllegalStateException.
        check(onAddListener == null) { "You are overriding an existing listener , if there is need for multiple listeners refactor to handle an Array" }
        onAddListener = onAdd
    }
}
