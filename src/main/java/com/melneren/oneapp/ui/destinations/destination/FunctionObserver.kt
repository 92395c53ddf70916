/*
 * Wraps a Kotlin function as a LiveData Observer and makes two wrappers equal when they hold equal
 * functions, comparing them through FunctionAdapter's delegate.
 */
package com.melneren.oneapp.ui.destinations.destination

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that calls a Function when something it observes updates.
 **/
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function.invoke(value)

    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * The other object must be both an Observer and a FunctionAdapter. Two wrappers of the same
     * bound reference, such as ::handleNavigationEvent on one fragment, then compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> functionDelegate == other.functionDelegate
    }
}
