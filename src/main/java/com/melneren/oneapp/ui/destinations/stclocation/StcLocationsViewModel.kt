/*
 * Loads a stream of destination addresses, turns their location list into at most twenty rows
 * sorted newest first, and pushes them into a bound RecyclerView adapter. initialize must run
 * first: it stores the adapter and subscribes to its row clicks before loading, because
 * populateAdapter does nothing while no adapter is set. Each state update replaces the saved
 * Locations, refreshes the empty flag and redraws the list, while loading flags go to the shared
 * loading-screen event. Row clicks emit GoToDetails, and close emits Close with the last saved
 * Locations.
 */
package com.melneren.oneapp.ui.destinations.stclocation

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import destination.DestinationItemWrapper
import destination.LocationItemContent
import app.errorlog.logErrors
import locations.LocationDetails
import locations.Locations
import fenrivan.DestinationAddress
import fenrivan.DestinationsStreamUseCase
import app.res.DrawableIds
import app.result.DataAdapter
import app.rowlist.RowItem
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

internal class StcLocationsViewModel(
    private val getAlbeLioDataUC: DestinationsStreamUseCase,
    private val contextProvider: CoroutineDispatchers

) : UIViewModel(), StcLocationsBinding {
    /**
     * One-shot events for the screen: GoToDetails from a row click and Close from close.
     */
    val events = SingleLiveEvent<StcLocationsBinding.Event>()

    private val empty = ObservableBoolean()
    override val isEmpty: ObservableBoolean
        get() = empty

    override val adapter: ObservableFieldKt<DataAdapter<DestinationItemWrapper>?> =
        ObservableFieldKt()
    override val stateView: ObservableFieldKt<OAStateView.IconState?> = ObservableFieldKt(OAStateView.IconState.Custom(DrawableIds.oa_ic_no_destinations))

    /**
     * Starts as an empty Locations, so close sends a non-null value even before any load has
     * finished.
     */
    private var locationsData: Locations = Locations()

    /**
     * Binding adapter to received RecyclerView events.
     *
     * @param adapter The data adapter.
     */
    private fun bindAdapter(adapter: DataAdapter<DestinationItemWrapper>) {
        this.adapter.set(adapter)
        // The click flow is collected in viewModelScope, so it ends when the view model is
        // cleared.
        FlowRecyclerView.onItemClick(adapter)
            .onEach(::onItemSelected)
            .launchIn(viewModelScope)
    }

    /**
     * Populate the values into the adapter.
     *
     * @param locations The Locations to populate.
     */
    private fun populateAdapter(locations: Locations?) {
        // A null Locations leaves the adapter untouched; otherwise, with 30 entries, all 30 are
        // wrapped and sorted and only the 20 newest reach setList.
        locations
            ?.s2cList
            ?.map { DestinationItemWrapper(LocationItemContent(details = it)) }
            ?.sortedWith(DistanceComparator())
            ?.take(20)
            ?.run {
                adapter.get()?.setList(this)
            }
    }

    /**
     * Orders items by their details' timestamp, descending.
     */
    private class DistanceComparator : Comparator<DestinationItemWrapper> {
        override fun compare(p0: DestinationItemWrapper, p1: DestinationItemWrapper): Int {
            // The arguments are swapped to sort in descending order, so timestamps 5 and 9 come
            // out as 9 then 5.
            return compareValues(p1.item.details.timestamp, p0.item.details.timestamp)
        }
    }

    /**
     * Get the list of stc locations and populate the adapter.
     */
    fun loadDestinations() {
        val stateConfig = SubscribeStateConfig(
            contextProvider = contextProvider
        )
        // Each emitted DestinationAddress goes to handleState and each loading change to
        // updateLoading, while errors go to ErrorHandler.
        launchSubscribeState(
            function = { getAlbeLioDataUC() },
            config = stateConfig,
            errorHandler = ErrorHandler(serviceCallback),
            onStateUpdate = ::handleState,
            onStateLoading = ::updateLoading
        )
    }

    private fun handleState(state: DestinationAddress) {
        // A missing address counts as an empty Locations, so the list is cleared and isEmpty
        // becomes true.
        applyLocations(state.address ?: Locations())
    }

    private fun updateLoading(loading: Boolean, state: DestinationAddress) {
        loadingScreenEvent.value = loading
    }

    fun openDetails(details: LocationDetails?) {
        // Null details emit nothing.
        details?.also { events.value = StcLocationsBinding.Event.GoToDetails(it) }
    }

    @VisibleForTesting
    fun onItemSelected(obj: RowItem<DestinationItemWrapper>) {
        // A null anywhere in the chain from row to details drops the click.
        openDetails(obj.item?.item?.details)
    }

    fun updateLocations(value: Locations) {
        locationsData = value
        // The empty flag is set from the full list, before it is trimmed to twenty rows.
        isEmpty.set(value.s2cList.isEmpty())
        populateAdapter(value)
    }

    /**
     * Updates the adapter with the STC locations and saves them internally.
     *
     * @param locations The new locations to update in the adapter.
     */
    fun applyLocations(locations: Locations) {
        updateLocations(locations)
    }

    /**
     * Binds the adapter to receive RecyclerView events and loads the location list.
     *
     * @param adapter The Adapter to initialize.
     */
    fun initialize(adapter: DataAdapter<DestinationItemWrapper>) {
        bindAdapter(adapter)
        loadDestinations()
    }

    fun close() {
        events.value = StcLocationsBinding.Event.Close(locationsData)
    }

    private class ErrorHandler(
        callbacks: ServiceErrorCallbacks
    ) : ServiceErrorHandler<DestinationAddress>(
        external = callbacks,
    ) {
        override fun onError(errors: List<Resource.Error<*>>, state: DestinationAddress?) {
            // This override only logs the errors and changes no list state or events.
            errors.logErrors(ErrorHandler::class.java)
        }
    }
}
