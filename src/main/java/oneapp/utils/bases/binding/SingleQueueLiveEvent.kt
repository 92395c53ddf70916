/*
 * Queues values that are set while a previous one is still undelivered, instead of overwriting it.
 * After each delivery, onDispatched sets the next queued value; for example, setting A and then B
 * before A is observed delivers A, then B. postValue moves to the main looper first, and in tests
 * both setValue and postValue go straight to the parent.
 */
package oneapp.utils.bases.binding

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import java.util.LinkedList
import java.util.Queue
import oneapp.utilsnative.NativeConstants

class SingleQueueLiveEvent<T> : SingleLiveEvent<T>() {

    private val queue: Queue<T?> = LinkedList()

    private fun drainQueue() {
        queue.poll()?.let {
            value = it
        }
    }

    override fun onDispatched() {
        drainQueue()
    }

    override fun postValue(value: T?) {
        if (NativeConstants.isRunningInTest()) {
            super.postValue(value)
        } else {
            Handler(Looper.getMainLooper()).post { setValue(value) }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        if (NativeConstants.isRunningInTest()) {
            super.setValue(value)
        } else {
            synchronized(this) {
                if (getPending().get()) {
                    queue.add(value)
                } else {
                    super.setValue(value)
                }
            }
        }
    }
}
