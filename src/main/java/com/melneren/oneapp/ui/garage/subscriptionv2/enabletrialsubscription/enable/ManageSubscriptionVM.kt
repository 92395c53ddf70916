/*
 * Runs the subscription management screen: it loads the vehicle, then the subscriptions, and turns
 * them into a list with a header, a trial section and an external-services section. onActivate
 * picks a ManageState from the activation type, stores any deep-linked product code and starts the
 * vehicle load. The first vehicle emission attaches the adapter and starts the only subscription
 * fetch. Each subscription result passes through handleSubscriptionState, which either reports an
 * error or calls applyState to rebuild the hierarchy, resolve the pending product and refresh the
 * rows. Selection lives in the hierarchy's safe ids, and navigation leaves through the
 * single-event LiveData.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import garage.subscription.analytics.SubscriptionActivationAnalytics
import analytics.AnalyticsEventData
import common.doNothing
import app.context.CoroutineDispatchers
import app.screen.Unexpected
import app.errorlog.logErrors
import managesubscription.ManageSubscriptionItemWrapper
import app.result.DataAdapter
import app.rowlist.RowItem
import melranix.MVNavigationData
import servicedetail.ServiceDetailMapper
import subscription.RefreshPolicy
import subscription.Subscription
import subscription.SubscriptionProduct
import subscription.buildKey
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.subscriptions.ProductSubscriptionState
import app.subscriptions.hasSubscriptions
import app.subscriptions.hasNoSubscriptions
import app.subscriptions.subscriptionStateOf
import subscription.text.SubscriptionHierarchy
import app.guidance.GuidanceCommand
import app.guidance.GuidanceStatusUseCase
import app.guidance.GuidanceUpdateUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.usecases.subscriptions.GetSubscriptionsState
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.isTrue
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavigator
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem

/**
 * Header state is kept in plain vars that are read only when headerItem runs, so changing one
 * shows nothing until refreshItems builds the list again.
 */
class ManageSubscriptionVM(
    private val serviceDetailUIModelMapper: ServiceDetailMapper,
    private val enableTrialItemsProvider: SubscriptionHierarchy,
    private val contextProvider: CoroutineDispatchers,
    private val mvRouteNavigatorProvider: MelraNixNavigator,
    private val stringFactory: EnableTrialSubscriptionStrings,
    private val errorFactory: ErrorStateFactory,
    private val getSubscriptionsUC: SubscriptionInputsUseCase,
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val getUserSettingsUC: GuidanceStatusUseCase,
    private val updateUserSettingsUC: GuidanceUpdateUseCase,
) : UIViewModel(), EnableTrialSubscriptionActions {

    /**
     * Stays null until the first vehicle emission. It also guards showVehicleLoaded, so
     * subscriptions are fetched once however often the vehicle re-emits.
     */
    private val adapterField = ObservableFieldKt<DataAdapter<ManageSubscriptionItemWrapper>>()
    private val textField = ObservableFieldKt<String>()
    /**
     * Starts false. updateHeader forces it true in non-content modes, and updateEmptyVisibility
     * recomputes it after selection changes.
     */
    private val emptyVisibleField = ObservableBoolean(false)
    /**
     * Set once in onActivate from the strategy. It chooses the header wording, whether the trial
     * section gets its own title, and whether external sources are requested.
     */
    private val contentVisibleField = ObservableBoolean()
    /**
     * Toggled only for swipe-to-refresh loads; other loads go through loadingScreenEvent.
     */
    private val loadingVisibleField = ObservableBoolean()
    /**
     * Driven by the migrated-customer setting. A failed settings update sets it back to the
     * inverse of the requested checkbox state.
     */
    private val buttonEnabledField = ObservableBoolean()
    private val errorVisibleField = ObservableBoolean()

    override val adapter: ObservableFieldKt<DataAdapter<ManageSubscriptionItemWrapper>> get() = adapterField
    override val emptyVisible: ObservableBoolean get() = emptyVisibleField
    override val contentVisible: ObservableBoolean get() = contentVisibleField
    override val loadingVisible: ObservableBoolean get() = loadingVisibleField
    override val buttonEnabled: ObservableBoolean get() = buttonEnabledField
    override val errorVisible: ObservableBoolean get() = errorVisibleField

    /**
     * title, description and isCommercialRental are written by updateHeader, emptyScreenVisible
     * and isCheckboxEditable by refreshItems, and selectAllVisible by applyState.
     */
    private var description: String = String.empty
    private var title: String = String.empty
    private var vehicle: VehicleAggregator? = null
    private var isSelectAllChecked: Boolean = false
    private var isCommercialRental = false
    private var emptyScreenVisible: Boolean = false
    /**
     * Replaced in onActivate; service-detail mapping and screen analytics both read it.
     */
    private var activationType: SubscriptionActivationType = SubscriptionActivationType.Manage
    private var isCheckboxEditable: Boolean = false
    private var selectAllVisible: Boolean = false

    /**
     * Acts as Manage mode until onActivate replaces it.
     */
    private var activationStrategy: ManageState = ManageState.ManageSubscriptionState()
    private val singleEvent = SingleLiveEvent<ManageSubscriptionEvent>()
    /**
     * Holds the deep-linked product code from onActivate until registerProductLoaded resolves it
     * against loaded subscriptions.
     */
    private val pendingProductAction = PendingProductAction()
    /**
     * Holds the last applied subscription state. Every safe-id lookup and service-detail mapping
     * reads from it.
     */
    private var subscriptionInputs: SubscriptionInputs = GetSubscriptionsState()
    private var accessToken: String? = null

    private fun setAccessToken(token: String?) {
        accessToken = token
    }

    /**
     * Passes the content flag to the hierarchy when it builds trial rows. Example in Manage mode
     * with two trial items and one external one: header, trial title, 2 items, external title, 1
     * external row, which is 6 rows. In content modes the trial title is left out.
     */
    private fun refreshItems() {
        val items = buildList<ManageSubscriptionItemWrapper> {
            enableTrialItemsProvider.getItems(
                subscriptionInputs.products,
                activationStrategy.showsContent()
            ).takeIf { it.isNotEmpty() }?.let {
                if (!contentVisible.get()) add(titleItem(stringFactory.getManageTrialSectionTitle()))
                addAll(it)
            }
            subscriptionInputs.externalSubscriptions.takeIf { it.isNotEmpty() }?.let { external ->
                add(titleItem(stringFactory.getExternalServicesTitle()))
                addAll(external.map { externalItem(it) })
            }
        }
        // These flags are set before headerItem is called below, so the header of this same pass
        // already shows them.
        emptyScreenVisible = items.isEmpty()
        isCheckboxEditable = items.isNotEmpty()
        // The header is always added, so the list never ends up empty. If no adapter is attached
        // yet, nothing is published, but the flags above are still updated.
        adapter.get()?.setList(
            buildList {
                add(headerItem())
                addAll(items)
            }
        )
    }

    /**
     * The tree is built before registerProductLoaded because a deep-link navigation reads child
     * names from the hierarchy and products from subscriptionInputs, and both must already hold
     * the new state.
     */
    private fun applyState(state: SubscriptionInputs) {
        setAccessToken(state.accessToken)
        subscriptionInputs = state
        enableTrialItemsProvider.buildTree(state.products)
        registerProductLoaded()
        // Select-all shows only in content modes with at least two products. With one product it
        // stays hidden.
        selectAllVisible = contentVisible.get() && state.products.size > 1
        refreshItems()
    }

    /**
     * Updates the header vars only and does not touch the list. In content modes the description
     * keeps its old value while the vehicle is null. Other modes fall back to the prompt title
     * when the vehicle has no alias.
     */
    private fun updateHeader() {
        val promptTitle = stringFactory.getPromptTitle()
        if (contentVisible.get()) {
            title = promptTitle
            vehicle?.let { vehicle ->
                description = stringFactory.getPromptDescription(vehicle)
            }
        } else {
            title = vehicle?.details?.alias ?: promptTitle
            description = stringFactory.getTrialDescription()
            emptyVisible.set(true)
        }
        isCommercialRental = vehicle?.other?.commercialRental.isTrue()
    }

    /**
     * Non-content modes always show it. Content modes show it only once a safe id is selected, so
     * in AddVehicle with nothing checked it is hidden.
     */
    private fun updateEmptyVisibility() {
        emptyVisible.set(!contentVisible.get() || enableTrialItemsProvider.getSafeIds().isNotEmpty())
    }

    /**
     * The product code becomes the row's safe id. The full external subscription is kept as
     * payload so a click can navigate without another lookup.
     */
    private fun externalItem(subscription: ExternalSubscription): ManageSubscriptionItemWrapper {
        val productName = stringFactory.getProductName(subscription.productCode)
        val subscriptionStatus = stringFactory.getSubscriptionStatusText(subscription.status)

        return ManageSubscriptionItemWrapper(
            EnableTrialItem.ExternalSubscriptionItem(
                name = productName,
                status = subscriptionStatus,
                safeId = subscription.productCode.value,
                payload = subscription,
            )
        )
    }

    /**
     * Takes a snapshot of the header vars at call time. The description shows only in content
     * modes.
     */
    private fun headerItem() = ManageSubscriptionItemWrapper(
        EnableTrialItem.Header(
            title = title,
            description = description,
            descriptionVisible = contentVisible.get(),
            isCommercialRental = isCommercialRental,
            isSelectAllChecked = isSelectAllChecked,
            selectAllVisible = selectAllVisible,
            isCheckboxEditable = isCheckboxEditable,
            emptyScreenVisible = emptyScreenVisible,
        )
    )

    private fun titleItem(title: String) =
        ManageSubscriptionItemWrapper(EnableTrialItem.Title(title, title))

    /**
     * Inside run, this is the clicked EnableTrialItem. Rows with no wrapped item are ignored. The
     * header checkbox action sets an explicit state, while SelectAllClick flips the current one.
     */
    private fun handleListAction(item: RowItem<ManageSubscriptionItemWrapper>) {
        item.item?.item?.run {
            when (val action = item.tag as? ListAction) {
                is ListAction.SubscriptionHeaderSelectAllCheckedChanged -> setAllSelected(action.isChecked)
                ListAction.ItemToggle -> toggleItem(this)
                ListAction.SelectAllClick -> toggleSelectAll()
                ListAction.ServiceDetailClick -> openServiceDetail(this, false)
                ListAction.ExternalSubscriptionClick -> {
                    (this as? EnableTrialItem.ExternalSubscriptionItem)?.let { item ->
                        navigateToExternalSubscription(item.payload, false)
                    }
                }

                // Reached when the tag is missing or is not a ListAction.
                null -> doNothing()
            }
        }
    }

    /**
     * Does nothing when no loaded product's key matches the row's safe id.
     */
    private fun openServiceDetail(item: EnableTrialItem, isDeepLink: Boolean) {
        val subscription =
            subscriptionInputs.findSubscriptionBySafeId(item.safeId) ?: return
        navigateToServiceDetail(subscription, isDeepLink)
    }

    /**
     * Child names come from the hierarchy built in applyState, so this needs at least one applied
     * state.
     */
    private fun navigateToServiceDetail(subscription: Subscription, isDeepLink: Boolean) {
        val model = serviceDetailUIModelMapper.toServiceDetailUIModel(
            subscription = subscription,
            subscriptionActivationType = activationType,
            childIds = enableTrialItemsProvider.getChildNames(
                subscription.buildKey(),
                subscriptionInputs.products,
            ),
            allSubscriptions = subscriptionInputs.products,
            assetsBaseUrl = subscriptionInputs.vin,
        )
        singleEvent.value = ManageSubscriptionEvent.NavigateToServiceDetailScreen(model, isDeepLink)
    }

    private fun navigateToExternalSubscription(
        subscription: ExternalSubscription,
        isDeepLink: Boolean
    ) {
        // Uses the loaded vehicle's VIN and falls back to a literal when no vehicle is loaded yet.
        singleEvent.value =
            ManageSubscriptionEvent.NavigateToExternalSubscriptionMarketingPage(
                vehicle?.vin ?: "",
                subscription,
                isDeepLink
            )
    }

    /**
     * Logs the same generic error event whatever went wrong. reportError calls it before every
     * error display.
     */
    private fun trackErrorEvent() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            baseErrorId = Unexpected,
        )
    }

    /**
     * Built from the current activation type and vehicle. It runs on each vehicle emission and
     * also on a vehicle load error.
     */
    private fun trackScreenLog() {
        logScreenAction.value = SubscriptionActivationAnalytics.buildReminderOnlyFlow(activationType, vehicle)
    }

    private fun showDefaultError(error: BaseViewModel.ErrorEvent) {
        defaultErrorEvent.value = error
    }

    /**
     * Keys are compared ignoring case, and on duplicate keys the first product wins.
     */
    private fun SubscriptionInputs.findSubscriptionBySafeId(safeId: String): Subscription? =
        products.firstOrNull { it.buildKey().equalsIgnoreCase(safeId) }

    /**
     * Success and failure both end in handleSubscriptionState, so an error that still carries a
     * state is judged like an update. With swipeToRefresh the inline indicator shows progress;
     * otherwise the full-screen loader does.
     */
    private fun fetchSubscriptions(swipeToRefresh: Boolean, forceRefresh: Boolean) {
        launchSubscribeState(
            function = {
                getSubscriptionsUC.observeInputs(
                    vin = vehicle?.vin.orEmpty(),
                    processName = activationStrategy.trackingName(),
                    sources = buildSet {
                        add(RefreshPolicy.VehicleRefresh(forceRefresh))
                        // External sources are requested only in non-content modes. AddVehicle and
                        // MigratedCustomer send VehicleRefresh alone.
                        if (!contentVisible.get()) add(RefreshPolicy.ExternalRefresh(forceRefresh))
                    },
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<SubscriptionInputs>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: SubscriptionInputs?,
                ) {
                    // A null state here leads to showErrorState.
                    handleSubscriptionState(state)
                }
            },
            onStateUpdate = { state -> handleSubscriptionState(state) },
            onStateLoading = { isLoading, _ ->
                if (swipeToRefresh) {
                    loadingVisible.set(isLoading)
                } else {
                    loadingScreenEvent.value = isLoading
                }
            }
        )
    }

    /**
     * Called at the end of each applyState, so the pending product is resolved against the state
     * just stored.
     */
    private fun registerProductLoaded() {
        // External opens the external marketing page and Subscribed opens service detail, both as deep
        // links. None reports a redirection error for that product.
        pendingProductAction.consumePendingAction { product ->
            when (val result = subscriptionInputs.subscriptionStateOf(product)) {
                is ProductSubscriptionState.External -> {
                    navigateToExternalSubscription(result.value, true)
                }

                is ProductSubscriptionState.Subscribed -> {
                    navigateToServiceDetail(result.value, true)
                }

                ProductSubscriptionState.None -> {
                    reportError(errorFactory.createServiceRedirectionError(product))
                }
            }
        }
    }

    /**
     * The branches are checked in order, and a pending deep link takes precedence. With no
     * subscriptions and a pending code, a redirection error navigates back. In content modes with
     * no subscriptions, an error cancels. With subscriptions and a pending code, the state is
     * applied even when sources is non-empty. In Manage mode with no subscriptions, nothing
     * pending and empty sources, the state is applied and shows the empty screen.
     */
    private fun handleSubscriptionState(state: SubscriptionInputs?) {
        when {
            state == null -> showErrorState()
            state.hasNoSubscriptions && pendingProductAction.hasPendingAction() -> {
                reportError(errorFactory.createRedirectionError {
                    singleEvent.value = ManageSubscriptionEvent.NavigateBack
                })
            }

            state.hasNoSubscriptions && activationStrategy.showsContent() -> {
                reportError(errorFactory.createNoSubscriptionsError {
                    singleEvent.value = ManageSubscriptionEvent.Cancel
                })
            }

            state.hasSubscriptions && pendingProductAction.hasPendingAction() -> {
                applyState(state)
            }

            // Only reached with no pending action. A non-empty sources set is treated as a failure
            // here.
            !state.sources.isNullOrEmpty() -> showErrorState()
            else -> applyState(state)
        }
    }

    /**
     * Uses the same precedence as handleSubscriptionState: a pending redirect first, then content
     * modes, then the default error state.
     */
    private fun showErrorState() {
        val errorEvent = when {
            pendingProductAction.hasPendingAction() -> {
                errorFactory.createRedirectionError { singleEvent.value = ManageSubscriptionEvent.NavigateBack }
            }

            activationStrategy.showsContent() -> {
                errorFactory.createNoSubscriptionsError { singleEvent.value = ManageSubscriptionEvent.Cancel }
            }

            else -> {
                errorFactory.createDefaultState()
            }
        }
        reportError(errorEvent)
    }

    /**
     * Applies only in MigratedCustomer mode. The button follows the inverse of the stored
     * show-subscriptions option, and each settings emission also sets errorVisible.
     */
    private fun initMigratedCustomerAcknowledgeCheckbox() {
        if (activationStrategy.isMigratedCustomer()) {
            launchSubscribeState(
                function = { getUserSettingsUC() },
                config = SubscribeStateConfig(contextProvider),
                errorHandler = logOnlyErrorHandler(),
                onStateUpdate = { state ->
                    buttonEnabled.set(state.options?.shouldShowMigratedCustomerSubscriptions?.not().isTrue())
                    errorVisible.set(true)
                },
            )
        }
    }

    /**
     * The vehicle is read without forcing an update, while forceRefresh is passed on to the
     * subscription fetch. A vehicle error reports the default error state and still logs the
     * screen.
     */
    private fun initVehicle(
        vin: String,
        adapter: DataAdapter<ManageSubscriptionItemWrapper>,
        forceRefresh: Boolean
    ) {
        launchSubscribeState(
            function = {
                getVehicleUC.observeRulesForVin(
                    forceUpdate = false,
                    vehicleVin = vin,
                    VehicleAggregatorRule.General,
                    VehicleAggregatorRule.Details,
                    VehicleAggregatorRule.Other
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object :
                ServiceErrorHandler<VehicleAggregatorProvider>(external = serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    state: VehicleAggregatorProvider?
                ) {
                    reportError(errorFactory.createDefaultState())
                    trackScreenLog()
                }
            },
            onStateUpdate = { state ->
                showVehicleLoaded(adapter, forceRefresh, state)
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }


    /**
     * Runs on every vehicle emission. The header vars are updated each time but reach the list
     * only on the next refreshItems.
     */
    private fun showVehicleLoaded(
        adapter: DataAdapter<ManageSubscriptionItemWrapper>,
        forceRefresh: Boolean,
        state: VehicleAggregatorProvider
    ) {
        trackScreenLog()
        this@ManageSubscriptionVM.vehicle = state.aggregator
        updateHeader()
        // The qualifier is needed because the parameter named adapter shadows the property.
        if (this@ManageSubscriptionVM.adapter.get() == null) {
            this@ManageSubscriptionVM.adapter.set(adapter)
            fetchSubscriptions(false, forceRefresh)
        }
    }

    /**
     * Logs analytics first, then shows the error. showError skips the analytics step.
     */
    private fun reportError(error: BaseViewModel.ErrorEvent) {
        trackErrorEvent()
        showDefaultError(error)
    }

    @VisibleForTesting
    fun setAllSelected(isChecked: Boolean) {
        isSelectAllChecked = isChecked
        val items = adapter.get()?.items2.orEmpty()
            .map { it.item }
            .filterIsInstance<EnableTrialItem.TrialSubscriptionItem>()
            .map { it.safeId }

        items.forEach { safeId ->
            when {
                isChecked -> enableTrialItemsProvider.addSafeId(safeId)
                else -> enableTrialItemsProvider.removeSafeId(safeId)
            }
        }
        refreshItems()
        updateEmptyVisibility()
    }

    @VisibleForTesting
    fun toggleItem(item: EnableTrialItem) {
        if (item !is EnableTrialItem.TrialSubscriptionItem.AddTrialSubscriptionItem) return
        if (item.isChecked) {
            enableTrialItemsProvider.addSafeId(item.safeId)
        } else {
            enableTrialItemsProvider.removeSafeId(item.safeId)
        }
        // Compared against the rows still in the adapter, before refreshItems replaces them.
        updateSelectAllState()
        updateEmptyVisibility()
        refreshItems()
    }

    /**
     * The stored flag is the inverse of the checkbox: checking it stores shouldShowMigratedCustomerSubscriptions = false.
     */
    override fun onToggleChanged(isChecked: Boolean) {
        // A successful update does not set the button here. Only the failure path sets it back.
        launchSubscribeState(
            function = {
                updateUserSettingsUC.updateStatus { settings ->
                    settings.copy(shouldShowMigratedCustomerSubscriptions = !isChecked)
                }
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<GuidanceCommand>(external = serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: GuidanceCommand?) {
                    logErrors(errors, javaClass)
                    buttonEnabled.set(isChecked.not())
                }
            },
        )
    }

    @VisibleForTesting
    fun toggleSelectAll() {
        // Flips whatever select-all state is stored and applies it to every trial row.
        setAllSelected(!isSelectAllChecked)
    }

    /**
     * Does nothing until a vehicle is loaded. selectedProducts is always sent empty from here, and
     * the checked ids come from the hierarchy.
     */
    override fun onContinueClicked() {
        vehicle?.let {
            singleEvent.value = ManageSubscriptionEvent.ContinueClicked(
                selectedProducts = listOf(),
                vin = it.vin,
                checkedSubscriptions = enableTrialItemsProvider.getSafeIds()
            )
        }
    }

    /**
     * Checked only when the number of selected ids equals the number of trial rows. Example: with
     * 3 rows and 3 ids it is checked; unchecking one gives 2 and 3, so it is unchecked. Ids with
     * no visible row still count toward the total.
     */
    @VisibleForTesting
    fun updateSelectAllState() {
        val dataItems =
            adapter.get()?.items2.orEmpty().map { it.item }
                .filterIsInstance<EnableTrialItem.TrialSubscriptionItem>()
        isSelectAllChecked = enableTrialItemsProvider.getSafeIds().size == dataItems.size

    }

    override fun onActivate(
        adapter: DataAdapter<ManageSubscriptionItemWrapper>,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType,
        productCode: SubscriptionProduct?
    ) {
        // The strategy must be chosen before contentVisible is set and before any loading starts,
        // because both read it.
        activationStrategy = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> ManageState.ManageSubscriptionState()
            SubscriptionActivationType.AddVehicle -> ManageState.AddVehicleState()
            SubscriptionActivationType.ActivationReminder -> ManageState.ActivationReminderState()
            SubscriptionActivationType.MigratedCustomer -> ManageState.MigratedCustomerState()
        }
        // Stored before the vehicle load starts, so the first applied subscription state can
        // already resolve it.
        pendingProductAction.setPendingProductCode(productCode)
        // The click stream lives as long as viewModelScope, and each call to onActivate starts
        // another collection.
        FlowRecyclerView.onItemClick(adapter)
            .onEach { handleListAction(it) }
            .launchIn(viewModelScope)
        activationType = subscriptionActivationType
        // Must be set before initVehicle, because updateHeader and fetchSubscriptions both read
        // it.
        contentVisible.set(activationStrategy.showsContent())
        initMigratedCustomerAcknowledgeCheckbox()
        initVehicle(vin, adapter, true)

    }

    /**
     * Only emits the event; nothing is reloaded here.
     */
    override fun onRetry() {
        singleEvent.value = ManageSubscriptionEvent.Retry
    }

    override fun onProductCodesLoaded(productCodes: List<String>, isDeepLink: Boolean) {
        when {
            // A deep link always goes back, whatever the codes. Otherwise only the last code is
            // resolved, and only a Subscribed result navigates.
            isDeepLink -> {
                singleEvent.value = ManageSubscriptionEvent.NavigateBack
            }

            productCodes.isNotEmpty() -> {
                when (val result = subscriptionInputs.subscriptionStateOf(
                    SubscriptionProduct.fromValue(productCodes.last())
                )) {
                    is ProductSubscriptionState.External -> {
                        doNothing()
                    }

                    // Neither External nor None navigates from here, and no error is reported for
                    // them.
                    ProductSubscriptionState.None -> {
                        doNothing()
                    }

                    is ProductSubscriptionState.Subscribed -> {
                        navigateToServiceDetail(result.value, false)
                    }
                }
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        loadingScreenEvent.value = loading
    }

    override val event: LiveData<ManageSubscriptionEvent> get() = singleEvent

    /**
     * A true status forces a new subscription fetch that uses the full-screen loader; false does
     * nothing.
     */
    override fun onStatusChanged(statusChanged: Boolean) {
        if (statusChanged) setSwipeToRefresh(false)
    }

    override fun trackAnalytics(analyticsEventData: AnalyticsEventData) {
        logEventAction.value = analyticsEventData
    }

    override fun onCancel() {
        singleEvent.value = ManageSubscriptionEvent.Cancel
    }

    override fun navigateToMarketing(mvNavigationData: MVNavigationData, isDeepLink: Boolean) {
        singleEvent.value = ManageSubscriptionEvent.OpenMVNavigation(
            mvRouteNavigatorProvider.getNavigationDestination(
                mvNavigationData,
                isDeepLink,
            )
        )
    }

    /**
     * Shows the error without logging the analytics event that reportError sends.
     */
    override fun showError(error: BaseViewModel.ErrorEvent) {
        defaultErrorEvent.value = error
    }

    /**
     * Always forces a refresh. The flag only chooses which loading indicator is shown.
     */
    override fun setSwipeToRefresh(swipeToRefresh: Boolean) {
        fetchSubscriptions(swipeToRefresh, true)
    }

    // One strategy per activation type: whether trial content is shown, whether the
    // acknowledge checkbox applies, and the name passed with the subscriptions request.
    private sealed interface ManageState {
        fun showsContent(): Boolean
        fun isMigratedCustomer(): Boolean
        fun trackingName(): String

        class ManageSubscriptionState : ManageState {
            override fun showsContent(): Boolean = false
            override fun isMigratedCustomer(): Boolean = false
            override fun trackingName(): String = "ManageSubscription"
        }

        class AddVehicleState : ManageState {
            override fun showsContent(): Boolean = true
            override fun isMigratedCustomer(): Boolean = false
            override fun trackingName(): String = "ManageSubscriptionAddVehicle"
        }

        /**
         * Differs from ManageSubscriptionState only in its tracking name.
         */
        class ActivationReminderState : ManageState {
            override fun showsContent(): Boolean = false
            override fun isMigratedCustomer(): Boolean = false
            override fun trackingName(): String = "ManageSubscriptionActivationReminder"
        }

        class MigratedCustomerState : ManageState {
            override fun showsContent(): Boolean = true
            override fun isMigratedCustomer(): Boolean = true
            override fun trackingName(): String = "ManageSubscriptionMigratedCustomer"
        }
    }

    /**
     * Carried as the tag of a clicked row. handleListAction casts the tag to this type and ignores
     * any other tag.
     */
    sealed interface ListAction {
        data class SubscriptionHeaderSelectAllCheckedChanged(val isChecked: Boolean) : ListAction
        object ItemToggle : ListAction
        object SelectAllClick : ListAction
        object ServiceDetailClick : ListAction
        object ExternalSubscriptionClick : ListAction
    }

    /**
     * Delivered through a SingleLiveEvent, so each event is meant to reach one observer once.
     */
    sealed interface ManageSubscriptionEvent {
        object NavigateBack : ManageSubscriptionEvent
        object Retry : ManageSubscriptionEvent
        object Cancel : ManageSubscriptionEvent
        /**
         * checkedSubscriptions holds the hierarchy's selected safe ids at the time of the click.
         */
        data class ContinueClicked(
            val selectedProducts: List<String>,
            val vin: String,
            val checkedSubscriptions: Set<String>?
        ) : ManageSubscriptionEvent

        data class OpenMVNavigation(
            val mvNavigation: MelraNixNavArgs
        ) : ManageSubscriptionEvent

        data class NavigateToServiceDetailScreen(
            val uiModel: ServiceDetailUIModel,
            val isDeepLink: Boolean
        ) : ManageSubscriptionEvent

        /**
         * isDeepLink is true only when the page is opened for a pending product in
         * registerProductLoaded.
         */
        data class NavigateToExternalSubscriptionMarketingPage(
            val vin: String,
            val subscription: ExternalSubscription,
            val isDeepLink: Boolean
        ) : ManageSubscriptionEvent
    }
}
