/*
 * Declares the contract between the EvreZa screen and its state holder. The UI reads one immutable
 * State from a StateFlow and reports user and lifecycle events back through the action methods.
 * Because State is a data class, each update replaces the whole value, and StateFlow skips a new
 * value that equals the current one.
 */
package com.melneren.oneapp.ui.garage.evreza

import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteEventListener
import kotlinx.coroutines.flow.StateFlow
import oneapp.design.compose.widgets.button.remoteaction.RemoteActionButtonState
import oneapp.domain.dto.evreza.EvreZaGuestVehicle

interface EvreZaView : DashboardRemoteEventListener {
    /**
     * Collectors always get the latest State, and intermediate values may be skipped.
     */
    val state: StateFlow<State>

    fun refresh()

    fun onVehicleSelected(index: Int)
    fun onSetupClick()
    fun setProgressVisible(show: Boolean)
    fun onScreenResumed()

    data class State(
        val isFullScreenLoading: Boolean,
        val isInitializationLoad: Boolean,
        val isVehicleChangeLoading: Boolean,
        val isVehicleStatusError: Boolean,
        val isGarageError: Boolean,
        val isEnrolled: Boolean,
        val guestVehicles: List<EvreZaGuestVehicle>,
        val isSetupCompleted: Boolean,
        val selectedVin: String?,
        val vehicleInRange: Boolean,
        val labels: Labels,
        val lockRemoteCommandState: RemoteActionButtonState,
        val unlockRemoteCommandState: RemoteActionButtonState,
        val pagerVehicleChangeEnabled: Boolean
    )

    /**
     * User-facing strings are carried inside State, so text updates reach the UI through the same
     * flow as data.
     */
    data class Labels(
        val titleText: String,
        val descriptionText: String,
        val invitationLabelText: String,
        val setupKeyLabelText: String,
        val sharedLabelText: String,
        val evreZaSettingsText: String,
        val removeQuestKeyText: String,
        val inactiveText: String,
        val activeInRangeText: String,
        val activeOutOfRangeText: String,
        val lockButtonText: String,
        val unlockButtonText: String,
    )
}
