/*
 * Runs the deactivate-subscription flow for one product on one vehicle. bind stores the product
 * name and code, fills the warning title and description, and starts loading the vehicle by VIN
 * into the vehicle field. onConfirmClicked then observes the subscription inputs for that vehicle
 * and resolves the stored product. Only a Subscribed product goes on to cancellation, which sends
 * its ids to the cancel use case and ends in a success dialog with screen analytics. Any failure
 * in the three observed loads logs the errors, sends error analytics and shows an error dialog.
 * bind must run before confirm, because confirm reads the name, code and vehicle that bind and the
 * vehicle load set.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription

import errorcodes.DeactivateSubscriptionFailed
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import app.strings.StringResolver
import app.subscriptions.SubscriptionState
import oneapp.usecases.subscriptions.CancelSubscriptionUC
import oneapp.usecases.subscriptions.GetSubscriptionsUC
import app.subscriptions.ProductSubscriptionState
import app.subscriptions.SubscriptionInputs
import app.subscriptions.subscriptionStateOf
import app.resources3.StringResourceIds
import subscription.SubscriptionProduct
import subscription.Subscription2
import subscription.RefreshPolicy
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ServiceStatus
import oneapp.analytics.flows.ServicesAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.bases.structures.ConfirmationConfigArg
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.equalsIgnoreCase as isEqualTo
import oneapp.utilsnative.extensions.orEmpty
import app.subscriptions2.toLowerAfterDelimiter as toServiceType
import oneapp.usecases.vehicle.GetVehicleUC
import app.vehicle.VehicleAggregatorProvider
import app.context.CoroutineDispatchers
import common.doNothing
import app.analytics2.TrackingProperty
import app.errorlog.logErrors

class DeactivateSubscriptionVM(
    private val cancelSubscriptionUC: CancelSubscriptionUC,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
    private val stringFactory: ProductCodeStrings,
    private val getVehicleUC: GetVehicleUC,
    private val getSubscriptionsUC: GetSubscriptionsUC
) : UIViewModel(), DeactivateSubscriptionContract {
    companion object {}
    private val title = ObservableFieldKt<String>()
    private val description = ObservableFieldKt<String>()
    /**
     * Used as argument 0 in the success and error dialog titles.
     */
    private var productName = ""
    /**
     * Set from the bound service details. It drives the description key, the product lookup on
     * confirm, the success text and the analytics service type.
     */
    private var productCode: String? = ""
    /**
     * Stays null until the vehicle load delivers a state. Confirm and cancel read whatever value
     * it holds when they launch.
     */
    private var vehicle: VehicleAggregator? = null
    override fun getTitle(): ObservableFieldKt<String> = title
    override fun getDescription(): ObservableFieldKt<String> = description
    /**
     * Overwrites all three product and vehicle fields, so rebinding switches the screen to a new
     * product and VIN.
     */
    override fun bind(
        serviceDetailUIModel: ServiceDetailUIModel,
        vin: String
    ) {
        productName = serviceDetailUIModel.productName
        productCode = serviceDetailUIModel.productCode
        // The product name fills the formatted title. The description key embeds the lowercased
        // product code, so a code of "ABC" reads the key
        // subscriptions_deactivate_warning_abc_description.
        val title = stringProvider.getFormatted(
            key = "subscriptions_deactivate_warning_title",
            productName
        )
        getTitle().set(title)
        getDescription().set(
            stringProvider.getByKey(
                "subscriptions_deactivate_warning_${serviceDetailUIModel.productCode?.lowercase()}_description"
            )
        )
        loadVehicle(vin)
    }
    /**
     * Takes the VIN from the loaded vehicle, and an empty string if none has arrived yet. Each
     * state update feeds handleSubscriptionsState.
     */
    override fun onConfirmClicked() {
        launchSubscribeState(
            function = { 
                getSubscriptionsUC.observeInputs(
                    vin = vehicle?.vin.orEmpty(),
                    processName = "DeactivateSubscription",
                    sources = setOf(RefreshPolicy.VehicleRefresh(false)),
                )
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<SubscriptionInputs>(serviceCallback) {
                // Logs the errors, then shows the shared deactivation error dialog. That dialog
                // also sends error analytics.
                override fun onError(errors: List<Resource.Error<*>>, state: SubscriptionInputs?) {
                    errors.logErrors(javaClass)
                    showDeactivateErrorDialog()
                }
            },
            onStateUpdate = ::onSubscriptionsLoaded,
            onStateLoading = { isLoading, _ -> updateSubscriptionsLoading(isLoading) },
        )
    }
    /**
     * Cancels the given ids for the current vehicle. A delivered state means success, and any
     * error leads to the error dialog.
     */
    private fun deactivateSubscriptions(subscriptionIds: List<String>) {
        launchSubscribeState(
            function = {
                cancelSubscriptionUC.observeSubscriptions(
                    vehicle = vehicle,
                    deactivatedSubscriptions = subscriptionIds
                )
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<SubscriptionState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: SubscriptionState?) {
                    errors.logErrors(javaClass)
                    showDeactivateErrorDialog()
                }
            },
            onStateUpdate = ::handleDeactivateSuccess,
            onStateLoading = { isLoading, _ -> updateDeactivateLoading(isLoading) },
        )
    }
    /**
     * The state content is not inspected. Any update is treated as success.
     */
    private fun handleDeactivateSuccess(state: SubscriptionState) {
        showDeactivateSuccessDialog()
    }
    /**
     * All three loading updaters write the same loadingScreenEvent, so overlapping loads overwrite
     * each other's flag.
     */
    private fun updateDeactivateLoading(isLoading: Boolean) { loadingScreenEvent.value = isLoading }
    private fun handleSubscriptionsState(subscriptionsState: SubscriptionInputs) {
        // Only Subscribed continues to cancellation. External and None at this step end the flow
        // silently, with no dialog and no analytics.
        when (val subscriptionResult = subscriptionsState.subscriptionStateOf(SubscriptionProduct.fromValue(productCode))) {
            is ProductSubscriptionState.External -> doNothing()
            ProductSubscriptionState.None -> doNothing()
            is ProductSubscriptionState.Subscribed -> deactivateSubscriptions(
                subscriptionIds = collectActiveSubscriptionIds(
                    subscription = subscriptionResult.value,
                    subscriptionsState = subscriptionsState,
                )
            )
        }
    }
    /**
     * Error analytics are logged before the ERROR-state dialog is posted. Every error path goes
     * through here, including a failed vehicle load.
     */
    private fun showDeactivateErrorDialog() {
        logDeactivateError()
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            confirmationConfig = ConfirmationConfig(
                dialogId = "ERROR_DIALOG",
                state = ConfirmationConfig.ViewState.ERROR,
                titleResId = StringResourceIds.subscriptions_deactivate_error_title,
                titleArgs = listOf(ConfirmationConfigArg(0, productName)),
                descriptionResId = StringResourceIds.subscriptions_deactivate_error_description,
                startButtonTextRexId = StringResourceIds.general_continue,
            )
        )
    }
    /**
     * Logs the deactivated-screen analytics, then shows the dialog. The description comes from
     * ProductCodeStrings built with the stored product code, and the product name is passed as
     * description argument 0.
     */
    private fun showDeactivateSuccessDialog() {
        logDeactivateScreen()
        confirmationScreenEvent.value = BaseViewModel.ConfirmationEvent.ShowConfirmationDialog(
            confirmationConfig = ConfirmationConfig(
                dialogId = "SUCCESS_DIALOG",
                titleResId = StringResourceIds.subscriptions_deactivate_success_title,
                titleArgs = listOf(ConfirmationConfigArg(0, productName)),
                description = stringFactory.buildSuccessDescription(
                    productCode = productCode.orEmpty(),
                ),
                descriptionArgs = listOf(ConfirmationConfigArg(0, productName)),
                startButtonTextRexId = StringResourceIds.general_continue,
            )
        )
    }
    /** The subscription's own id plus the ids of its bundled products that are currently active. */
    private fun collectActiveSubscriptionIds(subscription: Subscription2, subscriptionsState: SubscriptionInputs): List<String> = buildList {
        // The main subscription's id is added whatever its status, and only skipped when it is
        // null.
        subscription.subscriptionID?.let(::add)
        // Components without a product code are dropped. External and None components add nothing.
        // A Subscribed component adds its id only when its status matches "ACTIVE" under
        // isEqualTo. For example, main id S1 with component A (Subscribed, "active", id A1) and
        // component B (None) gives [S1, A1].
        subscription.components
            .mapNotNull { it.productCode }
            .map { SubscriptionProduct.fromValue(it) }
            .forEach { product ->
                when (val subscriptionState = subscriptionsState.subscriptionStateOf(product)) {
                    is ProductSubscriptionState.External -> doNothing()
                    ProductSubscriptionState.None -> doNothing()
                    is ProductSubscriptionState.Subscribed -> {
                        val subscriptionStatus = subscriptionState.value.status
                        if (subscriptionStatus.isEqualTo("ACTIVE")) {
                            subscriptionState.value.subscriptionID?.let(::add)
                        }
                    }
                }
            }
    }
    /**
     * Rebuilt on each call from the current productCode. The code is converted once for the
     * ManageDeactivated route and once for a dynamic property keyed by the Deactivated status
     * name.
     */
    private fun buildLogScreenData(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.ServicesScreen(
            ServicesAnalyticsFlow.ServiceRoute.ManageDeactivated(productCode.toServiceType())
        ),
        properties = listOf(
            productCode.toServiceType().let { serviceType ->
                TrackingProperty.DynamicProperty(
                    customKey = ServiceStatus.Deactivated.statusName,
                    value = serviceType,
                )
            }
        ),
    )
    /**
     * Requests the vehicle for this VIN with the Refresh and Default rules. A failure here shows
     * the deactivation error dialog even though no cancellation has been attempted.
     */
    private fun loadVehicle(vin: String) {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    false,
                    vin,
                    VehicleAggregatorRule.Refresh,
                    VehicleAggregatorRule.Default,
                )
            },
            config = SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler = object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?) {
                    errors.logErrors(javaClass)
                    showDeactivateErrorDialog()
                }
            },
            onStateUpdate = ::applyVehicleState,
            onStateLoading = { isLoading, _ -> updateVehicleLoading(isLoading) },
        )
    }
    /**
     * Replaces the stored vehicle on every update, so later confirm and cancel calls use the most
     * recent aggregator.
     */
    private fun applyVehicleState(state: VehicleAggregatorProvider) { vehicle = state.aggregator }
    private fun updateVehicleLoading(isLoading: Boolean) { loadingScreenEvent.value = isLoading }
    private fun onSubscriptionsLoaded(subscriptionsState: SubscriptionInputs) {
        handleSubscriptionsState(subscriptionsState)
    }
    private fun updateSubscriptionsLoading(isLoading: Boolean) { loadingScreenEvent.value = isLoading }
    /**
     * Reuses the screen from buildLogScreenData and tags the event with the
     * DeactivateSubscriptionFailed error id.
     */
    private fun logDeactivateError() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = buildLogScreenData().analyticsScreen,
            baseErrorId = DeactivateSubscriptionFailed
        )
    }
    private fun logDeactivateScreen() { logScreenAction.value = buildLogScreenData() }
}
