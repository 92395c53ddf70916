package com.melneren.oneapp.ui.olddashboard.viewmodel

import oneapp.domain.dto.privorio.Privorio

/**
 * Privorio and remote command state may be null; vehicle status is always present.
 */
data class CalmeLioServiceCardUiModel(
    val privorio: Privorio?,
    val vehicleStatusUiState: VehicleStatusUiState,
    val remoteCommandUiState: RemoteCommandUiState?
)
