/*
 * Holds a data-binding field whose writes pass through a comparator before being stored, then
 * notifies bindings and finally a callback. The comparator receives (new, old) and returns true to
 * accept the write; by default that means the two values differ. The three write paths differ in
 * their checks: set compares unless comparing is ignored, setWithoutCompare always accepts, and
 * setWithoutNotify skips binding notification.
 */
package oneapp.utils.bases.binding

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.service.Consumer2
import java.io.Serializable

/**
 * Keeps its own value instead of the base field's storage; the callback runs after every accepted
 * change. The value is always held as nullable, so Type is covariant: a field of String stands
 * where a field of String? is expected.
 */
open class ObservableFieldKt<out Type> : ObservableField<@UnsafeVariance Type>, Serializable {
    private var mValue: Type? = null
    private var mCallback: Consumer2<Type?>? = null
    /**
     * Example: with "a" held, set("a") gets false here, so nothing is stored or notified.
     */
    private var mComparator: ((left: Type?, right: Type?) -> Boolean) = { left, right ->
        left != right
    }
    private var mIgnoreComparing = false

    constructor(callback: Consumer2<Type?>? = null, comparator: ((left: Type?, right: Type?) -> Boolean)? = null) : super() {
        mCallback = callback
        setComparator(comparator)
    }

    constructor(value: Type?, callback: Consumer2<Type?>? = null, comparator: ((left: Type?, right: Type?) -> Boolean)? = null) : super() {
        mValue = value
        mCallback = callback
        setComparator(comparator)
    }

    constructor(value: Type?, ignoreComparing: Boolean, callback: Consumer2<Type?>? = null, comparator: ((left: Type?, right: Type?) -> Boolean)? = null) : super() {
        mValue = value
        mIgnoreComparing = ignoreComparing
        mCallback = callback
        setComparator(comparator)
    }


    /**
     * Base-class dependencies raise notifications when they change, while get() keeps returning
     * mValue, which stays null with this constructor.
     */
    constructor(vararg dependencies: Observable?) : super(*dependencies)

    private fun setComparator(comparator: ((left: Type?, right: Type?) -> Boolean)?) {
        if (comparator != null) {
            mComparator = comparator
        }
    }

    override fun get(): Type? {
        return mValue
    }

    override fun set(value: @UnsafeVariance Type?) {
        if (mIgnoreComparing || mComparator(value, mValue)) {
            mValue = value
            notifyChange()
            mCallback?.accept(value)
        }
    }

    fun setWithoutCompare(value: @UnsafeVariance Type?) {
        mValue = value
        notifyChange()
        mCallback?.accept(value)
    }

    /**
     * The callback still runs, so only binding listeners miss the change.
     */
    fun setWithoutNotify(value: @UnsafeVariance Type?) {
        mValue = value
        mCallback?.accept(value)
    }
}
