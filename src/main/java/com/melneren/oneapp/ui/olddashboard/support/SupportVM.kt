package com.melneren.oneapp.ui.olddashboard.support

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.ui.olddashboard.support.adapter.SupportItemType
import app.context.CoroutineDispatchers
import items.SupportItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.result.DataAdapter
import app.rowlist.RowItem
import usecases.FlowUseCase
import usecases.VehicleListState

/**
 * Builds the support menu and turns row clicks into navigation events. initFromFragment must be
 * called to bind an adapter before anything is shown.
 */
class SupportVM(
    private val getSupportItemsUC: FlowUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), SupportAdapterProvider {
    
    val navigationEvent = SingleLiveEvent<SupportAdapterProvider.SupportEvent>()
    private val adapter: ObservableFieldKt<DataAdapter<SupportItem>> = ObservableFieldKt()

    override fun getAdapter(): ObservableFieldKt<DataAdapter<SupportItem>> = adapter

    /**
     * Fetch support items data using subscribeState with loading and error handling.
     * Determines which support items should be visible based on user features.
     * The UI will always display the FAQ (support) item.
     * Roadside assistance, contact us, and support form are conditionally shown based on user features.
     */
    private fun fetchData() {
        // Errors go only to the log handler. The loading flag is toggled through setLoading around
        // the call.
        launchSubscribeState(
            errorHandler = logOnlyErrorHandler(),
            config = SubscribeStateConfig(contextProvider),
            function = { getSupportItemsUC() },
            onStateLoading = { isLoading, _ ->
                setLoading(isLoading)
            },
            onStateUpdate = { state: VehicleListState ->
                onStateLoaded(state)
            }
        )
    }
    
    /**
     * Called when state is successfully loaded.
     * Determines which support items should be visible based on user features.
     * The FAQ (support) item is always included by default.
     */
    private fun onStateLoaded(state: VehicleListState) {
        val hasVehicleInfo = state.getVehicles().filterIsInstance<VehicleInfo>().isNotEmpty()
        
        // Build support items list based on user features
        buildSupportItems(state, hasVehicleInfo)
    }
    
    /**
     * Set loading state.
     */
    private fun setLoading(isLoading: Boolean) {
        loadingScreenEvent.value = isLoading
    }
    
    /**
     * Build support items based on user features.
     * The UI will always display the support item (FAQ).
     * Roadside assistance, contact us, and support form are conditionally displayed based on user features.
     */
    private fun buildSupportItems(state: VehicleListState, hasVehicleInfo: Boolean) {
        // List order is display order: FAQ always comes first, then roadside assistance, contact
        // us and support form, each added only when its feature is enabled.
        val items = mutableListOf<SupportItem>()
        
        // Always show FAQ/support item
        items.add(SupportItem(SupportItemType.FAQ))
        
        // Add roadside assistance if enabled
        if (state.isRoadsideAssistanceEnabled()) {
            items.add(SupportItem(SupportItemType.ROADSIDE_ASSISTANCE))
        }
        
        // Add contact us if enabled
        if (state.isContactUsEnabled()) {
            items.add(SupportItem(SupportItemType.CONTACT_US))
        }
        
        // Add support form if enabled
        if (state.isSupportFormEnabled()) {
            items.add(SupportItem(SupportItemType.SUPPORT_FORM))
        }
        
        // If no adapter has been set yet, the built list is dropped. initFromFragment sets the
        // adapter before it fetches, so this path is reached only when init was skipped.
        adapter.get()?.setList(items)
    }

    @VisibleForTesting
    fun onItemClicked(item: RowItem<SupportItem>) {
        // The tag must be a SupportItemType, which SupportItemVM supplies. Any other tag throws.
        // The when covers every enum value, so a new type needs its own branch and event here.
        when (item.tag as SupportItemType) {
            SupportItemType.ROADSIDE_ASSISTANCE -> navigationEvent.value = SupportAdapterProvider.SupportEvent.RoadsideAssistanceEvent
            SupportItemType.CONTACT_US -> navigationEvent.value = SupportAdapterProvider.SupportEvent.ContactUsEvent
            SupportItemType.FAQ -> navigationEvent.value = SupportAdapterProvider.SupportEvent.FaqEvent
            SupportItemType.SUPPORT_FORM -> navigationEvent.value = SupportAdapterProvider.SupportEvent.SupportFormEvent
        }
    }
    /**
     * Bind the data adapter, subscribe to item clicks and fetch the data.
     */
    fun initFromFragment(adapter: DataAdapter<SupportItem>) {
        // The adapter is stored before fetchData runs so that loaded items have somewhere to go.
        this.adapter.set(adapter)
        // The click collector lives until the view model is cleared. Each call to initFromFragment
        // starts another one.
        FlowRecyclerView.onItemClick(adapter).onEach { item ->
            onItemClicked(item)
        }.launchIn(viewModelScope)
        fetchData()
    }
    
    /**
     * Navigation event for support actions.
     */
    @JvmName("navigationEventValue")
    fun getNavigationEvent(): SingleLiveEvent<SupportAdapterProvider.SupportEvent> = navigationEvent
}
