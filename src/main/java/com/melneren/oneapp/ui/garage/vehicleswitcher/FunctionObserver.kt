/*
 * Adapts a Kotlin function to a LiveData Observer and delegates equality and hashing to that
 * function, so two wrappers of the same function compare equal when an observer is looked up or
 * removed.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter
            && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
