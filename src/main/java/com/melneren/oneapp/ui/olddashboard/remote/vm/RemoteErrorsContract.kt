/*
 * Groups contracts for remote errors: resetting stored errors with an optional VIN, countdown
 * timers kept per VIN, analytics event and screen logging, and an Idle or Loading status.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import timer.Countdown

interface RemoteErrorsContract : DashboardRemoteTimerBindings {

  fun resetStoredErrors(selectedVin: String? = null)

  interface VehicleTimers {

    fun startTimer(vin: String, timer: Countdown)

    fun clearTimer(vin: String)

    fun hasTimer(vin: String): Boolean
  }

  interface AnalyticsTracker {
    fun logEvent(eventData: AnalyticsEventData)
    fun logScreen(screenData: AnalyticsScreenData)
  }

  sealed class RemoteStatus {

    object Idle : RemoteStatus()
    object Loading : RemoteStatus()
  }
}
