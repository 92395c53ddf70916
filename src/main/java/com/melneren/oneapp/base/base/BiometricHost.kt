/*
 * Declares a host that receives a DialogController through setCallback, and by default builds a
 * receiver filter from each base global event action, with an empty second list.
 */
package com.melneren.oneapp.base.base

import events.EventHandler
import oneapp.utils.providers.BiometricServiceProvider
import oneapp.utilsnative.NativeConstants

interface BiometricHost {

    fun setCallback(callback: DialogController)

    fun createEvents(): EventHandler.ReceiverFilter {
        return EventHandler.ReceiverFilter(
            NativeConstants.BaseGlobalEvents.values().map { it.eventAction },
            emptyList()
        )
    }

    interface DialogController {
        /**
         * The opener is called with a BiometricServiceProvider to show the dialog.
         */
        fun openDialog(dialogOpener: (BiometricServiceProvider) -> Unit)
        fun dismissDialog()
    }
}
