package com.melneren.oneapp.base.base

/**
 * Interface for handling dismiss events in bottom sheet components.
 */
interface DismissListener {

    /**
     * Invoked when the component is dismissed.
     */
    fun onDismiss()
}
