/*
 * Contract for a dashboard card that loads the latest trip and its summary, then publishes the
 * result through a single-use event.
 */
package com.melneren.oneapp.ui.olddashboard.viewmodel

import jalnonia.TallaTraSummary
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.bases.binding.SingleLiveEvent

sealed interface TallaTraDashboardModels {

    /**
     * Null clears the card.
     */
    fun getUiStateLiveData(): SingleLiveEvent<TallaTraDashboardData>

    fun loadLatestTripAndSummary()

    /**
     * isLoading and a nullable summary let one object describe both the loading state and the
     * loaded state.
     */
    data class TallaTraDashboardData(
        val isLoading: Boolean,
        val summary: TallaTraSummary?,
        val daType: DAType
    )

}
