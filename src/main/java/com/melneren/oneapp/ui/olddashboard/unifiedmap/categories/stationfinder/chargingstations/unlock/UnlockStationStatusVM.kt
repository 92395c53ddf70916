/*
 * Runs the unlock-charging-station status screen and holds all of its screen state in one
 * MutableStateFlow, exposed as state. navigateToUnlockStation resets that state and calls the
 * station use case with the evseId. The result goes through handleUnlockState into
 * handleChargingStatus, which shows success, calls showError, or polls the stream use case while
 * the status is REQUESTED. unlockStatus and errorState keep the last outcome so that
 * onUnlockComplete and navigateBack can pick a NavigationAction for the pressed button. Each
 * outcome also logs an analytics screen or click event tagged with unlockMethod.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import androidx.annotation.StringRes
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.analytics.flows.AnalyticsScreen.VehicleScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.unifiedmap.poi.ChargingRequestStatus
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty
import charging.ChargingSessionUseCase
import charging.ChargingStationUseCase
import charging.ChargingStreamUseCase
import charging.VehicleFuelUseCase
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.context.CoroutineDispatchers
import app.ui.state.StatusIcon
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.screen.NavigationRoute
import analytics3.RegionalSettings
import app.util4.AnalyticsTracker

/**
 * [UnlockStationStatusVM] provides data for the unlock station status screen
 * such as header text, action text, status icon, description, evseId + unlockFrom
 *
 * - This class is responsible for mapping which action and header text to use based on the following data:
 * Status or Error object, which may cause a specific header+action text
 * UnlockFrom [value]
 * Note: values currently - [ MAP, DASHBOARD ]
 *
 * - The [UnlockStationStatusVM] will also do the logic in deciding when to poll
 *
 * - The [UnlockStationStatusVM] updates UI using a single [UiState] flow.
 *
 * - Polling only applies for [ChargingRequestStatus].REQUESTED
 * - There is a max of 5 tries for polling, after which a generic error is shown
 * - Each poll waits 3 seconds before requesting the status
 * - Polling stops on encountering an error, or state not REQUESTED
 */
class UnlockStationStatusVM(
    private val stringProvider: StringResolver,
    private val usecase: ChargingStationUseCase,
    private val chargingStatusUsecase: ChargingStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val analyticsProvider: RegionalSettings
) : UIViewModel(), UnlockStationViewModel {
    companion object {}

    /**
     * Immutable snapshot of the screen. Every update builds it with copy on the current value, so
     * fields not named in a given update keep what an earlier step wrote.
     */
    data class UiState(
        val headerText: String,
        val actionText: String,
        val fuelType: VehicleGeneral.FuelType?,
        /**
         * The secondary text to display
         * ("Return to map")
         */
        val secondaryActionText: String,
        val isLoading: Boolean,
        val status: StatusIcon,
        val descriptionText: String,
        val evseId: String,
        val unlockFrom: String,
    )

    /**
     * Last status given to handleChargingStatus, or null before any result and right after
     * navigateToUnlockStation. It stays REQUESTED when polling ends in an error, and navigateBack
     * and onUnlockComplete read it first.
     */
    private var unlockStatus: ChargingRequestStatus? = null
    /**
     * Last state passed to showError, cleared by navigateToUnlockStation. Both this and
     * unlockStatus can be set at once: a COMPLETED status leaves unlockStatus COMPLETED and this
     * field COMPLETED.
     */
    private var errorState: ErrorState? = null
    /**
     * Counts poll requests; only pollForChargingState reads or changes it, and it rises by one
     * before each request.
     */
    private var pollAttempts: Int = 0
    /**
     * Passed as the variation of every analytics route through orEmpty, so events logged before
     * navigateToUnlockStation still build.
     */
    private var unlockMethod: String? = null
    /**
     * data come or not come from QR reader
     */
    private var dataAreFromQr: Boolean = false

    /**
     * Lazy, so stringProvider is first used on first access. It starts in loading form with empty
     * evseId and unlockFrom until navigateToUnlockStation fills them.
     */
    private val stateFlow: MutableStateFlow<UiState> by lazy {
        MutableStateFlow(
            UiState(
                headerText = stringProvider.getLabel(StringResourceIds.chargingnetwork_unlock_station_loading_title),
                actionText = stringProvider.getLabel(StringResourceIds.chargingnetwork_continue_to_battery_status),
                fuelType = null,
                secondaryActionText = stringProvider.getLabel(StringResourceIds.chargingnetwork_return_to_map),
                isLoading = true,
                status = StatusIcon.Loading,
                descriptionText = stringProvider.getLabel(
                    StringResourceIds.chargingnetwork_unlock_station_loading_description
                ),
                evseId = String.empty,
                unlockFrom = String.empty
            )
        )
    }

    /**
     * One-off navigation commands for the screen; getNavigationEventFlow returns this same object.
     */
    override val navigationEvent = SingleLiveEvent<NavigationAction>()

    /**
     * Reads unlockFrom from the current state, so it depends on navigateToUnlockStation having
     * stored it. For example, a DASHBOARD origin gives the return-to-dashboard label, while an
     * empty or unknown value falls back to the map label.
     */
    private fun returnActionResource() = when (stateFlow.value.unlockFrom) {
        UnlockFrom.MAP.value -> StringResourceIds.chargingnetwork_return_to_map
        UnlockFrom.DASHBOARD.value -> StringResourceIds.chargingnetwork_return_to_dashboard
        else -> StringResourceIds.chargingnetwork_return_to_map
    }

    private fun handleChargingStatus(status: ChargingRequestStatus?) {
        // Stored before branching so that the navigation handlers see the newest status, including
        // REQUESTED while a poll is pending.
        unlockStatus = status
        when (status) {
            ChargingRequestStatus.REQUESTED -> {
                // The screen stays in its loading form; another delayed status request is
                // scheduled or, past the cap, the generic error is shown.
                pollForChargingState()
            }
            ChargingRequestStatus.IN_PROGRESS -> {
                // Switches the screen from loading to the success texts and icon; the action
                // labels are set right after by updateActionText.
                stateFlow.value = stateFlow.value.copy(
                    headerText = stringProvider.getLabel(StringResourceIds.chargingnetwork_unlock_station_successful_title),
                    isLoading = false,
                    status = StatusIcon.Success,
                    descriptionText = stringProvider.getLabel(StringResourceIds.chargingnetwork_unlock_station_successful_description)
                )
                logSuccessScreen()
                // Continue-to-battery-status is the main action, and the return label follows the
                // screen the unlock started from.
                updateActionText(
                    actionTextResource = StringResourceIds.chargingnetwork_continue_to_battery_status,
                    secondaryTextResource = returnActionResource()
                )
            }
            ChargingRequestStatus.COMPLETED -> {
                // A finished charging request is shown as an error screen whose only action
                // returns to the origin.
                showError(ErrorState.COMPLETED)
            }
            /** Any other status and the null case **/
            else -> {
                showError(ErrorState.GENERIC)
            }
        }
    }

    /**
     * Only the first OneAppNetworkError whose errorResponse carries a code counts. For example,
     * data of [other error, network error without code, network error with code X] gives X. If
     * none matches, ErrorState.from receives null.
     */
    private fun handleErrors(errors: List<Resource.Error<*>>) {

        val errorsData = errors.map { it.data }
        val errorCode = errorsData.filterIsInstance<OneAppNetworkError>()
            .firstOrNull { it.errorResponse?.code != null }
            ?.errorResponse?.code

        showError(ErrorState.from(errorCode))
    }

    private fun showError(state: ErrorState?) {
        errorState = state
        // The QR flag controls both the redirect to manual entry and the QR error analytics event.
        val supposedToLogEvent = dataAreFromQr
        if (supposedToLogEvent) {
            // From a QR scan, these two states skip the error screen and the fail-screen log, and
            // the view model asks to enter the code by hand. errorState is still set to the state.
            if (state in setOf(ErrorState.PC0004, ErrorState.GE0004)) {
                navigationEvent.value = NavigationAction.ENTER_MANUAL
                return
            }
            // Any other QR error is logged before the screen changes.
            AnalyticsTracker.onQrUnlockError()
        }

        val header: Int
        val description: Int
        // GE0004 (when not from QR), GENERIC and a null state all fall to the last branch and get
        // the generic error texts.
        when (state) {
            ErrorState.PC9999 -> {
                header = StringResourceIds.error_error
                description = StringResourceIds.error_error_occurred
            }
            ErrorState.COMPLETED -> {
                header = StringResourceIds.chargingnetwork_error_charging_request_completed_title
                description =
                    StringResourceIds.chargingnetwork_error_charging_request_completed_description
            }
            ErrorState.PC0002 -> {
                header = StringResourceIds.chargingnetwork_error_pc0002_title
                description = StringResourceIds.chargingnetwork_error_pc0002_description
            }
            ErrorState.PC0003 -> {
                header = StringResourceIds.chargingnetwork_error_pc0003_title
                description = StringResourceIds.chargingnetwork_error_pc0003_description
            }
            ErrorState.PC0004 -> {
                header = StringResourceIds.chargingnetwork_error_pc0004_title
                description = StringResourceIds.chargingnetwork_error_pc0004_description
            }
            ErrorState.PC0008 -> {
                header = StringResourceIds.chargingnetwork_error_pc0008_title
                description = StringResourceIds.chargingnetwork_error_pc0008_description
            }
            ErrorState.PC0009 -> {
                header = StringResourceIds.chargingnetwork_error_pc0009_title
                description = StringResourceIds.chargingnetwork_error_pc0009_description
            }
            ErrorState.PC9998 -> {
                header = StringResourceIds.error_error
                description = StringResourceIds.chargingnetwork_error_pc9998_description
            }
            // ErrorState.GENERIC (default case)
            else -> {
                header = StringResourceIds.error_error
                description = StringResourceIds.error_error_occurred
            }
        }

        /*
         * Picks the main and secondary action texts for the error state
         */
        val (actionTextResource, secondaryTextResource) = when (state) {
            // PC0002 is the only error that still offers battery status, with no secondary text.
            ErrorState.PC0002 -> Pair(
                first =
                StringResourceIds.chargingnetwork_continue_to_battery_status,
                second = null
            )
            // These errors offer only a return to the origin. GE0004 does so even though its
            // header and description are the generic ones.
            ErrorState.PC0003, ErrorState.PC0004, ErrorState.PC0008, ErrorState.GE0004, ErrorState.PC0009 ->
                Pair(
                    first = returnActionResource(),
                    second = null
                )
            ErrorState.PC9998 ->
                Pair(
                    first = returnActionResource(),
                    second = null
                )
            ErrorState.COMPLETED -> Pair(
                first = returnActionResource(),
                second = null
            )
            else -> Pair(
                first = StringResourceIds.error_retry,
                second = returnActionResource()
            )
        }

        // Writes the error texts and icon first, then logs the fail screen, then sets the action
        // labels. The label update is a separate copy that keeps these fields.
        stateFlow.value = stateFlow.value.copy(
            headerText = stringProvider.getLabel(header),
            isLoading = false,
            status = StatusIcon.Error,
            descriptionText = stringProvider.getLabel(description)
        )
        logFailScreen()
        updateActionText(
            actionTextResource = actionTextResource,
            secondaryTextResource = secondaryTextResource
        )
    }

    /**
     * Set both actionText and secondary text
     *
     * @param actionTextResource main text which help to go further
     * @param secondaryTextResource text for the secondary action, empty text when null
     */
    private fun updateActionText(
        @StringRes actionTextResource: Int,
        @StringRes secondaryTextResource: Int?
    ) {
        // A null secondary resource shows empty secondary text, as for every error except those
        // that fall to the retry branch.
        stateFlow.value = stateFlow.value.copy(
            actionText = stringProvider.getLabel(actionTextResource),
            secondaryActionText = if (secondaryTextResource != null)
                stringProvider.getLabel(secondaryTextResource)
            else String.empty
        )
    }

    /**
     * We will do polling [chargingStatusUsecase] when one of the condition is true :
     *
     * 1) [VehicleFuelUseCase].chargingSession?.status is `REQUESTED`
     * 2) [ChargingSessionUseCase].chargingSession?.status is `REQUESTED`
     * 3) [ServiceErrorHandler] doesn't call for current request
     */
    private fun pollForChargingState() {
        // Caps polling at five requests. Trace: each REQUESTED result raises the count 0→1 … 4→5
        // and sends a request; a REQUESTED answer to the fifth request finds 5 and shows the
        // generic error without a new call.
        if (pollAttempts >= 5) {
            showError(ErrorState.GENERIC)
            return
        }
        pollAttempts++

        launchSubscribeState(
            function = {
                delay(3000)
                chargingStatusUsecase.invoke()
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object :
                ServiceErrorHandler<ChargingSessionUseCase>(serviceCallback) {

                // A failed poll ends polling, because handleErrors shows an error and schedules
                // nothing. unlockStatus keeps REQUESTED.
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: ChargingSessionUseCase?
                ) {
                    handleErrors(errors)
                }
            },
            onStateUpdate = { status ->
                handleChargingStatus(status.getUnlockStationStatus()?.status)
            }
        )
    }

    /**
     * Two independent checks: the first handles a success or completed status, the second handles
     * the generic-style errors. For REQUESTED with no error, or for errors such as PC0002 or
     * PC0003, nothing is sent.
     */
    override fun navigateBack() {
        when (unlockStatus) {
            ChargingRequestStatus.IN_PROGRESS,
            ChargingRequestStatus.COMPLETED -> {
                logReturnClick()
                // COMPLETED also reaches here, because its status is COMPLETED; its errorState
                // COMPLETED is not in the second list, so only one RETURN is sent.
                navigationEvent.value = NavigationAction.RETURN
            }
            else -> Unit
        }
        when (errorState) {
            ErrorState.PC9998,
            ErrorState.PC9999,
            ErrorState.GENERIC -> {
                logReturnMapClick()
                navigationEvent.value = NavigationAction.RETURN
            }
            else -> Unit
        }
    }

    /**
     * Starts a new unlock attempt. The loading texts, evseId and unlockFrom are written before the
     * request, so that returnActionResource sees this attempt's origin.
     */
    override fun navigateToUnlockStation(
        evseId: String,
        unlockFrom: String,
        unlockMethod: String,
        dataAreFromQr: Boolean
    ) {
        stateFlow.value = stateFlow.value.copy(
            headerText = stringProvider.getLabel(StringResourceIds.chargingnetwork_unlock_station_loading_title),
            isLoading = true,
            descriptionText = stringProvider.getLabel(
                StringResourceIds.chargingnetwork_unlock_station_loading_description
            ),
            evseId = evseId,
            unlockFrom = unlockFrom
        )
        // Clearing the previous outcome stops onUnlockComplete and navigateBack from acting on an
        // earlier result while this request loads.
        this.errorState = null
        this.unlockStatus = null
        this.unlockMethod = unlockMethod
        this.dataAreFromQr = dataAreFromQr

        // The station use case is called with the evseId. Its success goes to handleUnlockState,
        // and its failure goes to handleErrors after the fuel type is kept.
        launchSubscribeState(
            function = { usecase(evseId) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object :
                ServiceErrorHandler<VehicleFuelUseCase>(serviceCallback) {

                override fun onError(
                    errors: List<Resource.Error<*>>,
                    unlockState: VehicleFuelUseCase?
                ) {
                    // The fuel type from a partial result is kept even when the request fails; a
                    // null result sets it to null.
                    stateFlow.value = stateFlow.value.copy(
                        fuelType = unlockState?.fuelType
                    )
                    handleErrors(errors)
                }
            },
            onStateUpdate = { unlockState -> handleUnlockState(unlockState) }
        )
    }

    private fun handleUnlockState(unlockState: VehicleFuelUseCase) {
        // evseId comes from the session id, not from the evseId argument, and is empty when there is no
        // session. A missing session gives a null status and so the generic error.
        stateFlow.value = stateFlow.value.copy(
            fuelType = unlockState.fuelType,
            evseId = unlockState.chargingSession?.evseId ?: String.empty
        )
        // A REQUESTED session status starts the polling loop; a null status gives the generic
        // error.
        handleChargingStatus(unlockState.chargingSession?.status)
    }

    //region analytics

    fun logBatteryStatusClick() {
        // Click on battery status from the success screen, sent by onUnlockComplete for an
        // IN_PROGRESS status.
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsScreen = VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                        screen = NavigationRoute.UnlockSuccess(
                            variation = unlockMethod.orEmpty()
                        )
                    )
                ),
                assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationUnlock.type,
                eventName = VehicleAnalyticsFlow.ButtonText.BatteryStatus.text,
                analyticsEvent = AnalyticsEvent.ClickCTA
            )
        )
    }

    /**
     * The same button logged on the fail route, used when PC0002 still offers battery status.
     */
    fun logBatteryStatusFail() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsScreen = VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                        screen = NavigationRoute.UnlockFail(
                            variation = unlockMethod.orEmpty()
                        )
                    )
                ),
                assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationUnlock.type,
                eventName = VehicleAnalyticsFlow.ButtonText.BatteryStatus.text,
                analyticsEvent = AnalyticsEvent.ClickCTA
            )
        )
    }

    /**
     * Retry click on the fail route, sent for the GENERIC and PC9999 states.
     */
    fun logRetryClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsScreen = VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                        screen = NavigationRoute.UnlockFail(
                            variation = unlockMethod.orEmpty()
                        )
                    )
                ),
                assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationUnlock.type,
                eventName = VehicleAnalyticsFlow.ButtonText.Retry.text,
                analyticsEvent = AnalyticsEvent.ClickCTA
            )
        )
    }

    /**
     * Logged on the fail route both by onUnlockComplete for return-style errors and by
     * navigateBack for the generic-style errors.
     */
    fun logReturnMapClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsScreen = VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                        screen = NavigationRoute.UnlockFail(
                            variation = unlockMethod.orEmpty()
                        )
                    )
                ),
                assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationUnlock.type,
                eventName = VehicleAnalyticsFlow.ButtonText.ReturnMap.text,
                analyticsEvent = AnalyticsEvent.ClickCTA
            )
        )
    }

    /**
     * Return click on the success route, sent by navigateBack for an IN_PROGRESS or COMPLETED
     * status, so a completed request logs as success here.
     */
    fun logReturnClick() {
        analyticsProvider.logEvent(
            AnalyticsEventData(
                analyticsScreen = VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                        screen = NavigationRoute.UnlockSuccess(
                            variation = unlockMethod.orEmpty()
                        )
                    )
                ),
                assetType = VehicleAnalyticsFlow.ScreenType.ChargingStationUnlock.type,
                eventName = VehicleAnalyticsFlow.ButtonText.Return.text,
                analyticsEvent = AnalyticsEvent.ClickCTA
            )
        )
    }

    /**
     * Screen view for every error screen that showError displays, but not for the QR redirect to
     * manual entry.
     */
    fun logFailScreen() {
        analyticsProvider.logScreen(
            AnalyticsScreenData(
                analyticsScreen = VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                        screen = NavigationRoute.UnlockFail(variation = unlockMethod.orEmpty())
                    )
                )
            )
        )
    }

    /**
     * Screen view logged once per IN_PROGRESS result, before the action labels change.
     */
    fun logSuccessScreen() {
        analyticsProvider.logScreen(
            AnalyticsScreenData(
                analyticsScreen = VehicleScreen(
                    path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                        screen = NavigationRoute.UnlockSuccess(variation = unlockMethod.orEmpty())
                    )
                )
            )
        )
    }
    // endregion
    //region UnlockStationViewModel(outputs) implementation
    override val state: StateFlow<UiState> get() = stateFlow
    /**
     * Handles the main action button. A successful status returns early to battery status, so
     * errorState is checked only otherwise. For example, a COMPLETED status is not IN_PROGRESS,
     * and its COMPLETED errorState gives RETURN.
     */
    override fun onUnlockComplete() {
        when (unlockStatus) {
            ChargingRequestStatus.IN_PROGRESS -> {
                logBatteryStatusClick()
                navigationEvent.value = NavigationAction.BATTERY_STATUS
                return
            }
            else -> Unit
        }
        when (errorState) {
            ErrorState.COMPLETED,
            ErrorState.PC0003,
            ErrorState.PC0004, ErrorState.GE0004,
            ErrorState.PC0008,
            ErrorState.PC9998,
            ErrorState.PC0009 -> {
                logReturnMapClick()
                navigationEvent.value = NavigationAction.RETURN
            }
            ErrorState.PC0002 -> {
                logBatteryStatusFail()
                navigationEvent.value = NavigationAction.BATTERY_STATUS
            }
            // The retry branch matches the states whose main label is the retry text; what RETRY
            // triggers is decided by the observer of navigationEvent.
            ErrorState.GENERIC, ErrorState.PC9999 -> {
                logRetryClick()
                navigationEvent.value = NavigationAction.RETRY
            }
            else -> Unit
        }
    }

    /**
     * Returns the same SingleLiveEvent as navigationEvent, for callers that use a method instead
     * of the property.
     */
    fun getNavigationEventFlow(): SingleLiveEvent<NavigationAction> = navigationEvent
}
