package com.melneren.oneapp.ui.olddashboard.remote.vm

import oneapp.utils.bases.binding.ObservableFieldKt

/**
 * Adds a timer-active flag, a show-timer callback and the remote card's click handlers to
 * RemoteDashboardVM.
 */
interface DashboardRemoteTimerBindings : RemoteDashboardVM {
    val timerActive: ObservableFieldKt<Boolean>

    fun onShowTimer()

    fun onInfoClick()
    fun onRemoteCommandClick()
    fun onEvreZaClick()
    fun onClimateLongClick(): Boolean
    fun onLockLongClick(): Boolean
    fun onUnlockLongClick(): Boolean
    fun onHazardLongClick(): Boolean
}
