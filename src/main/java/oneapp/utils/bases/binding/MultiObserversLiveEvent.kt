/*
 * Fans one LiveData value out to a set of observers, delivering each value once. A single internal
 * dispatcher is registered forever with the base class. setValue raises a pending flag, and the
 * dispatcher clears it and calls every collected observer in insertion order. Each caller's
 * observer is removed when its owner is destroyed, and the dispatcher is unregistered once the set
 * is empty.
 */
package oneapp.utils.bases.binding

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import oneapp.utilsnative.extensions.logInfo

class MultiObserversLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    /**
     * While set, setValue drops every value, so nothing becomes pending or gets delivered.
     */
    private val muted = AtomicBoolean(false)
    private val observers: MutableSet<Observer<in T>> = LinkedHashSet()

    private val dispatcher: Observer<T> = Observer {
        val value: T = it
        if (pending.compareAndSet(true, false)) {
            observers.forEach { observer ->
                observer.onChanged(value)
            }
        }
    }

    fun mute() {
        this.muted.set(true)
    }

    fun unmute() {
        this.muted.set(false)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, obs: Observer<in T>) {
        // Because this is a set, adding the same observer twice keeps only one entry.
        observers.add(obs)
        logInfo(
            MultiObserversLiveEvent::class.java,
            "New observer added to MultiObserversLiveEvent, current observers: count ${observers.size}, ${observers.toString()}"
        )
        if (!hasActiveObservers()) {
            super.observeForever(dispatcher)
        }
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                removeObserver(obs)
            }
        })
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        if (observers.isEmpty()) {
            super.removeObserver(dispatcher)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(t: T?) {
        if (muted.get()) return
        // A Boolean equal to the current value is dropped: with true held, setValue(true) does
        // nothing.
        if (t is Boolean && t == value) return
        pending.set(true)
        super.setValue(t)
    }
}
