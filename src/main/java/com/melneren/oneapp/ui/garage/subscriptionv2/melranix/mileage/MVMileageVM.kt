/*
 * Drives the mileage step of vehicle access verification: the user types an odometer reading, it
 * is submitted, and the outcome picks the next step. activateSubscription must run first, because
 * it stores the activation type that analytics reads, loads the vehicle and seeds the attempts and
 * unit fields. From there onStartClick submits, handleSubmitState branches on expiry, a wrong
 * reading or failed sources, and updateMileageStatus refetches status before
 * calculateNextScreenAndOpen runs. onEndClick restarts the request and then leaves for profile
 * installation or the engine step. The stored status from getMelraNixStatus supplies the VIN, unit
 * and attempt count to every call.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage

import garage.subscription.analytics.SubscriptionActivationAnalytics
import androidx.annotation.VisibleForTesting
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseVM
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import json.GsonDomain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mileage.MileageCountdownInfo
import mileage.MileageInfoUseCase
import mileage.MileageRequestUseCase
import mileage.MileageStatusInfo
import mileage.MileageUpdateResult
import mileage.MileageUpdateUseCase
import oneapp.domain.dto.melranix.MelraNixStatusState
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import oneapp.domain.dto.melranix.MelraNixType
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase

/**
 * The three use cases split the work: one starts a mileage request, one submits a reading and one
 * streams current status. Each result comes back through launchSubscribeState, whose final lambda
 * mirrors the loading flag into loadingScreenEvent.
 */
class MVMileageVM(
    private val startMelraNixUC: MileageRequestUseCase,
    private val submitMelraNixUC: MileageUpdateUseCase,
    private val getMelraNixStatusUC: MileageInfoUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    mvRouteNavigatorProvider: MelraNixNavigator,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val gsonDomain: GsonDomain,
) : MVBaseVM(mvRouteNavigatorProvider), MVMileageContract {

    /**
     * Unit and mileage start empty and submit starts disabled, so nothing can be sent until
     * onMileageInput gets a non-blank value. attemptsLabel stays null until
     * updateRemainingAttempts first runs.
     */
    override val state = MutableStateFlow(
        MVMileageContract.State(
            title = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_title),
            description1 = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_description1),
            description2 = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_description2),
            description3 = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_description3),
            unitData = String.empty(),
            mileageToSubmitLabel = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_mileage_label),
            mileageToSubmit = String.empty(),
            unitDataLabel = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_unit_label),
            startButtonText = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_submit_button),
            endButtonText = stringProvider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_reloadMileage_button),
            isSubmitEnabled = false,
            attemptsLabel = null
        )
    )

    companion object {
        // The attempt budget that the server's attempts count is subtracted from to get the
        // remaining count.
        private const val MAX_MILEAGE_ATTEMPTS = 3
        // Used by onMileageInput as the most characters kept from the typed mileage.
        private const val CUT_MILEAGE_FORMAT = 7
    }

    /**
     * Stays null until the vehicle flow emits, so analytics logged before then or on error receive
     * a null vehicle.
     */
    private var vehicle: VehicleAggregator? = null
    /**
     * Set only in activateSubscription, and logScreenView reads it, so calling logScreenView any
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionActivationType: SubscriptionActivationType
    override val screenClass = MelraNixNavArgs.MileageDestination::class

    /**
     * Stores the new status before recomputing attempts, so the attempts label reflects this
     * submit. handleIncorrectMileage then reads that refreshed count.
     */
    private fun handleSubmitState(state: MileageUpdateResult) {
        setMelraNixStatus(state.status)

        updateRemainingAttempts()

        val isSuccessful = state.isSuccessful
        // Expiry is checked first, so it wins even when the reading was wrong. The countdown is
        // cleared before the next screen is calculated.
        if (state.status?.state == MelraNixStatusState.EXPIRED) {
            setMelraNixCountDown(null)
            calculateNextScreenAndOpen(
                melraNixStatus = state.status,
                isCorrectMileage = isSuccessful
            )

        } else if (isSuccessful == false) {
            // A wrong reading logs the error event and then either warns with the remaining count
            // or refreshes status directly.
            logEventAction.value = SubscriptionActivationAnalytics.errorMessageClick()
            handleIncorrectMileage(state)

        } else if (state.sources.isNotEmpty()) {
            // A correct reading whose sources list is not empty gets a retry or come-back-later
            // dialog instead of moving on.
            logEventAction.value = SubscriptionActivationAnalytics.errorMessageClick()
            showUpdateSourceError(state)

        } else {
            // Only reached when not expired, not explicitly unsuccessful and with no sources, so
            // isSuccessful may be true or null here.
            calculateNextScreenAndOpen(
                melraNixStatus = state.status,
                isCorrectMileage = isSuccessful
            )
        }
    }

    /**
     * Watches the vehicle for this VIN using the Primary and Secondary rules without forcing a
     * refresh. The screen view is logged once the vehicle arrives or fails.
     */
    private fun initVehicle(vin: String) {
        launchSubscribeState(
            {
                getVehicleUC.observeRulesForVin(
                    forceUpdate = false,
                    vehicleVin = vin,
                    VehicleAggregatorRule.Primary,
                    VehicleAggregatorRule.Secondary
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<VehicleAggregatorProvider>(
                external = serviceCallback
            ) {
                // Still logs the screen view on failure, so analytics fire with vehicle left null.
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?
                ) {
                    logScreenView()
                    logErrors(errors, javaClass)
                }
            },
            {
                // Each emission replaces the cached vehicle and logs the screen view again.
                vehicle = it.aggregator
                logScreenView()
            },
            { show, _ ->
                loadingScreenEvent.value = show
            }
        )
    }

    /**
     * Reads the lateinit activation type, so activateSubscription must have run before this.
     */
    private fun logScreenView() {
        logScreenAction.value =
            SubscriptionActivationAnalytics.buildCarEntitlementMileageVerifyFlow(subscriptionActivationType, vehicle)
    }

    /**
     * Sends whatever mileage is in state when the request lambda runs. The unit comes from the
     * stored status, or is empty without one.
     */
    private fun submitUserMileage() {
        launchSubscribeState(
            {
                val currentState = state.value
                // The whole current status is passed along, so the use case has the context it
                // needs beyond the raw reading.
                submitMelraNixUC.updateMileage(
                    mileage = currentState.mileageToSubmit,
                    distanceUnit = getMelraNixStatus()?.vehicleMileageUnit.orEmpty(),
                    currentStatus = getMelraNixStatus()
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<MileageUpdateResult>(
                external = serviceCallback
            ) {
                // On a failed call no status is updated; the user only sees the generic submit
                // error.
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: MileageUpdateResult?
                ) {
                    logErrors(errors, javaClass)
                    logEventAction.value = SubscriptionActivationAnalytics.errorMessageClick()
                    showSubmitError()
                }
            },
            { state ->
                handleSubmitState(state)
            },
            { show, _ ->
                loadingScreenEvent.value = show
            }
        )
    }

    /**
     * Remaining attempts equal the budget minus attempts used; with 1 used the label shows 2. A
     * missing status counts as 0 used and gives 3.
     */
    private fun updateRemainingAttempts() {
        val remainingAttempts =
            MAX_MILEAGE_ATTEMPTS - (getMelraNixStatus()?.attempts.orZero())

        state
            .update {
                it.copy(
                    attemptsLabel = MVAttemptsData(
                        label = stringProvider.getFormattedString(
                            StringResourceIds.verifyPhysicalAccessToVehicle_remainingAttempts_reminder,
                            remainingAttempts
                        ),
                        count = remainingAttempts
                    )
                )
            }
    }

    /**
     * Copies the distance unit from the stored status into the screen state, or an empty string
     * when there is none.
     */
    private fun updateSubState() {
        state.update { it.copy(
                unitData = getMelraNixStatus()?.vehicleMileageUnit.orEmpty()
            )
        }
    }

    /**
     * The count comes from the label set by updateRemainingAttempts earlier in handleSubmitState.
     */
    private fun handleIncorrectMileage(melraNixState: MileageUpdateResult) {
        val attemptsData = state.value.attemptsLabel
        // With attempts left, a non-cancellable dialog shows the count and OK triggers the status
        // refresh. With exactly 0, the refresh runs at once with no dialog.
        if (attemptsData?.count != 0) {
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
                errorMessage = DialogTextModel(
                    resId = StringResourceIds.verifyPhysicalAccessToVehicle_incorrectMileage_error,
                    formatArgs = *arrayOf(DialogTextModel.FormatArg.StringArg((attemptsData?.count).toString()))
                ),
                positiveLabel = DialogTextModel(resId = StringResourceIds.general_ok),
                positiveButtonClickCallback = {
                    updateMileageStatus(melraNixState)
                },
                isCancellable = false
            )
        } else {
            updateMileageStatus(melraNixState)
        }
    }

    /**
     * Retry reruns updateMileageStatus with the same result, so the earlier isSuccessful is kept.
     * Come back later only sets the view event to Idle.
     */
    private fun showUpdateSourceError(melraNixState: MileageUpdateResult?) {
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorMessage = DialogTextModel(resId = StringResourceIds.verifyPhysicalAccessToVehicle_updateSourceOfTruth_error),
            positiveLabel = DialogTextModel(resId = StringResourceIds.general_retry),
            positiveButtonClickCallback = {
                updateMileageStatus(melraNixState)
            },
            negativeLabel = DialogTextModel(resId = StringResourceIds.general_comeBackLater),
            negativeButtonClickCallback = { getViewEvent().value = MVBaseVM.ViewEvent2.Idle }
        )
    }

    /**
     * Shown when the retry mileage request fails. It has a message only, with no callbacks.
     */
    private fun showRestartError() {
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorMessage = DialogTextModel(resId = StringResourceIds.verifyPhysicalAccessToVehicle_restartProcess_error)
        )
    }

    /**
     * Shown when the submit call itself fails, as opposed to a result reporting a wrong reading.
     */
    private fun showSubmitError() {
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorMessage = DialogTextModel(resId = StringResourceIds.verifyPhysicalAccessToVehicle_submitMileage_error)
        )
    }

    /**
     * Starts a new mileage request of type RETRY_MILEAGE for the stored VIN, or an empty VIN when
     * no status is stored.
     */
    @VisibleForTesting
    fun startMelraNix() {
        launchSubscribeState(
            {
                startMelraNixUC.requestMileage(
                    vin = getMelraNixStatus()?.vin.orEmpty(),
                    requestType = MelraNixType.RETRY_MILEAGE
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<MileageStatusInfo>(
                external = serviceCallback
            ) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: MileageStatusInfo?
                ) {
                    logErrors(errors, javaClass)
                    showRestartError()
                }
            },
            { state ->
                setMelraNixStatus(state.status)
                // The new status is stored first, so the navigation arguments below carry it
                // rather than the old one.
                val currentSubState = state.status?.subState
                // Only this sub-state goes to profile installation; every other sub-state, null
                // included, goes to the start engine step.
                if (currentSubState == MelraNixStatusSubState.WAITING_FOR_MILEAGE_PROFILE_INSTALLATION) {
                    navigate(
                            MelraNixNavArgs.ProfileInstallationStepOneDestination(
                                isDeepLink = isDeepLink(),
                                melraNixCountDown = getMelraNixCountDown(),
                                melraNixStatus = getMelraNixStatus(),
                                submitSubscriptionData = getSubmitSubscriptionData(),
                                gsonDomain = gsonDomain
                            )
                    )
                } else {
                    navigate(
                            MelraNixNavArgs.StartEngineDestination(
                                isDeepLink = isDeepLink(),
                                melraNixCountDown = getMelraNixCountDown(),
                                melraNixStatus = getMelraNixStatus(),
                                submitSubscriptionData = getSubmitSubscriptionData(),
                                gsonDomain = gsonDomain
                            )
                    )
                }
            },
            { show, _ ->
                loadingScreenEvent.value = show
            }
        )
    }

    /**
     * Logs the submit click before the network call, so it is recorded even if the submit fails.
     */
    override fun onStartClick() {
        logEventAction.value = SubscriptionActivationAnalytics.mileageSubmitClick()
        submitUserMileage()
    }

    /**
     * Fetches fresh status for the stored VIN and lets calculateNextScreenAndOpen choose the
     * screen. The reading's correctness comes from the submit result passed in.
     */
    @VisibleForTesting
    fun updateMileageStatus(melraNixState: MileageUpdateResult?) {
        launchSubscribeState(
            {
                // Each emission from this stream triggers its own next-screen calculation.
                getMelraNixStatusUC.streamMileageInfo(
                    vin = getMelraNixStatus()?.vin.orEmpty()
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<MileageCountdownInfo>(
                external = serviceCallback
            ) {
                // Opens the source error dialog with a null result, so Retry calls this again with
                // isCorrectMileage null.
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: MileageCountdownInfo?
                ) {
                    logErrors(errors, javaClass)
                    showUpdateSourceError(null)
                }
            },
            { info ->
                calculateNextScreenAndOpen(
                    melraNixStatus = info.status,
                    isCorrectMileage = melraNixState?.isSuccessful
                )
            },
            { show, _ ->
                loadingScreenEvent.value = show
            }
        )
    }

    /**
     * Trims to 7 characters and enables submit only for non-blank text. For example, 12345678 is
     * stored as 1234567 and enables submit, while spaces alone disable it.
     */
    override fun onMileageInput(value: String) {
        val mileageCut = value.take(CUT_MILEAGE_FORMAT)
        state.update {
            it.copy(
                mileageToSubmit = mileageCut,
                isSubmitEnabled = mileageCut.isNotBlank()
            )
        }
    }

    /**
     * Sets the activation type first because the vehicle callbacks log analytics that read it. The
     * attempts label and unit are filled from whatever status is already stored.
     */
    override fun activateSubscription(vin: String, subscriptionActivationType: SubscriptionActivationType) {
        this.subscriptionActivationType = subscriptionActivationType
        updateRemainingAttempts()
        this.initVehicle(vin)
        updateSubState()
    }

    /**
     * Restarting is confirmed through a dialog first. Only the positive button logs the restart
     * and calls startMelraNix; cancel has no callback.
     */
    override fun onEndClick() {
        // The reload click is logged as soon as the dialog opens, separately from the restart
        // event logged on confirm.
        logEventAction.value = SubscriptionActivationAnalytics.mileageReloadClick()
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorMessage = DialogTextModel(resId = StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_reloadMileage_popup),
            positiveLabel = DialogTextModel(resId = StringResourceIds.verifyPhysicalAccessToVehicle_mileageScreen_reloadMileage_popup_button),
            positiveButtonClickCallback = {
                logEventAction.value = SubscriptionActivationAnalytics.mileageRestartClick()
                startMelraNix()
            },
            negativeLabel = DialogTextModel(resId = StringResourceIds.general_cancel)
        )
    }
}
