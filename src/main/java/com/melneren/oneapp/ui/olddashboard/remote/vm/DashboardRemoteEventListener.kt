/*
 * Declares dismiss, confirm and hide-banner callbacks, plus a one-shot events stream whose only
 * event is ScreenEventClosed.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import oneapp.utils.bases.binding.SingleLiveEvent

interface DashboardRemoteEventListener {

    fun onDismiss()

    fun onConfirm()
    fun onHideBanner()

    val events: SingleLiveEvent<ScreenEvent>

    sealed class ScreenEvent {
        object ScreenEventClosed : ScreenEvent()
    }
}
