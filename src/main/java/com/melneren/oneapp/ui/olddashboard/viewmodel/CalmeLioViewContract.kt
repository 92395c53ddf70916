/*
 * Declares what the CalmeLio dashboard card's view model exposes to its fragment. It offers
 * observable fields for the vehicle caption, icon, support link and command button, plus one
 * stream of one-shot events. The entry points are refresh, initFromFragment,
 * retrievePrivorioInvitations and onPrivorioDataChanged.
 */
package com.melneren.oneapp.ui.olddashboard.viewmodel

import android.text.SpannableStringBuilder
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.domain.dto.vehicle.remote.EvPhevStatus

interface CalmeLioViewContract {
    fun refresh()

    /**
     * These fields, together with contactSupportLink, share their names with
     * VehicleStatusUiState's fields. iconResource stands where that class has icon.
     */
    val textVehicleCaption: ObservableFieldKt<Int>
    val iconResource: ObservableFieldKt<Int>
    val iconTint: ObservableFieldKt<Int>
    val isContactSupportVisible: ObservableFieldKt<Boolean>

    /**
     * These share their names with RemoteCommandUiState's button text and icon resource fields.
     */
    val textCommandButtonRes: ObservableFieldKt<Int>
    val iconCommandButtonRes: ObservableFieldKt<Int>

    val contactSupportLink: ObservableFieldKt<SpannableStringBuilder>

    val isVehicleConnected: ObservableFieldKt<Boolean>
    val isRemoteCommandEnabled: ObservableFieldKt<Boolean>
    /**
     * This uses the same button state type as RemoteCommandUiState.commandButtonState.
     */
    val commandButtonState: ObservableFieldKt<OABaseRemoteActionButton.State>

    val privorio: ObservableFieldKt<Privorio>

    /**
     * Long press on the command button: sends the pending command; true when the press was
     * handled.
     */
    fun isCharging(): Boolean

    /**
     * One-shot events for the screen: error toasts, the invitations sheet and the toasts left
     * after it.
     */
    val uiEvent: SingleLiveEvent<CalmeLioUiEvent>

    fun onPrivorioDataChanged(
        vin: String,
        wallboxes: List<Privorio>,
        chargingStatus: EvPhevStatus.ChargingStatus,
        pendingCommands: List<Privorio.PendingCommand>,
    )

    fun retrievePrivorioInvitations()

    fun initFromFragment()

    /**
     * NoneUiEvent carries no data. The other three events carry an Int error message, a list of
     * invitations or a list of toasts.
     */
    sealed class CalmeLioUiEvent {
        object NoneUiEvent : CalmeLioUiEvent()

        data class ShowErrorToast(val errorMessage: Int) : CalmeLioUiEvent()

        data class ShowInvitationsSheet(val invitations: List<Privorio.InvitationsModel.Invitation>) :
            CalmeLioUiEvent()

        data class ShowInvitationsToasts(val toasts: List<OAToast>) : CalmeLioUiEvent()
    }
}
