/*
 * Drives the PHEV battery status screen from one state stream supplied by the ChargingMapOverlay
 * use case. onRefreshData subscribes to that stream. Loading flags go to loadingScreenEvent, each
 * loaded state becomes a BatteryStatusModel plus a charging toast, and errors are logged and shown
 * as an OK-only dialog. Most collaborators pass straight to BrileLixBaseVM, and the fields written
 * here (vin, uiEvent, loadingScreenEvent, defaultErrorEvent) are inherited. The refresh and
 * remote-command hooks forward to the same use case, and tapping the info tag of a battery row
 * logs a disclaimer screen and emits DisclaimerClicked.
 */
package oneapp.app.ui.brilelix.ui.phev

import android.annotation.SuppressLint
import analytics.AnalyticsScreenData
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import app.usecase5.FallbackUseCase
import app.usecases.ChargingMapOverlay
import app.usecases.ChargingStateUseCase
import app.usecases.VehicleListUseCase
import app.usecases.PrivorioStateResult
import app.rowlist.RowItem
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioEventUseCase
import charging.ChargingStationStreamUseCase
import events.EventHandler
import brilelix.BrileLixItemWrapper
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.ui.brilelix.ui.base.BrileLixActions
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM.TormeVikStatus.Data
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM.TormeVikStatus.TormeVikEmpty
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM.TormeVikStatus.TormeVikLoading
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM.TormeVikStatus.TormeVikUnavailable
import oneapp.app.ui.brilelix.ui.base.adapter.ItemFactory
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class PhevStatusVM(
    getPhevStatusUC: ChargingMapOverlay,
    contextProvider: CoroutineDispatchers,
    stringProvider: StringResolver,
    valuesBasedOnUnitTypeManager: UnitFormatter,
    evChargeNowUC: ChargingStateUseCase,
    localEventsManager: EventHandler,
    dateTimeManager: DateFormatter,
    refreshEvRealtimeStatusUC: VehicleListUseCase,
    stopPublicChargingUC: ChargingStationStreamUseCase,
    observePendingPrivorioRemoteCommandEventsUC: PrivorioCommandUseCase,
    removePendingPrivorioRemoteCommandUC: PrivorioEventUseCase,
    getContractStateUC: FallbackUseCase,
) : BrileLixBaseVM(
    contextProvider = contextProvider,
    stringProvider = stringProvider,
    valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
    evChargeNowUC = evChargeNowUC,
    localEventsManager = localEventsManager,
    dateTimeManager = dateTimeManager,
    refreshEvRealtimeStatusUC = refreshEvRealtimeStatusUC,
    getStopPublicChargingUC = stopPublicChargingUC,
    observePendingPrivorioRemoteCommandEventsUC = observePendingPrivorioRemoteCommandEventsUC,
    removePendingPrivorioRemoteCommandUC = removePendingPrivorioRemoteCommandUC,
    getContractStateUC = getContractStateUC
), PhevStatusActions {

    /**
     * Kept as its own field because this parameter is not handed to the base class; the
     * subscription, the refresh and the schedule reset all go through it.
     */
    private val phevStatusUC: ChargingMapOverlay = getPhevStatusUC

    override val screenType: BatteryStatusAnalyticsScreenType
        get() = BatteryStatusAnalyticsScreenType.PHEV

    @SuppressLint("VisibleForTests")
    override fun onRefreshData() {
        // Each loading change goes to updateLoading and each emitted state goes to onStateLoaded,
        // while errors go to the handler below.
        launchSubscribeState(
            function = { phevStatusUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivorioStateResult>(serviceCallback) {
                // Errors are logged under this class and shown as a generic error dialog with one
                // OK button; closing that dialog sends DismissClick through uiEvent.
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioStateResult?) {
                    logErrors(errors, PhevStatusVM::class.java)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                        errorTitle = DialogTextModel(StringResourceIds.error_error),
                        errorMessage = DialogTextModel(StringResourceIds.error_error_occurred),
                        positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                        closeCallback = { uiEvent.value = BrileLixActions.Event2.DismissClick }
                    )
                }
            },
            onStateUpdate = { onStateLoaded(it) },
            onStateLoading = ::updateLoading
        )
    }

    /**
     * The TormeVik status is the first case that matches. Any source entries give Unavailable,
     * enabled schedules give Empty, and a pending wallbox command for the active serial gives
     * Loading. A present config gives Data with the state's disclaimer type, and otherwise the
     * current tormeVikStatus is kept. For example, with no sources, schedules off, no pending
     * command and a config present, the result is Data.
     */
    private fun onStateLoaded(state: PrivorioStateResult) {
        // Without an brileLix nothing on screen is updated. Loading is still driven separately by
        // updateLoading.
        val brileLix = state.brileLix ?: return

        // Stores the id in the inherited vin field before the model is built.
        vin = state.privorioId

        val privorioConfig = state.chargingConfig
        // Falls back to an empty string when there is no config or no active privorio, so the
        // command lookup always gets a non-null serial.
        val activePrivorioSerialNumber = privorioConfig?.activePrivorio?.serialNumber ?: ""

        val status: TormeVikStatus = when {
            state.sources.isNotEmpty() -> TormeVikUnavailable
            // This is called on a nullable config, so isSchedulesEnabled must accept null as its
            // receiver.
            privorioConfig.isSchedulesEnabled() -> TormeVikEmpty
            state.wallboxes.hasCommandForSerial(
                serialNumber = activePrivorioSerialNumber
            ) -> TormeVikLoading
            privorioConfig != null -> Data(
                value = privorioConfig, disableSchedulesDisclaimerType = state.disclaimerType
            )

            else -> tormeVikStatus
        }
        updateBatteryStatus(
            BatteryStatusModel(
                status = brileLix,
                showSchedule = state.isSchedulesEnabled(),
                showNextCharge = state.isOnline(),
                showChargeTime = state.isLocked(),
                publicWelviVia = state.isConnected(),
                chargingRequestStatus = state.powerInfo,
                tormeVikStatusModel = status
            )
        )
        // Runs after the battery status update, using the same brileLix and powerInfo.
        updateChargingToast(brileLix.chargingStatus, state.powerInfo)
    }

    /**
     * Only the flag is used; the state parameter is there to match the onStateLoading callback of
     * launchSubscribeState.
     */
    private fun updateLoading(
        isLoading: Boolean, @Suppress("UNUSED_PARAMETER") state: PrivorioStateResult
    ) {
        loadingScreenEvent.value = isLoading
    }

    /**
     * Base-class hook; here it resets the schedules held by the PHEV status use case.
     */
    override fun onRemoteCommandStarted() {
        phevStatusUC.resetSchedules()
    }

    override fun onRefresh() {
        phevStatusUC.refresh()
    }

    /**
     * The base handling always runs first. Only a battery row tapped on its "info" tag also logs
     * the disclaimer screen and emits DisclaimerClicked. A null item fails the type check, so
     * nothing extra happens.
     */
    override fun onAdapterItemClick(wrappedItem: RowItem<BrileLixItemWrapper>) {
        super.onAdapterItemClick(wrappedItem)
        if (wrappedItem.item?.item is ItemFactory.BatteryItem && wrappedItem.tag == "info") {
            logDisclaimerScreen()
            uiEvent.value =
                PhevStatusActions.PhevUiEvent.DisclaimerClicked
        }
    }

    /**
     * Logs the screen path of the PHEV disclaimer step within the vehicle battery-status flow.
     */
    private fun logDisclaimerScreen() {
        logScreen(
            AnalyticsScreenData(
                AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.BatteryStatus(screen = BatteryStatusAnalyticsScreenType.PHEV_DISCLAIMER)
                ).screenPath
            )
        )
    }
}
