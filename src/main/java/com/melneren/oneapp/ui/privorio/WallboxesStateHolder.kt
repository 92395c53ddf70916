/*
 * Keeps one WallboxesUiState in a StateFlow and rebuilds it from charger lists, push events and
 * user actions. updateData is the main entry point: it stores the pending commands and feature
 * flags, picks the selected charger and maps it into every detail field, while the other methods
 * change one or a few fields. The private pendingCommand follows a pushed command: onCommandPushed
 * marks it InProgress, the next updateData turns it Completed, and refreshChargerStatus clears it.
 * completeCommand and onCommandPushed change the button only when the given serial matches the
 * stored one, ignoring case.
 */
package com.melneren.oneapp.ui.privorio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import privorio.mapper.toChargingButtonState
import privorio.mapper.toFirmwareUpdateState
import privorio.mapper.toPlugStatusState
import privorio.mapper.toRemoteButtonState
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import org.joda.time.DateTime
import app.calmelio.text.ChargingStrings
import app.calmelio.text.SpannableTexts
import app.valneto.PrivorioDetailsUseCase.FeatureFlags
import app.valneto.PrivorioListUseCase2

/**
 * Holds the privorio screen state. The selected charger is identified by serialNumber in the state,
 * and the other methods act against that value.
 */
class WallboxesStateHolder(
    private val stringFactory: ChargingStrings,
    private val resourceFactory: SpannableTexts
) {
    /**
     * Every method writes through update with a copy of the previous state, so fields a method
     * does not name keep their last value.
     */
    private val mutableState = MutableStateFlow(WallboxesUiState())
    val state: StateFlow<WallboxesUiState> = mutableState

    /**
     * Set only by updateData, then reused by refreshChargerStatus and onRemoveCharger, which take
     * no command list of their own.
     */
    private var pendingCommands: List<Privorio.PendingCommand> = emptyList()
    /**
     * Null until a matching push arrives. It is never reset by clearSelection, so a Completed
     * value can outlive the selection it was made for.
     */
    private var pendingCommand: PrivorioCommandState? = null

    /**
     * Both flags stay false until the first updateData call. Until then the off-peak mapping gets
     * false and shouldShowWelviVia is false even for owners.
     */
    private var transferEnabled: Boolean = false
    private var removeEnabled: Boolean = false

    fun refreshChargerStatus() {
        // Because this runs before the button is built, the autoRefresh passed below is always
        // null here.
        pendingCommand = null
        mutableState.update { old ->
            val remoteCommandButton = old.findPrivorioBySerial()
                ?.let { privorio ->
                    privorio.toRemoteButtonState(
                        resourceFactory,
                        pendingCommands = pendingCommands,
                        autoRefresh = pendingCommand,
                        isFromRemoteControlButtonAnimationEnd = true
                    )
                } ?: RemoteCommandButton.createDisabled()

            // Only the button changes. If no charger matches the stored serial, for example after
            // clearSelection, the button becomes the disabled one.
            old.copy(remoteCommandButton = remoteCommandButton)
        }
    }

    /**
     * Forgets the selected charger's serial, so no listed charger counts as shown until the next
     * selection.
     */
    fun clearSelection() {
        mutableState.update { old ->
            old.copy(serialNumber = String.empty())
        }
    }

    /**
     * Recomputes the toggle from the listed chargers and the stored serial, so it also undoes a
     * LOADING set by setLoading.
     */
    fun refreshDefaultToggle() {
        mutableState.update { old ->
            val wallboxes = old.privorioWrappers.map { it.item }
            old.copy(defaultToggle = determineDefaultToggle(wallboxes, old.serialNumber))
        }
    }

    fun setLoading() {
        mutableState.update { old ->
            old.copy(defaultToggle = WallboxesTabUiModel.DefaultToggle.LOADING)
        }
    }

    fun setRefreshing() {
        mutableState.update { old ->
            old.copy(isRefreshing = true)
        }
    }

    fun completeCommand(serialNumber: String) {
        // Commands for a charger that is not the shown one are ignored, so they cannot change the
        // visible button.
        if (!mutableState.value.serialNumber.equalsIgnoreCase(serialNumber)) return

        mutableState.update { old ->
            val commandButton = old.remoteCommandButton.withErrorState()

            old.copy(remoteCommandButton = commandButton)
        }
    }

    /**
     * Clearing isDataLoaded here lets the next updateData, which sets it to true again, mark a
     * fresh successful load.
     */
    fun setError() {
        mutableState.update { old ->
            old.copy(
                screenState = IWallboxesVM.ScreenState.ERROR,
                isRefreshing = false,
                isDataLoaded = false
            )
        }
    }

    fun showLoading() {
        // Once data is shown, a reload keeps the content on screen. EMPTY, ERROR and the initial
        // state switch to LOADING.
        if (mutableState.value.screenState == IWallboxesVM.ScreenState.DATA) return

        mutableState.update { old ->
            old.copy(screenState = IWallboxesVM.ScreenState.LOADING)
        }
    }

    /**
     * Replaces only the list, the screen state and the toggle. Selection fields such as
     * selectedPosition and nickname keep their old values, and the toggle is judged against the
     * old serial. An empty list gives EMPTY and a HIDDEN toggle.
     */
    fun updateWallboxes(updatedList: PrivorioListUseCase2) {
        val wallboxes = updatedList.wallboxes

        mutableState.update { old ->
            old.copy(
                screenState = if (wallboxes.isEmpty()) IWallboxesVM.ScreenState.EMPTY
                else IWallboxesVM.ScreenState.DATA,
                defaultToggle = determineDefaultToggle(wallboxes, old.serialNumber),
                privorioWrappers = wallboxes.map { privorio -> PrivorioWrapper(privorio) }
            )
        }
    }

    fun onCommandPushed(serialNumber: String, pushEventCode: String?) {
        // pushed is true only for the ConnectorStatusUpdated command name, ignoring case. Any
        // other code leaves pendingCommand as it was.
        val pushed =
            pushEventCode.equalsIgnoreCase(PrivorioCommand.ConnectorStatusUpdated.commandName)
        if (pushed) pendingCommand = PrivorioCommandState.InProgress(serialNumber)

        mutableState.update { old ->
            val commandButton = if (old.serialNumber.equalsIgnoreCase(serialNumber)) {
                // Only the shown charger's button reacts. A push for another serial still sets
                // pendingCommand above, but the visible button stays as it is.
                old.remoteCommandButton.updateAfterRefresh(pushed)
            } else {
                old.remoteCommandButton
            }

            old.copy(remoteCommandButton = commandButton)
        }
    }

    /**
     * Makes the given charger the selected one and rebuilds every detail field from it. The
     * charger list itself is left unchanged.
     */
    fun onRemoveCharger(privorio: Privorio) {
        // A charger with no user counts as not owned, which gives REMOVE and hides the Welvi Via
        // option.
        val isOwner = privorio.user?.isOwner.isTrue()

        val wallboxes = mutableState.value.privorioWrappers.map { it.item }

        // indexOf gives -1 when the privorio is not in the current list.
        val selectedPosition = wallboxes.indexOf(privorio)

        mutableState.update { old ->
            val selectedToggle = when (old.defaultToggle) {
                // A LOADING toggle is kept as it is. Otherwise the toggle is recomputed against
                // this privorio's serial.
                WallboxesTabUiModel.DefaultToggle.LOADING -> {
                    WallboxesTabUiModel.DefaultToggle.LOADING
                }

                else -> {
                    val wallboxes = mutableState.value.privorioWrappers.map { it.item }

                    determineDefaultToggle(wallboxes, privorio.serialNumber)
                }
            }

            old.copy(
                selectedPosition = selectedPosition,

                vehicleStatus = privorio.toPlugStatusState(resourceFactory),

                remoteCommandButton = privorio.toRemoteButtonState(
                    resourceFactory,
                    pendingCommands = pendingCommands,
                    autoRefresh = pendingCommand
                ),

                nickname = privorio.nickname,
                serialNumber = privorio.serialNumber,
                defaultToggle = selectedToggle,

                accessCaption = stringFactory.summaryText(
                    isOwner = isOwner,
                    isFreeVending = privorio.isFreeVending,
                    rfidCount = privorio.rfIdCardsCount,
                    userCount = privorio.usersCount
                ),
                settings = privorio.toFirmwareUpdateState(),
                offPeakCharging = privorio.toChargingButtonState(
                    stringFactory = stringFactory,
                    pendingCommands = pendingCommands,
                    isUkRegulationsFeatureEnabled = transferEnabled
                ),
                shouldShowWelviVia = isOwner && removeEnabled,
                removeCharger = if (isOwner) {
                    // Owners get the combined remove-and-transfer choice; everyone else can only
                    // remove.
                    WallboxesTabUiModel.RemoveCharger.REMOVE_AND_TRANSFER
                } else {
                    WallboxesTabUiModel.RemoveCharger.REMOVE
                }
            )
        }
    }

    /**
     * Order matters here. The pending commands and flags are stored first because the mappers
     * below read them, and an InProgress command becomes Completed before the button is built. For
     * example, after onCommandPushed("ABC", ConnectorStatusUpdated), this call passes
     * Completed("ABC") as the button's autoRefresh.
     */
    fun updateData(
        wallboxes: List<Privorio>,
        pendingCommands: List<Privorio.PendingCommand>,
        featureFlags: FeatureFlags,
        lastUpdated: DateTime?,
        preSelectedChargerSerial: String?
    ) {
        this.pendingCommands = pendingCommands
        this.removeEnabled = featureFlags.isWelviViaFeatureEnabled
        this.transferEnabled = featureFlags.isUkRegulationsFeatureEnabled

        // Runs before the update below, so the previous selection it reads is the old stored
        // serial.
        val selectedPrivorio = findSelectedPrivorio(preSelectedChargerSerial, wallboxes)

        // False when the list is empty, because nothing is selected.
        val isOwner = selectedPrivorio?.user?.isOwner.isTrue()
        val currentCommand = pendingCommand
        if (currentCommand is PrivorioCommandState.InProgress) {
            pendingCommand = PrivorioCommandState.Completed(serialNumber = currentCommand.serialNumber)
        }
        // With an empty list, every detail field falls back to its default, hidden or disabled
        // value, and serialNumber becomes empty.
        mutableState.update { old ->
            old.copy(
                screenState = if (wallboxes.isEmpty()) IWallboxesVM.ScreenState.EMPTY
                else IWallboxesVM.ScreenState.DATA,
                isRefreshing = false,
                privorioWrappers = wallboxes.map { privorio -> PrivorioWrapper(privorio) },
                selectedPosition = wallboxes.indexOf(selectedPrivorio),
                vehicleStatus = selectedPrivorio?.toPlugStatusState(resourceFactory)
                    ?: VehicleStatus.createDefault(),
                remoteCommandButton = selectedPrivorio?.toRemoteButtonState(
                    resourceFactory,
                    pendingCommands,
                    pendingCommand
                ) ?: RemoteCommandButton.createDisabled(),
                lastUpdated = if (wallboxes.isNotEmpty()) {
                    // The text is empty when lastUpdated is null.
                    lastUpdated?.let { date ->
                        stringFactory.lastUpdatedText(date)
                    }.orEmpty()
                } else {
                    String.empty()
                },
                nickname = selectedPrivorio?.nickname.orEmpty(),
                serialNumber = selectedPrivorio?.serialNumber.orEmpty(),
                defaultToggle = determineDefaultToggle(wallboxes, selectedPrivorio?.serialNumber.orEmpty()),
                accessCaption = stringFactory.summaryText(
                    isOwner = isOwner,
                    isFreeVending = selectedPrivorio?.isFreeVending.isTrue(),
                    rfidCount = selectedPrivorio?.rfIdCardsCount.orZero(),
                    userCount = selectedPrivorio?.usersCount.orZero()
                ),
                settings = selectedPrivorio?.toFirmwareUpdateState() ?: CaptionSettings.createHidden(),
                offPeakCharging = selectedPrivorio?.toChargingButtonState(
                    stringFactory = stringFactory,
                    pendingCommands = pendingCommands,
                    isUkRegulationsFeatureEnabled = transferEnabled
                ) ?: OffPeakCharging.default,
                shouldShowWelviVia = isOwner && removeEnabled,
                removeCharger = if (isOwner) {
                    WallboxesTabUiModel.RemoveCharger.REMOVE_AND_TRANSFER
                } else {
                    WallboxesTabUiModel.RemoveCharger.REMOVE
                },
                isDataLoaded = true
            )
        }
    }

    /**
     * Picks the charger in this order: the pre-selected serial, then the serial already in the
     * state, then the user's default charger, then the first in the list. Serials here are
     * compared with ==, so case matters. For example, with [A, B where B is the default], no
     * pre-selection and an empty stored serial, B is chosen. It returns null only for an empty
     * list.
     */
    private fun findSelectedPrivorio(
        preSelectedChargerSerial: String?,
        wallboxes: List<Privorio>
    ): Privorio? {
        val preSelected =
            wallboxes.firstOrNull { privorio -> privorio.serialNumber == preSelectedChargerSerial }
        val previouslySelected =
            wallboxes.firstOrNull { privorio -> privorio.serialNumber == mutableState.value.serialNumber }
        val currentDefault = wallboxes.firstOrNull { privorio -> privorio.user?.isDefault == true }

        return preSelected ?: previouslySelected ?: currentDefault ?: wallboxes.firstOrNull()
    }

    /**
     * The toggle is HIDDEN for zero or one charger. With two or more, it is ON only when the
     * charger with that serial exists and its user is marked as default; otherwise it is OFF. This
     * includes an unknown or empty serial, as after clearSelection. For example, three chargers
     * with the selected one not the default give OFF.
     */
    private fun determineDefaultToggle(
        wallboxes: List<Privorio>,
        selectedSerialNumber: String
    ): WallboxesTabUiModel.DefaultToggle =
        if (wallboxes.size > 1) {
            val selectedPrivorio = wallboxes.find { privorio -> privorio.serialNumber == selectedSerialNumber }
            if (selectedPrivorio?.user?.isDefault.isTrue()) {
                WallboxesTabUiModel.DefaultToggle.ON
            } else {
                WallboxesTabUiModel.DefaultToggle.OFF
            }
        } else {
            WallboxesTabUiModel.DefaultToggle.HIDDEN
        }
}
