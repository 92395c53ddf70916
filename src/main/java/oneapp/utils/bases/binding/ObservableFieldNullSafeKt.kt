/*
 * Data-binding field with the same comparator-gated writes as ObservableFieldKt, but invariant in
 * Type and declared as a field of Type?. Every constructor takes an initial value, and there is no
 * dependency-based constructor.
 */
package oneapp.utils.bases.binding

import androidx.databinding.ObservableField
import app.service.Consumer2
import java.io.Serializable

open class ObservableFieldNullSafeKt<Type> : ObservableField<Type?>, Serializable {

    private var mValue: Type? = null
    private var mCallback: Consumer2<Type?>? = null
    private var mComparator: ((left: Type?, right: Type?) -> Boolean) = { left, right ->
        left != right
    }
    private var mIgnoreComparing = false

    constructor(value: Type?, callback: Consumer2<Type?>? = null, comparator: ((left: Type?, right: Type?) -> Boolean)? = null) : super() {
        mValue = value
        mCallback = callback
        setComparator(comparator)
    }

    /**
     * With ignoreComparing true, set stores and notifies on every call, even for an equal value.
     */
    constructor(value: Type?, ignoreComparing: Boolean, callback: Consumer2<Type?>? = null, comparator: ((left: Type?, right: Type?) -> Boolean)? = null) : super() {
        mValue = value
        mIgnoreComparing = ignoreComparing
        mCallback = callback
        setComparator(comparator)
    }

    private fun setComparator(comparator: ((left: Type?, right: Type?) -> Boolean)?) {
        if (comparator != null) {
            mComparator = comparator
        }
    }

    override fun get(): Type? {
        return mValue
    }

    override fun set(value: Type?) {
        if (mIgnoreComparing || mComparator(value, mValue)) {
            mValue = value
            notifyChange()
            mCallback?.accept(value)
        }
    }

    fun setWithoutCompare(value: Type?) {
        mValue = value
        notifyChange()
        mCallback?.accept(value)
    }

    /**
     * Stores the value and runs the callback without notifyChange, so bound views keep showing the
     * old value until the next notification.
     */
    fun setWithoutNotify(value: Type?) {
        mValue = value
        mCallback?.accept(value)
    }
}
