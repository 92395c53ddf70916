package com.melneren.oneapp.base.base

/**
 * Interface for handling dismiss events in bottom sheet components.
 */
fun interface DismissListener {

    /**
     * Invoked when the component is dismissed.
     */
    fun onDismiss()
}
