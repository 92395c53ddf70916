/*
 * Declares what the turn-on screen's view model exposes to its view: a nullable list adapter, a
 * back-navigation call and the sealed set of view states it emits.
 */
package com.melneren.oneapp.ui.briroro.ui.turnon

import androidx.compose.runtime.internal.StabilityInferred

import app.result.DataAdapter
import briroro.BriroRoItemWrapper

import oneapp.utils.bases.binding.ObservableFieldKt

interface BriroRoTurnOnContract {
    val adapter: ObservableFieldKt<DataAdapter<BriroRoItemWrapper>?>
    fun navigateBack()

    /**
     * SetDisclaimerData carries values the view model copies from SettingsState fields. The other
     * three states carry no data and act only as signals to the view.
     */
    sealed class BriroRoTurnOnViewState {

        @StabilityInferred(parameters = 1)
        data class SetDisclaimerData(
            val countryCode: String,
            val vehicleVin: String,
            val hasClimateStartEngine: Boolean,
            val canShowDisclaimer: Boolean,
        ) : BriroRoTurnOnViewState()

        @StabilityInferred(parameters = 1)
        object EmptyState : BriroRoTurnOnViewState()

        @StabilityInferred(parameters = 1)
        object NavigateBackState : BriroRoTurnOnViewState()

        @StabilityInferred(parameters = 1)
        object ErrorState : BriroRoTurnOnViewState()
    }
}
