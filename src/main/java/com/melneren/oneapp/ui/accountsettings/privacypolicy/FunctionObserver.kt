/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each value to it.
 */
package com.melneren.oneapp.ui.accountsettings.privacypolicy

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == (other as FunctionAdapter).functionDelegate
        else
            false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
