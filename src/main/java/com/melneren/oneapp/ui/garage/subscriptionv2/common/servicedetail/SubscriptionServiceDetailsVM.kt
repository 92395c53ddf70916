/*
 * Loads a vehicle by VIN and, on each successful emission, fills a recycler adapter and keeps the
 * main button label and expiration text in line with whether the subscription is active. setup
 * must run first: it records the activation type and starts the vehicle subscription, whose
 * success callback stores the aggregator, logs the screen and calls initDetails. The list holds a
 * description row, and for bundles a section header plus one row per component. Taps on component
 * rows become a bottom-sheet event. The main button logs a click, then emits an activate or
 * deactivate event. The isSubscriptionActive flag is shared by the button text, expiration label,
 * related products and click handling.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsEventData

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.BundleDescription
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.Component
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.Description
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel.ServiceComponentUIModel

import common.doNothing
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import subscription.text.ExpirationKeyProvider
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.strings.ResourceFormatter
import app.strings.StringResolver
import garage.subscription.analytics.SubscriptionActivationAnalytics
import app.subscriptions2.SubscriptionLabels
import app.subscriptions2.toLowerAfterDelimiter
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase

import java.util.Locale

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

class SubscriptionServiceDetailsVM(
    private val stringProvider: StringResolver,
    private val expirationKeyProvider: ExpirationKeyProvider,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val dynamicStringKeyProvider: ResourceFormatter
) : UIViewModel(), ServiceDetailsViewModelApi {

    /**
     * Null until the first successful vehicle emission. activateSubscription needs it for the VIN,
     * and logScreen passes it on even while it is still null.
     */
    private var vehicleAggregator: VehicleAggregator? = null
    /**
     * Copied from the service data in initDetails. Before that it is false, so an early button tap
     * takes the activate path, which emits nothing while no vehicle is loaded.
     */
    private var isSubscriptionActive = false
    override val adapter = ObservableField<DataAdapter<SubscriptionServiceDetailsItem>>()
    override val expirationText = ObservableFieldKt<String>()
    override val buttonTextRes = ObservableFieldKt<Int>()
    override val actionVisible = ObservableBoolean()
    /**
     * Only read as the analytics asset type in logClickEvent, so it stays empty until initDetails
     * runs.
     */
    private var productCode = String.empty
    /**
     * Replaced by setup before loading starts and only read by logScreen, so the screen-flow
     * analytics see the caller's type.
     */
    private var activationType = SubscriptionActivationType.Manage
    override val event = SingleLiveEvent<SubscriptionServiceDetailsEvent>()

    /**
     * Title and description are string keys: a resource pattern is filled with the lower-cased
     * product code, then resolved. For code "Wifi" the pattern gets "wifi". Both image URLs come
     * from imageUrl and differ only in the size suffix.
     */
    private fun componentItem(
        component: ServiceComponentUIModel,
        data: ServiceDetailUIModel
    ) =
        Component(
            title = stringProvider.formatStringKey(
                dynamicStringKeyProvider.formatResource(
                    StringResourceIds.subscriptions_product_code_title,
                    listOf(component.productCode.lowercase(Locale.ROOT))
                )
            ),
            description = stringProvider.formatStringKey(
                dynamicStringKeyProvider.formatResource(
                    StringResourceIds.subscriptions_product_code_description,
                    listOf(component.productCode.lowercase(Locale.ROOT))
                )
            ),
            smallImageUrl = imageUrl(
                data.assetsBaseUrl,
                component.productCode,
                isSmall = true
            ),
            bigImageUrl = imageUrl(
                data.assetsBaseUrl,
                component.productCode,
                isSmall = false
            )
        )

    /**
     * Captures isSubscriptionActive and its related products when the row is built. Because the
     * list is built only once, later vehicle emissions do not refresh these values.
     */
    private fun descriptionItem(
        data: ServiceDetailUIModel,
        showFullData: Boolean
    ) =
        Description(
            productDescription = data.productDescription,
            productImageUrl = data.productImageUrl,
            showFullData = showFullData,
            dependentProducts = relatedProducts(data),
            isSubscriptionActive = isSubscriptionActive
        )

    /**
     * Lower-cases the code with Locale.ROOT and adds a size suffix, for example base "b", code
     * "Wifi", small gives "b/wifi_small.png".
     */
    private fun imageUrl(assetsBaseUrl: String, productCode: String, isSmall: Boolean) =
        "${assetsBaseUrl}/${productCode.lowercase(Locale.ROOT)}_${if (isSmall) "small" else "big"}.png"

    /**
     * Order is fixed: the description row always comes first. The bundle header and component rows
     * are added only when category is exactly "BUNDLE" and at least one component exists. A bundle
     * with two components gives four rows; any other case gives one.
     */
    private fun buildItems(data: ServiceDetailUIModel, showFullData: Boolean): List<SubscriptionServiceDetailsItem> {
        return buildList<SubscriptionServiceDetailsItem> {
            add(descriptionItem(data, showFullData = showFullData))
            if (data.category == "BUNDLE" && data.components.isNotEmpty()) {
                add(BundleDescription(
                    title = stringProvider.getLabel(StringResourceIds.subscriptions_bundle_service_section_title),
                    description = stringProvider.getLabel(StringResourceIds.subscriptions_bundle_service_section_description)
                ))
                data.components.forEach { component ->
                    add(componentItem(component, data))
                }
            }
        }
    }

    private fun buttonTextResId() =
        if (isSubscriptionActive)
            StringResourceIds.subscriptions_deactivate_button
        else
            StringResourceIds.subscriptions_activate_button

    /**
     * When active, the status label is formatted with the expiration date. Otherwise the available
     * label is used and the date is ignored.
     */
    private fun expirationLabel(expirationDate: String?, productCode: String?) =
        if (isSubscriptionActive)
            expirationKeyProvider.getExpirationLabel(
                SubscriptionLabels.getSubscriptionStatusLabel(productCode),
                expirationDate
            )
        else {
            stringProvider.getLabel(SubscriptionLabels.getSubscriptionAvailableLabel(productCode))
        }

    /**
     * Order matters here. isSubscriptionActive and actionVisible must be set before
     * updateActionButton, because it reads both. showFullData is false only for AddVehicle, which
     * hides the action and leaves the button text and expiration text untouched.
     */
    private fun initDetails(adapter: DataAdapter<SubscriptionServiceDetailsItem>, data: ServiceDetailUIModel) {
        isSubscriptionActive = data.isSubscriptionActive
        val showFullData = data.subscriptionActivationType != SubscriptionActivationType.AddVehicle
        actionVisible.set(showFullData)
        updateActionButton(data)

        productCode = data.productCode.orEmpty()

        // The list is built and its clicks collected only when no adapter is bound yet, so later
        // vehicle emissions keep the first list and its one collector while the button and
        // expiration text still refresh.
        if (this.adapter.get() == null) {
            this.adapter.set(adapter)
            updateAdapter(data, showFullData)
            FlowRecyclerView.onItemClick(adapter).onEach {
                handleRowItem(it)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Subscribes without forcing a refresh, asking for the General and Details rules of the VIN.
     * Every success re-runs initDetails, so the button state tracks the latest data.
     */
    private fun loadVehicle(
        adapter: DataAdapter<SubscriptionServiceDetailsItem>,
        data: ServiceDetailUIModel,
        vin: String
    ) {
        launchSubscribeState(
            {
                getVehicleUC.observeRulesForVin(
                    forceUpdate = false,
                    vin,
                    VehicleAggregatorRule.General,
                    VehicleAggregatorRule.Details
                )
            },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?
                ) {
                    // The screen is logged even on failure, with whatever aggregator an earlier
                    // success stored, or null.
                    logScreen(data)
                    // Logs the errors tagged with this handler's class
                    errors.logErrors(javaClass)
                    // Any failure is reported to the UI as a generic unexpected error.
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                }
            },
            { state ->
                vehicleAggregator = state.aggregator
                logScreen(data)
                initDetails(adapter, data)
            },
            { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }

    private fun activateSubscription() {
        // Emits nothing when no vehicle has loaded yet, since the VIN comes from the aggregator.
        vehicleAggregator?.let {
            event.value = SubscriptionServiceDetailsEvent.ActivateSubscription(vin = it.vin)
        }
    }

    private fun deactivateSubscription() {
        event.value = SubscriptionServiceDetailsEvent.DeactivateSubscriptionEvent
    }

    private fun logClickEvent() {
        // Reads the state before onActionClick toggles anything: an active subscription is logged
        // as Deactivate, an inactive one as Activate.
        val actionType = if (isSubscriptionActive) ActionType.Deactivate.id else ActionType.Activate.id
        logEventAction.value = AnalyticsEventData(
            eventName = AnalyticsEvent.ClickCTA.eventName,
            assetType = productCode.toLowerAfterDelimiter(),
            actionType = actionType
        )
    }

    private fun logScreen(data: ServiceDetailUIModel) {
        logScreenAction.value = SubscriptionActivationAnalytics.buildServiceDetailFlow(
            activationType, vehicleAggregator, data
        )
    }

    /**
     * VisibleForTesting
     */
    @VisibleForTesting
    fun handleRowItem(item: RowItem<out SubscriptionServiceDetailsItem>) {
        // Only component rows react, by opening their sheet. Description, bundle header and null
        // items are ignored.
        when (val value = item.item) {
            is Description -> {
                doNothing()
            }
            is Component -> {
                showComponentSheet(value)
            }
            is BundleDescription -> {
                doNothing()
            }
            null -> {
                doNothing()
            }
        }
    }

    /**
     * No-op while no adapter is bound. initDetails calls it only right after binding one.
     */
    private fun updateAdapter(data: ServiceDetailUIModel, showFullData: Boolean) {
        adapter.get()?.setList(buildItems(data, showFullData))
    }

    private fun updateActionButton(data: ServiceDetailUIModel) {
        // When the action is hidden, the button label and expiration text keep whatever values
        // they already had.
        if (actionVisible.get()) {
            buttonTextRes.set(buttonTextResId())
            expirationText.set(
                expirationLabel(
                    SubscriptionLabels.getVisibleExpirationDate(data.productCode, data.expirationDate),
                    data.productCode
                )
            )
        }
    }

    private fun showComponentSheet(it: Component) {
        // The sheet uses the big image, while the list row has both URLs.
        event.value = SubscriptionServiceDetailsEvent.ShowSubscriptionComponentBottomSheet(
            title = it.title,
            imageUrl = it.bigImageUrl,
            description = it.description
        )
    }

    /**
     * Active subscriptions list child products; inactive ones list parent products.
     */
    override fun relatedProducts(data: ServiceDetailUIModel) =
        if (isSubscriptionActive) data.childProducts else data.parentProducts

    /**
     * Lets the hosting UI drive the same loading, analytics and error channels that the vehicle
     * subscription uses.
     */
    fun showLoading(loading: Boolean) {
        loadingScreenEvent.value = loading
    }

    fun logAnalyticsEvent(analyticsEventData: AnalyticsEventData) {
        logEventAction.value = analyticsEventData
    }

    fun showError(error: BaseViewModel.ErrorEvent) {
        defaultErrorEvent.value = error
    }

    /**
     * One-shot events for the view: activate with the vehicle's VIN, show a component sheet, or
     * deactivate.
     */
    sealed class SubscriptionServiceDetailsEvent {
        data class ActivateSubscription(val vin: String) : SubscriptionServiceDetailsEvent()
        data class ShowSubscriptionComponentBottomSheet(
            val title: String,
            val imageUrl: String,
            val description: String
        ) : SubscriptionServiceDetailsEvent()

        object DeactivateSubscriptionEvent : SubscriptionServiceDetailsEvent()
    }

    /**
     * Public setup function for UI
     */
    override fun setup(
        adapter: DataAdapter<SubscriptionServiceDetailsItem>,
        data: ServiceDetailUIModel,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType
    ) {
        // Stored before loading so that logScreen, called from the load callbacks, reports the
        // caller's type.
        activationType = subscriptionActivationType
        loadVehicle(adapter, data, vin)
    }

    /**
     * Public execution functions
     */

    /**
     * Handle action click from main button
     */
    override fun onActionClick() {
        // Logging runs before the event is dispatched, so analytics record the state at the moment
        // of the tap.
        logClickEvent()
        if (isSubscriptionActive) deactivateSubscription() else activateSubscription()
    }


}
