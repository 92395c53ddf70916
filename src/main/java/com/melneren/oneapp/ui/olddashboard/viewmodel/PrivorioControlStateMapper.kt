/*
 * Builds the home-charging card model from a list of privorios, the vehicle's charging status and
 * pending commands, and publishes it through state. onPrivorioUpdate picks the default privorio,
 * derives the command button through buildButtonState and the caption and icon through
 * buildStatusUi, then replaces the whole model. setErrorState and setRunningState change only the
 * button state of the last published model, so they have no effect before the first
 * onPrivorioUpdate. A later onPrivorioUpdate overwrites whatever those two setters wrote.
 */
package com.melneren.oneapp.ui.olddashboard.viewmodel

import androidx.annotation.StringRes
import app.info.ResourceResolver
import app.progress.TextLinkBuilder
import app.res.DrawableIds.oa_ic_authenticate
import app.res.DrawableIds.oa_ic_battery_charging
import app.res.DrawableIds.oa_ic_battery_fully_charged
import app.res.DrawableIds.oa_ic_battery_plugged
import app.res.DrawableIds.oa_ic_start_charge
import app.res.DrawableIds.oa_ic_stop_charge
import app.res.DrawableIds.oa_ic_privorio_unplugged
import app.res.DrawableIds.oa_ic_warning
import app.res.DrawableIds.oa_ic_wifi_off
import app.resources2.ColorResources.OA_blackFull
import app.resources2.ColorResources.OA_blackHigh
import app.resources2.ColorResources.OA_warningFull
import app.resources3.StringResourceIds.calmelio_authenticate
import app.resources3.StringResourceIds.calmelio_authenticating
import app.resources3.StringResourceIds.calmelio_contact_support
import app.resources3.StringResourceIds.calmelio_start_charging
import app.resources3.StringResourceIds.calmelio_starting_charge
import app.resources3.StringResourceIds.calmelio_stop_charging
import app.resources3.StringResourceIds.calmelio_stopping_charge
import app.resources3.StringResourceIds.calmelio_vehicle_charging
import app.resources3.StringResourceIds.calmelio_vehicle_fully_charged
import app.resources3.StringResourceIds.calmelio_vehicle_not_plugged
import app.resources3.StringResourceIds.calmelio_vehicle_plugged_in_authenticate
import app.resources3.StringResourceIds.calmelio_vehicle_plugged_in_schedule
import app.resources3.StringResourceIds.calmelio_privorio_disconnected
import app.resources3.StringResourceIds.calmelio_privorio_faulted
import app.strings.StringResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import oneapp.design.widgets.button.base.OABaseRemoteActionButton.State.DEFAULT
import oneapp.design.widgets.button.base.OABaseRemoteActionButton.State.DISABLED
import oneapp.design.widgets.button.base.OABaseRemoteActionButton.State.ERROR
import oneapp.design.widgets.button.base.OABaseRemoteActionButton.State.LOADING
import oneapp.design.widgets.button.base.OABaseRemoteActionButton.State.RUNNING
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.NamedCommand
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioConnectorStatus
import textlink.TextLink

/**
 * Turns the default privorio, the vehicle's charging status and any pending commands into the
 * home-charging card state published through state.
 */
class PrivorioControlStateMapper(
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) {
    /**
     * Stays null until the first onPrivorioUpdate. setErrorState and setRunningState leave it null
     * until then.
     */
    private val mutableState = MutableStateFlow<CalmeLioServiceCardUiModel?>(null)
    /**
     * Read-only view of mutableState; a collector gets the current model when it subscribes and
     * then each later one.
     */
    val state: Flow<CalmeLioServiceCardUiModel?> = mutableState.asStateFlow()

    /**
     * Returns 0 for any command other than the three privorio commands, and 0 is never a valid
     * resource id.
     */
    private fun getCommandTitleRes(command: NamedCommand?): Int {
        // ChargeNowAuthenticate is matched with is because a new instance is built for each state,
        // while ChargeNow and StopCharging are matched by equality. setErrorState uses this to put
        // back the idle title after a progress text.
        return when (command) {
            PrivorioCommand.ChargeNow -> calmelio_start_charging
            is PrivorioCommand.ChargeNowAuthenticate -> calmelio_authenticate
            PrivorioCommand.StopCharging -> calmelio_stop_charging
            else -> 0
        }
    }

    /**
     * Same mapping as getCommandTitleRes but to the in-progress texts, used only for the LOADING
     * button. Any other command gives 0 here too.
     */
    @StringRes
    private fun getCommandProgressTextRes(command: NamedCommand?): Int  {
        return when (command) {
            PrivorioCommand.ChargeNow -> calmelio_starting_charge
            is PrivorioCommand.ChargeNowAuthenticate -> calmelio_authenticating
            PrivorioCommand.StopCharging -> calmelio_stopping_charge
            else -> 0
        }
    }

    /**
     * Works in two passes: first a base state from the connector status and then the charging
     * status, then a pending command for the same privorio overrides the button state. For
     * example, CHARGING with a CHARGING connector gives StopCharging; a pending command from this
     * vin then turns it into LOADING with calmelio_stopping_charge.
     */
    private fun buildButtonState(
        privorio: Privorio?,
        chargingStatus: EvPhevStatus.ChargingStatus,
        pendingCommands: List<Privorio.PendingCommand>,
        vin: String
    ): RemoteCommandUiState? {
        // With no default privorio the card has no command button at all.
        if (privorio == null) return null
        // A missing connector gives a null status, which matches none of the connector cases below
        // and ends in a disabled start button.
        val connectorStatus = privorio.firstConnector?.status
        // The inner when over chargingStatus has no else, so the compiler requires every
        // ChargingStatus value to be listed.
        val uiState: RemoteCommandUiState = when {
            // Connector faults win over the charging status: CHARGING with a FAULTED connector
            // still shows a disabled start button, not stop.
            connectorStatus == PrivorioConnectorStatus.FAULTED ||
                    connectorStatus == PrivorioConnectorStatus.DISCONNECTED -> {
                RemoteCommandUiState(
                    commandButtonState = DISABLED,
                    textCommandButtonRes = calmelio_start_charging,
                    iconCommandButtonRes = oa_ic_start_charge,
                    remoteCommand = null
                )
            }

            else -> when (chargingStatus) {
                // Nothing is plugged in or charging has finished, so there is nothing to start.
                EvPhevStatus.ChargingStatus.NONE,
                EvPhevStatus.ChargingStatus.CHARGING_COMPLETED -> {
                    RemoteCommandUiState(
                        DISABLED,
                        calmelio_start_charging,
                        oa_ic_start_charge,
                        null
                    )
                }

                // While plugged, only SUSPENDEDEV, and PREPARING on a privorio that is not
                // free-vending, give an enabled button.
                EvPhevStatus.ChargingStatus.PLUGGED -> when (connectorStatus) {
                    // The vehicle is plugged and the connector is SUSPENDEDEV, so ChargeNow is
                    // offered and enabled.
                    PrivorioConnectorStatus.SUSPENDEDEV -> {
                        RemoteCommandUiState(
                            DEFAULT,
                            calmelio_start_charging,
                            oa_ic_start_charge,
                            PrivorioCommand.ChargeNow
                        )
                    }

                    PrivorioConnectorStatus.PREPARING -> {
                        // A PREPARING connector needs authentication unless the privorio is
                        // free-vending. With free vending there is nothing to send.
                        if (!privorio.isFreeVending)
                            RemoteCommandUiState(
                                DEFAULT,
                                calmelio_authenticate,
                                oa_ic_authenticate,
                                PrivorioCommand.ChargeNowAuthenticate()
                            )
                        else
                            RemoteCommandUiState(
                                DISABLED,
                                calmelio_start_charging,
                                oa_ic_start_charge,
                                null
                            )
                    }

                    else -> {
                        // Any other connector status while plugged, null included.
                        RemoteCommandUiState(
                            DISABLED,
                            calmelio_start_charging,
                            oa_ic_start_charge,
                            null
                        )
                    }
                }

                // Stop is offered only when the vehicle and the connector both report charging.
                // isStopChargingEnabled decides only enabled or disabled; StopCharging stays
                // attached either way.
                EvPhevStatus.ChargingStatus.CHARGING -> {
                    if (connectorStatus == PrivorioConnectorStatus.CHARGING) {
                        RemoteCommandUiState(
                            if (privorio.isStopChargingEnabled) DEFAULT else DISABLED,
                            calmelio_stop_charging,
                            oa_ic_stop_charge,
                            PrivorioCommand.StopCharging
                        )
                    } else {
                        // The vehicle says CHARGING but the connector does not agree, so no
                        // command is attached.
                        RemoteCommandUiState(
                            DISABLED,
                            calmelio_start_charging,
                            oa_ic_start_charge,
                            null
                        )
                    }
                }
            }
        }
        // Pending commands are matched to the privorio by serial number, and only the first match
        // counts.
        val sendingCommand = pendingCommands.firstOrNull { pendingCommand ->
            pendingCommand.remoteCommand.serialNumber == privorio.serialNumber
        }
        if (sendingCommand != null) {
            // A pending command from this vin shows loading with its progress text. One sent for
            // another vehicle on the same privorio only disables the button. In both cases the
            // command and icon built above are kept.
            if (sendingCommand.remoteCommand.vin == vin) {
                // LOADING replaces even a DISABLED base state, for example a FAULTED connector
                // with a command still pending from this vin.
                return uiState.copy(
                    commandButtonState = LOADING,
                    textCommandButtonRes = getCommandProgressTextRes(sendingCommand.remoteCommand.command)
                )
            } else {
                return uiState.copy(commandButtonState = DISABLED)
            }
        }
        // No pending command for this privorio, so the base state stands unchanged.
        return uiState
    }

    /**
     * The cases are tried in order and the first match wins. The four charging pairs need
     * connector statuses other than FAULTED and DISCONNECTED, so their order against those two
     * does not matter. For example, CHARGING_COMPLETED with a FAULTED connector gives the faulted
     * caption.
     */
    private fun buildStatusUi(
        isFreeVending: Boolean,
        chargingStatus: EvPhevStatus.ChargingStatus,
        defaultConnectorStatus: PrivorioConnectorStatus?,
    ): VehicleStatusUiState {
        return when {
            (chargingStatus == EvPhevStatus.ChargingStatus.CHARGING_COMPLETED) &&
                    (defaultConnectorStatus == PrivorioConnectorStatus.SUSPENDEDEV) -> {
                // Shown only when both sides agree that charging is done. CHARGING_COMPLETED with
                // any other connector status falls through to the later cases.
                VehicleStatusUiState(
                    iconTint = null,
                    isContactSupportVisible = false,
                    textVehicleCaption = calmelio_vehicle_fully_charged,
                    contactSupportLink = null,
                    icon = oa_ic_battery_fully_charged
                )
            }

            (chargingStatus == EvPhevStatus.ChargingStatus.CHARGING) &&
                    (defaultConnectorStatus == PrivorioConnectorStatus.CHARGING) -> {
                // The vehicle and the connector both report charging; this pairs with the
                // StopCharging button.
                VehicleStatusUiState(
                    iconTint = OA_blackHigh,
                    isContactSupportVisible = false,
                    textVehicleCaption = calmelio_vehicle_charging,
                    contactSupportLink = null,
                    icon = oa_ic_battery_charging
                )
            }

            (chargingStatus == EvPhevStatus.ChargingStatus.PLUGGED) &&
                    (defaultConnectorStatus == PrivorioConnectorStatus.SUSPENDEDEV) -> {
                // Pairs with the enabled ChargeNow button.
                VehicleStatusUiState(
                    iconTint = OA_blackHigh,
                    isContactSupportVisible = false,
                    textVehicleCaption = calmelio_vehicle_plugged_in_schedule,
                    contactSupportLink = null,
                    icon = oa_ic_battery_plugged
                )
            }

            (chargingStatus == EvPhevStatus.ChargingStatus.PLUGGED) &&
                    (defaultConnectorStatus == PrivorioConnectorStatus.PREPARING)
                    && !isFreeVending -> {
                // Pairs with the ChargeNowAuthenticate button. On a free-vending privorio this
                // case is skipped.
                VehicleStatusUiState(
                    iconTint = OA_blackHigh,
                    isContactSupportVisible = false,
                    textVehicleCaption = calmelio_vehicle_plugged_in_authenticate,
                    contactSupportLink = null,
                    icon = oa_ic_battery_plugged
                )
            }

            // FAULTED alone decides this case, whatever the charging status. It is the only case
            // that shows contact support.
            defaultConnectorStatus == PrivorioConnectorStatus.FAULTED -> {
                VehicleStatusUiState(
                    iconTint = OA_warningFull,
                    isContactSupportVisible = true,
                    textVehicleCaption = calmelio_privorio_faulted,
                    contactSupportLink = TextLinkBuilder.buildLinkedText(
                        text = stringProvider.getLabel(calmelio_contact_support),
                        resourceProvider = resourceProvider,
                        underlineTextColorResId = OA_blackFull,
                        links = arrayOf(TextLink(
                            stringProvider.getLabel(calmelio_contact_support),
                            { }
                        ))
                    ),
                    icon = oa_ic_warning
                )
            }

            // DISCONNECTED alone decides this case; like the fully-charged case it leaves the icon
            // untinted.
            defaultConnectorStatus == PrivorioConnectorStatus.DISCONNECTED -> {
                VehicleStatusUiState(
                    iconTint = null,
                    isContactSupportVisible = false,
                    textVehicleCaption = calmelio_privorio_disconnected,
                    contactSupportLink = null,
                    icon = oa_ic_wifi_off
                )
            }

            else -> {
                // Catches a null connector status and every unmatched combination. For example,
                // PLUGGED with PREPARING on a free-vending privorio is shown as not plugged.
                VehicleStatusUiState(
                    iconTint = OA_blackHigh,
                    isContactSupportVisible = false,
                    textVehicleCaption = calmelio_vehicle_not_plugged,
                    contactSupportLink = null,
                    icon = oa_ic_privorio_unplugged
                )
            }
        }
    }

    /**
     * The public entry point. Each call rebuilds both halves of the card from the arguments alone,
     * so no earlier ERROR or RUNNING state carries over.
     */
    fun onPrivorioUpdate(
        vin: String,
        wallboxes: List<Privorio>,
        chargingStatus: EvPhevStatus.ChargingStatus,
        pendingCommands: List<Privorio.PendingCommand>,
    ) {
        // Only the privorio whose user entry is marked default is used. If none is marked, both the
        // button and the connector status are null.
        val privorio = wallboxes.firstOrNull { it.user?.isDefault == true }
        // Read again here because buildStatusUi takes the status, not the privorio.
        val defaultConnectorStatus = privorio?.firstConnector?.status
        val uiState = buildButtonState(
            privorio = privorio,
            chargingStatus = chargingStatus,
            pendingCommands = pendingCommands,
            vin = vin
        )
        // A missing privorio counts as not free-vending.
        val isFreeVending = privorio?.isFreeVending == true
        val statusUi = buildStatusUi(
            isFreeVending = isFreeVending,
            chargingStatus = chargingStatus,
            defaultConnectorStatus = defaultConnectorStatus
        )
        // Replaces the model as a whole rather than merging it, which drops any state set by
        // setErrorState or setRunningState.
        mutableState.value = CalmeLioServiceCardUiModel(
            privorio = privorio,
            vehicleStatusUiState = statusUi,
            remoteCommandUiState = uiState
        )
    }

    /**
     * update applies the change atomically against the current value. For example, LOADING with
     * calmelio_stopping_charge and StopCharging becomes ERROR with calmelio_stop_charging.
     */
    fun setErrorState(){
        mutableState.update { cardState ->
            if (cardState!=null){
                // Puts back the command's idle title in place of any progress text. When
                // remoteCommand is null the idle start-charging title is used.
                val error = cardState.remoteCommandUiState?.let { it.copy(commandButtonState = ERROR, textCommandButtonRes = it.remoteCommand?.let { command -> getCommandTitleRes(command) } ?: calmelio_start_charging)}
                // A card with no default privorio has a null button and keeps it null.
                cardState.copy(remoteCommandUiState = error)
            }else{
                null
            }
        }
    }

    /**
     * Changes only the button state and keeps the text, so a progress text set while LOADING stays
     * on the RUNNING button.
     */
    fun setRunningState(){
        mutableState.update { cardState ->
            if (cardState!=null){
                val error = cardState.remoteCommandUiState?.let { it.copy(commandButtonState = RUNNING) }
                // As in setErrorState, a null button stays null and a null card is left as it is.
                cardState.copy(remoteCommandUiState = error)
            }else{
                null
            }
        }
    }
}
