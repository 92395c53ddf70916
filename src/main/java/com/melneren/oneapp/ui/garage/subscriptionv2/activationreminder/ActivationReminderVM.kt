/*
 * Drives the activation reminder screen. Given a VIN, it loads the vehicle, then that vehicle's
 * subscription inputs, then the user id, with each step started from the previous step's state
 * update, and finally builds the title and a terms text with a clickable link. The remote-services
 * flag computed from the subscriptions decides both the title wording and which product codes an
 * activation request carries. User actions reach the view only as ViewEvent values on
 * navigationEvent, and activate and continue first pass through a selected-vehicle lookup that
 * writes the vehicle flag onto the event. Load failures and forwarded errors become error events,
 * most of which carry a close callback that emits Close.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.View

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.vehicle.SelectedVehicleUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.VehicleStateProvider

import analytics.AnalyticsEventData

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator

import garage.subscription.analytics.SubscriptionActivationAnalytics

import melranix.MVNavigationData

import oneapp.analytics.flows.ActivationReminderFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.subscriptions.SubscriptionCode
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.validNickname
import oneapp.domain.internal.bases.source.Resource
import oneapp.usecases.subscriptions.GetSubscriptionsState
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent.CustomError
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent.GenericError
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent.NoInternetError
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent.UnauthorizedError
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent.UnexpectedError
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent.VehicleServerError
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty

import subscription.RefreshPolicy

import user.UserIdState
import user.UserIdUseCase

class ActivationReminderVM(
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
    private val getUserNameUC: UserIdUseCase,
    private val setSelectedVehicleUC: SelectedVehicleUseCase,
    private val mvRouteNavigatorProvider: MelraNixNavigator,
    private val getSubscriptionsUC: SubscriptionInputsUseCase,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : UIViewModel(), ActivationReminderActions {

    companion object {}

    /**
     * Written only by the vehicle state update and null until then. Until then every VIN read from
     * it falls back to an empty string through orEmpty, and the nickname passed to the terms text
     * is null.
     */
    private var vehicleAggregator: VehicleAggregator? = null
    /**
     * True only when the latest subscription inputs hold a remote-services product whose status is
     * INACTIVE. It selects the two-service title and adds the remote-services code to an
     * activation request.
     */
    private var remoteServicesInactive = false
    /**
     * Empty until the user id loads, and stays empty if that load fails or returns a null id; the
     * terms text is still built with it.
     */
    private var userId: String = String.empty()
    /**
     * Placeholder inputs used until the first subscription state replaces them.
     */
    private var subscriptionInputs: SubscriptionInputs = GetSubscriptionsState()

    override val title = ObservableFieldKt<String>()
    override val termsText = ObservableFieldKt<Spannable>()
    /**
     * LinkMovementMethod lets a TextView pass taps to the ClickableSpan inside termsText; without
     * it the link word would not react.
     */
    override val linkMovement =
        ObservableFieldKt<MovementMethod>(LinkMovementMethod.getInstance())

    override val navigationEvent = SingleLiveEvent<ViewEvent>()

    /**
     * Everything the view is told to do arrives as one of these values on navigationEvent.
     */
    sealed class ViewEvent {

        data class Activate(val productsToActivate: List<String>, val vin: String) : ViewEvent()
        object Continue : ViewEvent()
        object Close : ViewEvent()
        data class OpenMVNavigation(val mvNavigation: MelraNixNavArgs) : ViewEvent()

        // Set by selectVehicleAndContinue just before the event is emitted. Continue and Close are
        // single objects, so a flag written on Continue stays on that shared instance for later
        // emissions, while each Activate is a fresh instance.
        var vehicleFlag: Boolean = false
    }

    /**
     * Tapping the linked word runs the same path as onContinueClick. updateDrawState only turns on
     * underlining and keeps the other paint settings it is given.
     */
    private val linkSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onContinueClick()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
        }
    }

    /**
     * Both code and status are compared without regard to case, and an empty product list gives
     * false. For example, a remote-services product with status "inactive" still sets the flag.
     */
    private fun updateRemoteServicesFlag() {
        remoteServicesInactive =
            subscriptionInputs.products.any {
                it.productCode.equalsIgnoreCase(SubscriptionCode.ProdRemoteServices.productCode) &&
                    it.status.equalsIgnoreCase("INACTIVE")
            }
    }

    /**
     * The link label is resolved once and used both as a format argument and as the search text,
     * so the span covers the first place that label appears in the formatted sentence.
     */
    private fun updateTermsText() {
        val hereLink = stringProvider.getLabel(StringResourceIds.activationPrompt_here_link)
        val cta = stringProvider.getFormattedString(
            StringResourceIds.activationPrompt_afterLogin_description, userId, vehicleAggregator?.validNickname, hereLink
        )

        // highlight link (here)
        val linkStart = cta.indexOf(hereLink)
        // Example: for cta "Tap here to continue" and label "here", linkStart is 4 and linkEnd is
        // 8. If the label does not occur, indexOf gives -1 and setSpan throws.
        val linkEnd = linkStart + hereLink.length
        val ssb = SpannableStringBuilder().apply {
            append(cta)
            // the text stays without a link when the span cannot be set
            try {
                setSpan(linkSpan, linkStart, linkEnd, 0)
            } catch (e: Throwable) {
            }
        }

        termsText.set(ssb)
    }

    /**
     * Reached only after the user id step, on success or failure, so both texts use the flag from
     * the latest subscription inputs.
     */
    private fun updateTitleAndTerms() {
        updateTitle()
        updateTermsText()
    }

    private fun setStandardAndRemoteTitle(){
        val standardServices = stringProvider.getLabel(StringResourceIds.subscriptions_prod_standardservices_title)
        val remoteServices = stringProvider.getLabel(StringResourceIds.subscriptions_prod_remoteservice_title)
        val newTitle = stringProvider.getFormattedString(StringResourceIds.activationPrompt_afterLogin_standardAndRemote_title,standardServices, remoteServices)
        title.set(newTitle)
    }

    private fun setStandardTitle(){
        val standardServices = stringProvider.getLabel(StringResourceIds.subscriptions_prod_standardservices_title)
        val newTitle = stringProvider.getFormattedString(StringResourceIds.activationPrompt_afterLogin_title,standardServices)
        title.set(newTitle)
    }

    /**
     * Started from every vehicle state update, using the current VIN or an empty string. Each
     * subscription state recomputes the flag before starting loadUserData, so the title built
     * there reflects it. A failure shows an unexpected error whose close emits Close.
     */
    private fun loadSubscriptions() {
        launchSubscribeState(
            function = {
                getSubscriptionsUC.observeInputs(
                    vin = vehicleAggregator?.vin.orEmpty(),
                    processName = "ActivationReminder",
                    setOf(RefreshPolicy.VehicleRefresh(true))
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<SubscriptionInputs>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: SubscriptionInputs?) {
                    logErrors(errors, javaClass)
                    defaultErrorEvent.value =
                        ErrorEvent.UnexpectedError(closeCallback = { navigationEvent.value = ViewEvent.Close })
                }
            },
            onStateUpdate = { state ->
                subscriptionInputs = state
                updateRemoteServicesFlag()
                loadUserData()
            },
            onStateLoading = { isLoading, _ -> isLoading.also { loadingScreenEvent.value = it } }
        )
    }

    private fun updateTitle() {
        if(remoteServicesInactive){
            setStandardAndRemoteTitle()
        }else{
            setStandardTitle()
        }
    }

    /**
     * Unlike the other loads, a failure here is not shown to the user. It is logged, and the title
     * and terms are built anyway with the current userId.
     */
    private fun loadUserData() {
        launchSubscribeState(
            function = {
                getUserNameUC()
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<UserIdState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: UserIdState?) {
                    logErrors(errors, javaClass)
                    updateTitleAndTerms()
                }
            },
            onStateUpdate = { state ->
                userId = state.userId ?: String.empty()
                updateTitleAndTerms()
            },
            onStateLoading = { isLoading, _ -> isLoading.also { loadingScreenEvent.value = it } }
        )
    }

    /**
     * First step of the chain, reached from setVin. Each vehicle state records the aggregator,
     * sends the screen analytics event built from it, and starts the subscriptions step. The error
     * path also sends the screen event, then shows an unexpected error that closes the screen.
     */
    private fun loadVehicle(vin: String) {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    false,
                    vin,
                    VehicleAggregatorRule.General, VehicleAggregatorRule.Details
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(
                serviceCallback
            ) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?
                ) {
                    logScreenEvent()
                    logErrors(errors, javaClass)
                    defaultErrorEvent.value =
                        ErrorEvent.UnexpectedError(closeCallback = { navigationEvent.value = ViewEvent.Close })
                }
            },
            onStateUpdate = { state ->
                vehicleAggregator = state.aggregator
                logScreenEvent()
                loadSubscriptions()
            },
            onStateLoading = { isLoading, _ -> isLoading.also { loadingScreenEvent.value = it } }
        )
    }

    /**
     * All click events share the same event name and asset type; only actionType.id varies.
     */
    private fun logActionClick(actionType: ActionType) {
        logEventAction.value = AnalyticsEventData(
            eventName = AnalyticsEvent.ClickCTA.eventName,
            assetType = ActivationReminderFlow.AssetType.ActivationReminder.type,
            actionType = actionType.id
        )
    }

    private fun logActivateClick() = logActionClick(ActionType.ActivateServices)

    private fun logSkipClick() = logActionClick(ActionType.Skip)

    /**
     * Built from vehicleAggregator at the time of the call, which is still null if the vehicle
     * load failed before any state arrived.
     */
    private fun logScreenEvent() {
        logScreenAction.value =
            SubscriptionActivationAnalytics.buildReminderEvent(vehicleAggregator)
    }

    /**
     * Looks up the selected-vehicle state for the current VIN, and on each state update writes
     * hasVehicleFlag onto the given event and emits it. No loading callback is passed here, and
     * its error carries no close callback, unlike the load errors.
     */
    private fun selectVehicleAndContinue(event: ViewEvent) {
        launchSubscribeState(
            function = {
                setSelectedVehicleUC.observeSelectedVehicle(vehicleAggregator?.vin.orEmpty())
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleStateProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleStateProvider?
                ) {
                    defaultErrorEvent.value = ErrorEvent.UnexpectedError()
                }
            },
            onStateUpdate = { state ->
                event.vehicleFlag = state.hasVehicleFlag()
                navigationEvent.value = event
            }
        )
    }

    //region ActivationReminderActions functions
    override fun setVin(vin: String) = loadVehicle(vin)

    override fun setLoading(loading: Boolean) {
        loadingScreenEvent.value = loading
    }
    override fun onAnalyticsEvent(analyticsEventData: AnalyticsEventData) {
        logEventAction.value = analyticsEventData
    }

    /**
     * The standard-services code is always requested, and remote services is added only when the
     * flag is set. Example: with the flag true the list is [standard, remote], and with it false
     * it is [standard]. The event is emitted only after the selected-vehicle lookup.
     */
    override fun refreshContent() {
        logActivateClick()
        val products = mutableListOf(SubscriptionCode.ProdStandardServices.productCode)
        if (remoteServicesInactive) products.add(SubscriptionCode.ProdRemoteServices.productCode)
        selectVehicleAndContinue(ViewEvent.Activate(products, vehicleAggregator?.vin.orEmpty()))
    }

    /**
     * Wraps the destination resolved by the navigator in an OpenMVNavigation event for the view.
     */
    override fun loadMvNavigationData(mvNavigationData: MVNavigationData, isDeepLink: Boolean) {
        navigationEvent.value = ViewEvent.OpenMVNavigation(
            mvRouteNavigatorProvider.getNavigationDestination(
                mvNavigationData,
                isDeepLink
            )
        )
    }

    /**
     * Logs a skip click and closes at once, without the selected-vehicle lookup.
     */
    override fun reloadActivation() {
        logSkipClick()
        navigationEvent.value = ViewEvent.Close
    }

    /**
     * GenericError and VehicleServerError pass through unchanged. CustomError is also made
     * non-cancellable, and it and every other case are copied with a close callback that emits
     * Close.
     */
    override fun showError(error: ErrorEvent) {
        val errorType = when (error) {
            GenericError,
            is VehicleServerError -> error
            is CustomError -> error.copy(
                isCancellable = false,
                closeCallback = { navigationEvent.value = ViewEvent.Close })

            is UnexpectedError -> error.copy(closeCallback = { navigationEvent.value = ViewEvent.Close })
            is UnauthorizedError -> error.copy(closeCallback = { navigationEvent.value = ViewEvent.Close })
            is NoInternetError -> error.copy(closeCallback = { navigationEvent.value = ViewEvent.Close })
        }
        defaultErrorEvent.value = errorType
    }
    //endregion

    fun onContinueClick() {
        // Also reached from the link word in termsText through linkSpan.
        selectVehicleAndContinue(ViewEvent.Continue)
    }
}
