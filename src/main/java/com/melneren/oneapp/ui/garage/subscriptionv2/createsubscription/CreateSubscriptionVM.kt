/*
 * Runs a subscription-activation flow for one vehicle as a chain of observed use-case calls.
 * submitSubscriptions stores the inputs and loads the vehicle, the vehicle update loads the
 * subscription inputs, and that update checks whether the legal disclaimer must be shown. The flow
 * then checks the vehicle's authorization and branches into activation, a mileage-info lookup or a
 * blacklisted result. Each step starts the next from its onStateUpdate callback, so the lateinit
 * fields are filled in order before later steps read them. Loading flags, dialogs, results and
 * errors all leave as states on one shared flow.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription

import analytics.trackLegalDisclaimerDismissed
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload
import com.melneren.oneapp.domainoneapp.transformations.mapToDomain
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.guidance.GuidanceCommand
import app.guidance.GuidanceStatus
import app.guidance.GuidanceStatusUseCase
import app.guidance.GuidanceUpdateUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import subscription2.SubscriptionMapper
import mileage.MileageCountdownInfo
import mileage.MileageInfoUseCase
import oneapp.data.subscriptions.SubscriptionException
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import app.resources3.StringResourceIds
import app.strings.StringResolver
import subscription.RefreshPolicy
import subscription.SubmitSubscriptionData
import subscription.Subscription
import subscription.buildKey
import subscription.isActive
import app.subscriptions.SubscriptionAuthState
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.subscriptions.SubscriptionUseCaseMarker
import app.subscriptions.VehicleAuthorizationUseCase
import app.subscriptions.VehicleSubscriptionUseCase
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.VehicleAggregatorProvider

/**
 * submitSubscriptions is the only public entry into the chain; every other step is private and
 * reached only from an earlier step's callback or from a dialog lambda.
 */
class CreateSubscriptionVM(
    private val sharePreferenceManager: PreferenceHolder,
    private val contextProvider: CoroutineDispatchers,
    private val getUserAuthorizedDataUC: VehicleAuthorizationUseCase,
    private val submitSubscriptionsUC: VehicleSubscriptionUseCase,
    private val getMelraNixStatusUC: MileageInfoUseCase,
    private val updateUserSettingsUC: GuidanceUpdateUseCase,
    private val getUserSettingsUC: GuidanceStatusUseCase,
    private val stringProvider: StringResolver,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val getSubscriptionsUC: SubscriptionInputsUseCase
) : UIViewModel(), CreateSubscriptionContract {

    /**
     * Set in loadVehicle's update and read by payload building, authorization and activation; any
     * step reached before that update would throw UninitializedPropertyAccessException.
     */
    private lateinit var vehicle: VehicleAggregator
    /**
     * Filled by loadSubscriptions before checkLegalDisclaimer runs, and read for its product list
     * and access token.
     */
    private lateinit var subscriptionsState: SubscriptionInputs
    /**
     * Only consulted when checkedSubscriptions is null, as the product-code fallback for picking
     * subscriptions.
     */
    private lateinit var selectedProducts: List<String>
    /**
     * Null selects the product-code fallback; a non-null set, even an empty one, is matched
     * against buildKey, so an empty set picks nothing.
     */
    private var checkedSubscriptions: Set<String>? = null
    /**
     * Reset on every submit and flipped by the dialog checkbox; acceptLegalDisclaimer stores its
     * negation, so checked true saves shouldShowLegalDisclaimer false and later runs skip the
     * dialog.
     */
    private var legalDisclaimerChecked: Boolean = false
    /**
     * Copied unchanged into every ActivateSubscriptionsResult this class emits.
     */
    private var isDeepLink: Boolean = false
    /**
     * Built with no replay and no buffer, so an event emitted while no collector is subscribed is
     * lost, and emit suspends until the current collectors take it.
     */
    private val events: MutableSharedFlow<CreateSubscriptionContract.CreateSubscriptionState> = MutableSharedFlow()
    private var vin: String = String.empty()

    /**
     * Returns the same backing flow on every access, so the view collects exactly what sendEvent
     * emits.
     */
    override val state: MutableSharedFlow<CreateSubscriptionContract.CreateSubscriptionState> get() = events


    /**
     * Stores all inputs before starting the chain, because loadVehicle and every later step read
     * these fields instead of taking parameters.
     */
    override fun submitSubscriptions(
        selectedProducts: List<String>,
        vin: String,
        checkedSubscriptions: Set<String>?,
        isDeepLink: Boolean
    ) {
        this.selectedProducts = selectedProducts
        this.vin = vin
        this.checkedSubscriptions = checkedSubscriptions
        legalDisclaimerChecked = false
        this.isDeepLink = isDeepLink
        // Must come after the assignments above, since the observation it launches reads vin.
        loadVehicle()
    }

    /**
     * Reads both vehicle and subscriptionsState, so it is only valid after both loads have
     * delivered; by default it uses the user's picks, and with false it uses every product.
     */
    private fun buildSubscriptionPayload(filterSubscriptions: Boolean = true): SubscriptionGetPayload {
        val subscriptions = if (!filterSubscriptions) subscriptionsState.products else getSubscriptionsPickedByUser()
        return SubscriptionMapper.buildPayload(
            vehicle = vehicle,
            guid = sharePreferenceManager.idsPreferenceModel.guid,
            trialSubscriptions = subscriptions,
            accessToken = subscriptionsState.accessToken.orEmpty()
        )
    }

    /**
     * Example: with checkedSubscriptions {"k1"} and products keyed k1 and k2, only the k1 product
     * is returned, whether active or not. With null and selectedProducts ["A"], among an active A,
     * an inactive A and a B, only the inactive A is returned.
     */
    private fun getSubscriptionsPickedByUser(): List<Subscription> {
        return checkedSubscriptions
            ?.let { keys ->
                subscriptionsState.products.filter { sub -> keys.contains(sub.buildKey()) }
            } ?: run {
            subscriptionsState.products.filter { it.productCode in selectedProducts && !it.isActive() }
        }
    }

    /**
     * A null payload or a null list gives an empty list, and items whose productCode is null are
     * dropped, so the result never holds nulls.
     */
    private fun getProductCodes(subscriptionGetPayload: SubscriptionGetPayload?): List<String> =
        subscriptionGetPayload?.list
            ?.mapNotNull { it.previewSubscriptionItem.productCode }
            .orEmptyList()

    /**
     * Observes the subscription inputs for the stored vin without forcing a vehicle refresh; every
     * update replaces subscriptionsState and starts the disclaimer check again.
     */
    private fun loadSubscriptions() {
        // This step has no onStateLoading, so the spinner loadVehicle turned on stays up until
        // checkLegalDisclaimer or this error handler turns it off.
        val callback = object : ServiceErrorHandler<SubscriptionInputs>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: SubscriptionInputs?) {
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(false))
                showErrors(errors)
            }
        }

        launchSubscribeState(
            function = { getSubscriptionsUC.observeInputs(vin, "CreateSubscription", setOf(RefreshPolicy.VehicleRefresh(false))) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = callback,
            onStateUpdate = {
                subscriptionsState = it
                checkLegalDisclaimer()
            }
        )
    }

    /**
     * Requests the aggregator with the Features, Details, Status and General rules, without
     * forcing an update. Features supplies the capabilities later sent on activation.
     */
    private fun loadVehicle() {
        val callback = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: VehicleAggregatorProvider?) {
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(false))
                showErrors(errors)
            }
        }

        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    forceUpdate = false,
                    vehicleVin = vin,
                    VehicleAggregatorRule.Features,
                    VehicleAggregatorRule.Details,
                    VehicleAggregatorRule.Status,
                    VehicleAggregatorRule.General
                )
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = callback,
            onStateUpdate = {
                it.aggregator?.let { vehicle ->
                    this.vehicle = vehicle
                    // Subscriptions are fetched only once the aggregator is present, because the
                    // payload built later reads vehicle. A null aggregator ends the chain here,
                    // clearing the spinner and showing the generic error.
                    loadSubscriptions()
                } ?: run {
                    sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(false))
                    showErrors(null)
                }
            },
            onStateLoading = { isLoading, _ ->
                if (isLoading) {
                    // Only the true flag is sent here; the spinner is cleared later by
                    // loadSubscriptions' error handler, the null-aggregator branch or
                    // checkLegalDisclaimer.
                    sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(true))
                }
            }
        )
    }

    /**
     * Wired to the dialog's checkbox lambda; the value is only read when the dialog is accepted.
     */
    private fun setLegalDisclaimerChecked(isChecked: Boolean) {
        legalDisclaimerChecked = isChecked
    }

    /**
     * Saves the disclaimer preference by copying the current guidance status. Activation rules are
     * checked both after a successful save and on error, so a failed save does not block
     * activation.
     */
    private fun acceptLegalDisclaimer() {
        val callback = object : ServiceErrorHandler<GuidanceCommand>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: GuidanceCommand?) {
                checkVehicleActivationRules()
            }
        }

        launchSubscribeState(
            function = {
                updateUserSettingsUC.updateStatus { current -> current.copy(shouldShowLegalDisclaimer = !legalDisclaimerChecked) }
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = callback,
            onStateUpdate = { checkVehicleActivationRules() },
            onStateLoading = { isLoading, _ ->
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(isLoading))
            }
        )
    }

    /**
     * Only records the dismissal for analytics; no state is emitted, so the flow simply stops
     * here.
     */
    private fun dismissLegalDisclaimer() {
        trackLegalDisclaimerDismissed()
    }

    /**
     * A blacklisted result carries no mileage data, no submit data and no success codes; only the
     * picked subscriptions and the deep-link flag go to the view.
     */
    private fun emitBlacklisted(trialSubscriptions: List<Subscription>) {
        sendEvent(
            CreateSubscriptionContract.CreateSubscriptionState.ActivateSubscriptionsResult(
                melraNixCountDown = null,
                melraNixStatus = null,
                submitSubscriptionData = null,
                subscriptionAuthorization = SubscriptionAuthorization.BLACKLISTED,
                successProductCodes = emptyList(),
                trialSubscriptions = trialSubscriptions,
                isDeepLink = isDeepLink
            )
        )
    }

    /**
     * Carries the mileage countdown and status plus the data needed to submit later. The success
     * codes are those in the payload, not codes confirmed by any service.
     */
    private fun emitNotAuthorised(
        state: MileageCountdownInfo,
        submitSubscriptionData: SubmitSubscriptionData,
        subscriptionGetPayload: SubscriptionGetPayload?,
        trialSubscriptions: List<Subscription>
    ) {
        sendEvent(
            CreateSubscriptionContract.CreateSubscriptionState.ActivateSubscriptionsResult(
                melraNixCountDown = state.countdown,
                melraNixStatus = state.status,
                submitSubscriptionData = submitSubscriptionData,
                subscriptionAuthorization = SubscriptionAuthorization.NOT_AUTHORISED,
                successProductCodes = getProductCodes(subscriptionGetPayload),
                trialSubscriptions = trialSubscriptions,
                isDeepLink = isDeepLink
            )
        )
    }

    /**
     * Labels are resolved when the event is built. The three lambdas send dialog actions back
     * here: accept saves and continues, cancel only tracks, and checkbox changes update
     * legalDisclaimerChecked.
     */
    private fun showLegalDisclaimer() {
        sendEvent(
            CreateSubscriptionContract.CreateSubscriptionState.ShowLegalDisclaimerDialog(
                message = stringProvider.getLabel(StringResourceIds.subscriptions_legalDisclaimer),
                legalAcknowledgeCheckboxLabel = stringProvider.getLabel(StringResourceIds.subscriptions_legalDisclaimer_acknowledge_label),
                onLegalDisclaimerDialogAccepted = { acceptLegalDisclaimer() },
                onLegalDisclaimerDialogCanceled = { dismissLegalDisclaimer() },
                onLegalDisclaimerCheckboxChanged = { setLegalDisclaimerChecked(it) }
            )
        )
    }

    /**
     * Sends the mapped payload together with the vehicle's capabilities. On update the value from
     * the use case is ignored, and AUTHORISED is emitted with codes taken from the payload that
     * was sent.
     */
    private fun activateSubscriptions(
        subscriptionGetPayload: SubscriptionGetPayload?,
        trialSubscriptions: List<Subscription>
    ) {
        val callback = object : ServiceErrorHandler<SubscriptionUseCaseMarker>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: SubscriptionUseCaseMarker?) {
                showErrors(errors)
            }
        }

        launchSubscribeState(
            function = {
                submitSubscriptionsUC.subscribeToCapabilities(
                    subscriptionGetPayload?.mapToDomain(),
                    vehicle.features?.capabilities
                )
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = callback,
            onStateUpdate = {
                sendEvent(
                    CreateSubscriptionContract.CreateSubscriptionState.ActivateSubscriptionsResult(
                        melraNixCountDown = null,
                        melraNixStatus = null,
                        submitSubscriptionData = null,
                        subscriptionAuthorization = SubscriptionAuthorization.AUTHORISED,
                        successProductCodes = getProductCodes(subscriptionGetPayload),
                        trialSubscriptions = trialSubscriptions,
                        isDeepLink = isDeepLink
                    )
                )
            },
            onStateLoading = { isLoading, _ ->
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(isLoading))
            }
        )
    }

    /**
     * Defaults to showing the disclaimer. It is shown when the settings call fails, when options
     * are null, or when shouldShowLegalDisclaimer is true; only an explicit false goes straight to
     * the activation rules.
     */
    private fun checkLegalDisclaimer() {
        val callback = object : ServiceErrorHandler<GuidanceStatus>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: GuidanceStatus?) {
                // Clears the spinner left on since loadVehicle before the dialog appears.
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(false))
                showLegalDisclaimer()
            }
        }

        launchSubscribeState(
            function = { getUserSettingsUC() },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = callback,
            onStateUpdate = {
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(false))
                it.options?.let { userSetting ->
                    if (userSetting.shouldShowLegalDisclaimer) {
                        showLegalDisclaimer()
                    } else {
                        checkVehicleActivationRules()
                    }
                } ?: run {
                    showLegalDisclaimer()
                }
            }
        )
    }

    /**
     * The payload and picks are computed once, before observing, so every authorization update
     * uses the snapshot taken when this method was called, even if subscriptionsState changes
     * afterwards.
     */
    private fun checkVehicleActivationRules() {
        val subscriptionGetPayload = buildSubscriptionPayload()
        val trialSubscriptions = getSubscriptionsPickedByUser()
        val callback = object : ServiceErrorHandler<SubscriptionAuthState>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: SubscriptionAuthState?) {
                showErrors(errors)
            }
        }

        launchSubscribeState(
            function = { getUserAuthorizedDataUC.observeAuthorization(vehicle) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = callback,
            onStateUpdate = {
                when (it.authorization) {
                    SubscriptionAuthorization.BLACKLISTED -> emitBlacklisted(trialSubscriptions)
                    SubscriptionAuthorization.NOT_AUTHORISED -> checkVerificationStatus(subscriptionGetPayload, trialSubscriptions)
                    SubscriptionAuthorization.AUTHORISED -> activateSubscriptions(subscriptionGetPayload, trialSubscriptions)
                    // With a null list, showErrors finds no codes and emits the generic unexpected
                    // error.
                    null -> showErrors(null)
                }
            },
            onStateLoading = { isLoading, _ ->
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(isLoading))
            }
        )
    }

    /**
     * Streams mileage info for the aggregator's own vin rather than the vin field. Each update
     * emits a NOT_AUTHORISED result whose SubmitSubscriptionData holds the same mapped payload and
     * capabilities that activateSubscriptions would send.
     */
    private fun checkVerificationStatus(
        subscriptionGetPayload: SubscriptionGetPayload?,
        trialSubscriptions: List<Subscription>
    ) {
        val callback = object : ServiceErrorHandler<MileageCountdownInfo>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, data: MileageCountdownInfo?) {
                showErrors(errors)
            }
        }

        launchSubscribeState(
            function = { getMelraNixStatusUC.streamMileageInfo(vehicle.vin) },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = callback,
            onStateUpdate = {
                val subData = SubmitSubscriptionData(
                    subscriptionGetPayload?.mapToDomain(),
                    vehicle.features?.capabilities,
                    getProductCodes(subscriptionGetPayload)
                )
                emitNotAuthorised(
                    state = it,
                    submitSubscriptionData = subData,
                    subscriptionGetPayload = subscriptionGetPayload,
                    trialSubscriptions = trialSubscriptions
                )
            },
            onStateLoading = { isLoading, _ ->
                sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Loading(isLoading))
            }
        )
    }

    /**
     * Logs the errors and collects codes only from SubscriptionException throwables. Example: one
     * SubscriptionException with ORCH_8028 and one unrelated throwable still gives the custom
     * not-verified dialog; null, empty or uncoded errors give UnexpectedError.
     */
    private fun showErrors(errors: List<Resource.Error<*>>?) {
        errors?.logErrors(CreateSubscriptionVM::class.java)
        val errorCode = (errors?.map { it.throwable } ?: emptyList())
            .filterIsInstance<SubscriptionException>()
            .map { it.code }

        val error = when {
            errorCode.contains(SubscriptionException.Code.ORCH_8028) -> {
                // Closing this dialog emits Empty through onErrorDialogDismissed, so the view can
                // leave the error state.
                BaseViewModel.ErrorEvent.CustomError(
                    errorMessage = DialogTextModel(resId = StringResourceIds.verifyPhysicalAccessToVehicle_userNotVerified_error),
                    positiveLabel = DialogTextModel(resId = StringResourceIds.general_ok),
                    closeCallback = { onErrorDialogDismissed() }
                )
            }
            else -> BaseViewModel.ErrorEvent.UnexpectedError()
        }

        sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Error(error))
    }

    /**
     * Emits the neutral state after the not-verified dialog is closed.
     */
    private fun onErrorDialogDismissed() {
        sendEvent(CreateSubscriptionContract.CreateSubscriptionState.Empty)
    }

    /**
     * Each call launches its own coroutine on viewModelScope in the main context, so callers never
     * suspend. Emissions launched after the scope is cancelled when the ViewModel is cleared never
     * run.
     */
    @VisibleForTesting
    fun sendEvent(event: CreateSubscriptionContract.CreateSubscriptionState) {
        viewModelScope.launch(contextProvider.mainContext) {
            events.emit(event)
        }
    }

    companion object
}
