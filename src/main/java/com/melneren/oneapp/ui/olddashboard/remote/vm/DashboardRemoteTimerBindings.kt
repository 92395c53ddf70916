package com.melneren.oneapp.ui.olddashboard.remote.vm

import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Adds a timer-active flag and a show-timer callback to RemoteDashboardVM.
 */
interface DashboardRemoteTimerBindings : RemoteDashboardVM {
    val timerActive: ObservableFieldKt<Boolean>

    fun onShowTimer()
}
