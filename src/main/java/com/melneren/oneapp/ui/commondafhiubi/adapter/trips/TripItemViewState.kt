/*
 * Lists the observable fields and click hooks that a trip row layout binds to, so that row models
 * can fill them in bind.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.viewmodel2.StateHolder
import app.units.UnitValueFormatter
import jalnonia.Score
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid

interface TripItemViewState : StateHolder {
    val iconResId: ObservableInt
    val titleText: ObservableField<String?>
    val subtitleText: ObservableField<String?>
    /**
     * Holds a score, not a place. TallaTraTripItemVM fills it with the overall driver score.
     */
    val location: ObservableField<Score?>
    val categoryVisible: ObservableBoolean
    /**
     * The star projection lets any GridData variant be stored, such as DaTrip or InsuranceTrip.
     */
    val statisticsGrid: ObservableField<OATallaTraStatisticsGrid.GridData<*>?>
    val settingsEnabled: ObservableBoolean
    val numberFormatter: UnitValueFormatter
    val showSettings: ObservableBoolean

    fun onClick()
    fun setupSettingsClick()
}
