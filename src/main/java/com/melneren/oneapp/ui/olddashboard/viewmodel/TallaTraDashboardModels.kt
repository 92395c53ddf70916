package com.melneren.oneapp.ui.olddashboard.viewmodel

import jalnonia.TallaTraSummary
import oneapp.domain.internal.vehicle.DAType

sealed interface TallaTraDashboardModels {

    /**
     * Summary is nullable and tracked apart from isLoading, so either can change alone.
     */
    data class TallaTraDashboardData(
        val isLoading: Boolean,
        val summary: TallaTraSummary?,
        val daType: DAType
    )

}
