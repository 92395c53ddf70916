package oneapp.utils.bases.binding

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import oneapp.utilsnative.extensions.logTrace

/**
 * A lifecycle-aware observable that delivers each value set via setValue() or postValue()
 * only once.
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
open class SingleLiveEvent<T> : MediatorLiveData<T>() {

    private val suppressed = AtomicBoolean(false)
    private val pending = AtomicBoolean(false)

    /**
     * Adds the specified observer to the observers list within the lifespan of the specified
     * owner.
     *
     * Logs a message if other observers are already active.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, obs: Observer<in T>) {
        if (hasActiveObservers()) {
            this::class.java.logTrace(
                "Multiple observers registered but only last one will be notified" +
                        " of changes. Active observer: $obs"
            )
        }

        // Each call wraps obs in a new observer, so removeObserver(obs) won't find it; only the
        // first wrapper to run delivers a pending value.
        super.observe(owner, {
            dispatchIfPending(obs, it)
        })
    }

    open fun onDispatched() {
        // Do nothing
    }

    private fun dispatchIfPending(obs: Observer<in T>, t: T?) {
        if (pending.compareAndSet(true, false)) {
            obs.onChanged(t as T)
            // Runs after the observer, letting subclasses supply the next value.
            this.onDispatched()
        }
    }

    override fun postValue(value: T?) {
        if (suppressed.get()) return
        // A Boolean equal to the current value is dropped; other types always dispatch.
        if (value is Boolean && value == this.value) return
        pending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        if (suppressed.get()) return
        if (value is Boolean && value == this.value) return
        pending.set(true)
        super.setValue(value)
    }

    fun postNull() {
        postValue(null)
    }

    fun clear() {
        // Setting null still marks an event pending, so the next active observer receives null.
        value = null
    }

    protected fun getPending(): AtomicBoolean {
        return pending
    }
}
