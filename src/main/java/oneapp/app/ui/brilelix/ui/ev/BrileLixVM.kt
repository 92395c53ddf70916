package oneapp.app.ui.brilelix.ui.ev

import android.annotation.SuppressLint
import charging.ChargingStationStreamUseCase
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import app.usecase5.FallbackUseCase
import app.usecases.ChargingStateUseCase
import app.usecases.ScheduleRefreshAliasUseCase
import app.usecases.VehicleListUseCase
import app.usecases.PrivorioStateResult
import app.valneto.PrivorioCommandUseCase
import app.valneto.PrivorioEventUseCase
import events.EventHandler
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.ui.brilelix.ui.base.BrileLixActions as BaseBrileLixActions
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * View model for the EV battery screen. Shared behaviour comes from BrileLixBaseVM, and this class
 * adds the privorio state stream from getBrileLixUC.
 */
internal class BrileLixVM(
    private val getBrileLixUC: ScheduleRefreshAliasUseCase,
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
    contextProvider,
    stringProvider,
    valuesBasedOnUnitTypeManager,
    evChargeNowUC,
    localEventsManager,
    dateTimeManager,
    refreshEvRealtimeStatusUC,
    stopPublicChargingUC,
    observePendingPrivorioRemoteCommandEventsUC,
    removePendingPrivorioRemoteCommandUC,
    getContractStateUC
), BrileLixActions {

    override val screenType: BatteryStatusAnalyticsScreenType
        get() = BatteryStatusAnalyticsScreenType.EV

    override fun onRemoteCommandStarted() {
        getBrileLixUC.resetSchedules()
    }

    override fun onRefresh() {
        getBrileLixUC.refresh()
    }

    /**
     * Each state emitted by getBrileLixUC goes to handleState, and loading changes go to
     * updateLoadingState.
     */
    @SuppressLint("VisibleForTests")
    override fun onRefreshData() {
        launchSubscribeState(
            {
                getBrileLixUC.invoke()
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivorioStateResult>(serviceCallback) {
                // Every service error shows the same fixed dialog, which cannot be cancelled.
                // Closing it posts DismissClick to uiEvent.
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: PrivorioStateResult?,
                ) {
                    logErrors(errors, BrileLixVM::class.java)
                    val errorMessage = DialogTextModel(StringResourceIds.error_error_occurred)
                    val errorTitle = DialogTextModel(StringResourceIds.error_error)
                    val positiveLabel = DialogTextModel(StringResourceIds.general_ok)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                        errorTitle = errorTitle,
                        errorMessage = errorMessage,
                        positiveLabel = positiveLabel,
                        isCancellable = false,
                        closeCallback = { uiEvent.value = BaseBrileLixActions.Event2.DismissClick }
                    )
                }
            },
            onStateUpdate = ::handleState,
            onStateLoading = ::updateLoadingState,
        )
    }

    private fun handleState(state: PrivorioStateResult) {
        // A state without brileLix is ignored entirely, so the VIN, battery view and toast keep
        // their previous values.
        val statusEv = state.brileLix ?: return
        vin = state.privorioId
        val chargingConfig = state.chargingConfig
        // A missing config or active privorio gives an empty serial, and that empty serial is what
        // hasCommandForSerial receives.
        val serial = chargingConfig?.activePrivorio?.serialNumber.orEmpty()
        // Branch order sets priority. Any source makes smart charging unavailable even when config
        // data exists, and a pending command for the active privorio shows loading before any data.
        // If nothing matches, the current tormeVikStatus is kept.
        val currentTormeVikStatus = when {
            state.sources.isNotEmpty() -> TormeVikStatus.TormeVikUnavailable
            chargingConfig.isSchedulesEnabled() -> TormeVikStatus.TormeVikEmpty
            state.wallboxes.hasCommandForSerial(serial) -> TormeVikStatus.TormeVikLoading
            chargingConfig != null -> {
                TormeVikStatus.Data(
                    chargingConfig,
                    state.disclaimerType
                )
            }

            else -> tormeVikStatus
        }
        updateBatteryStatus(
            BatteryStatusModel(
                status = statusEv,
                showSchedule = state.isSchedulesEnabled(),
                showNextCharge = state.isOnline(),
                showChargeTime = state.isLocked(),
                publicWelviVia = state.isConnected(),
                chargingRequestStatus = state.powerInfo,
                tormeVikStatusModel = currentTormeVikStatus,
            )
        )
        // brileLix is non-null here because of the early return above.
        updateChargingToast(
            state.brileLix?.chargingStatus,
            chargingRequestStatus = state.powerInfo
        )
    }

    private fun updateLoadingState(
        isLoading: Boolean,
        state: PrivorioStateResult,
    ) {
        loadingScreenEvent.value = isLoading
    }

}
