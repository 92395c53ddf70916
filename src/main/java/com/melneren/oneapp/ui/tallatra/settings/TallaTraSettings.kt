/*
 * Declares a settings screen's contract: switch-style observable flags for features, loading,
 * errors and trip categories, retry, export and category-change actions, and the one-shot events
 * the screen can receive.
 */
package com.melneren.oneapp.ui.tallatra.settings

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.tallatra.TripCategory

interface TallaTraSettings {
    val categoryFeatureEnabled: ObservableBoolean
    val exportFeatureEnabled: ObservableBoolean

    val analyticsEnabled: ObservableBoolean
    val errorState: ObservableBoolean
    val loading: ObservableBoolean
    val tripsEnabledPending: ObservableBoolean
    val personalCategory: ObservableBoolean
    val businessCategory: ObservableBoolean

    val tripsDisabled: ObservableBoolean

    fun onRetry()
    fun onExportClicked()
    fun onTripCategoryChanged(tripCategory: TripCategory)

    sealed class SettingsEvent {
        class Idle : SettingsEvent()
        // Export request carrying one flag that the screen uses when exporting trips.
        data class ExportTrips(val tripCategoryEnabled: Boolean) : SettingsEvent()
    }
}
