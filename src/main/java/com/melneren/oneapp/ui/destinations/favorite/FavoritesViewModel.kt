/*
 * Keeps a snapshot of favorite destinations and keeps the bound adapter in step with it.
 * onAdapterAttached stores the adapter, turns item clicks into detail events and starts the stream
 * load. Each loaded Locations replaces the snapshot through setLocations, which refreshes the
 * empty flag and the adapter. A removal marks its row as processing while the delete use case
 * runs, then drops matching entries from both lists. Close and detail events are suppressed while
 * any favorite is processing.
 */
package com.melneren.oneapp.ui.destinations.favorite

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import com.melneren.oneapp.base.vm.UIViewModel
import destination.DestinationItemWrapper
import destination.LocationItemContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locations.LocationDetails
import locations.Locations
import fenrivan.DestinationAddress
import fenrivan.DestinationByIdUseCase
import fenrivan.DestinationItem
import fenrivan.DestinationsStreamUseCase
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.AlbeLioAnalyticsScreenType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class FavoritesViewModel constructor(
    private val deleteDestinationUC: DestinationByIdUseCase,
    private val getAlbeLioDataUC: DestinationsStreamUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(),
    FavoritesView {

    /**
     * Navigation events for the screen; only close and emitDetailsEvent set a value.
     */
    val viewEvents = SingleLiveEvent<FavoritesView.FavoritesViewEvent>()

    private val empty = ObservableBoolean()
    override val isEmpty: ObservableBoolean
        get() = empty

    override val adapter = ObservableFieldKt<DataAdapter<DestinationItemWrapper>>()
    /**
     * Starts as a custom icon using the no-favourites drawable; nothing in this class changes it
     * afterwards.
     */
    override val stateView = ObservableFieldKt<OAStateView.IconState>(OAStateView.IconState.Custom(DrawableIds.oa_ic_no_favourites))

    /**
     * Adapter positions index into favList because publishLocations maps favList one-to-one into
     * the adapter, which onRemoveItem relies on.
     */
    private var locations = Locations()

    private fun logRemoveFavoriteEvent() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.AlbeLioAction,
                analyticsScreen = AnalyticsScreen.VehicleScreen(path = VehicleAnalyticsFlow.FlowRoute.AlbeLio(screen = AlbeLioAnalyticsScreenType.FAVOURITES)),
                assetType = AlbeLioAnalyticsScreenType.FAVOURITE.screen,
                actionType = ActionType.Remove.id
            )
        )
    }

    override fun onMovingChanged(isMoving: Boolean) {}

    /**
     * The analytics event is logged even when nothing is deleted. With three favorites, position 5
     * gives null from getOrNull and no delete starts; an entry with a null id is skipped the same
     * way.
     */
    override fun onRemoveItem(adapterPosition: Int, itemId: Any?) {
        logRemoveFavoriteEvent()
        val deletedLocation = locations.favList.getOrNull(adapterPosition)
        deletedLocation?.id?.let {
            deleteFavorite(it)
        }
    }

    /**
     * Runs findById for the id through launchSubscribeState. The returned item's id removes
     * matching entries from favList and s2cList before the whole snapshot is republished. While
     * loading, the row with that id is flagged processing. Errors are logged and shown as a
     * generic error toast.
     */
    fun deleteFavorite(id: String) {
        launchSubscribeState(
            function = { deleteDestinationUC.findById(id) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DestinationItem>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: DestinationItem?) {
                    errors.logErrors(javaClass)
                    defaultToastEvent.setValue(OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.error_error_occurred)))
                }
            },
            onStateUpdate = {
                locations.favList.removeAll { item -> item.id == it.id }
                locations.s2cList.removeAll { item -> item.id == it.id }
                setLocations(locations)
            },
            onStateLoading = { isLoading, state -> setDestinationLoading(state.id, isLoading) }
        )
    }

    /**
     * A null address becomes an empty Locations, so the list is cleared and isEmpty set. Errors
     * are only logged, and loading toggles the shared loading screen.
     */
    fun loadAlbeLio() {
        launchSubscribeState(
            function = { getAlbeLioDataUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DestinationAddress>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: DestinationAddress?) {
                    errors.logErrors(javaClass)
                }
            },
            onStateUpdate = {
                updateLocations(it.address ?: Locations())
            },
            onStateLoading = { showDialog, _ -> loadingScreenEvent.setValue(showDialog) }
        )
    }

    /**
     * Null details produce no event.
     */
    fun emitDetailsEvent(details: LocationDetails?) {
        details?.run {
            // Ignored while any favorite is still being processed
            if (!locations.favList.any { it.processing }) {
                viewEvents.setValue(FavoritesView.FavoritesViewEvent.GoToDetails(this))
            }
        }
    }

    /**
     * Order matters: publishLocations only fills an adapter that is already set, so the adapter is
     * stored before loading starts.
     */
    fun onAdapterAttached(adapter: DataAdapter<DestinationItemWrapper>) {
        initAdapter(adapter)
        loadAlbeLio()
    }

    /**
     * Each call starts another click collection in viewModelScope, and that collection lasts as
     * long as the scope.
     */
    fun initAdapter(adapter: DataAdapter<DestinationItemWrapper>) {
        this.adapter.set(adapter)
        FlowRecyclerView.onItemClick(adapter)
            .onEach(::handleItemClick)
            .launchIn(viewModelScope)
    }

    @VisibleForTesting
    fun handleItemClick(obj: RowItem<DestinationItemWrapper>) {
        // A null item, wrapped item or details leads to no event.
        emitDetailsEvent(obj.item?.item?.details)
    }

    /**
     * Hands back the current snapshot, including removals made on this screen.
     */
    fun close() {
        if (!locations.favList.any { it.processing }) {
            viewEvents.setValue(FavoritesView.FavoritesViewEvent.Close(locations))
        }
    }

    /**
     * A null id matches only entries whose id is also null. The full list is republished so the
     * changed processing flag reaches the rows.
     */
    private fun setDestinationLoading(id: String?, isLoading: Boolean) {
        locations.favList.filter { it.id == id }.forEach { it.processing = isLoading }
        setLocations(locations)
    }

    /**
     * Returns without touching the adapter when locations or favList is null. Only favList is
     * shown; s2cList entries are never published.
     */
    private fun publishLocations(locations: Locations?) {
        val data = locations?.favList?.map {
            DestinationItemWrapper(LocationItemContent(it))
        } ?: return
        adapter.get()?.setList(data)
    }

    /**
     * The snapshot, the empty flag and the adapter contents are updated together here.
     * notifyDataSetChanged is then called on the same adapter.
     */
    fun setLocations(value: Locations) {
        locations = value
        isEmpty.set(value.favList.isEmpty())
        publishLocations(value)
        adapter.get()?.notifyDataSetChanged()
    }

    /**
     * Entry point for stream results; it does the same as setLocations.
     */
    fun updateLocations(locations: Locations) {
        setLocations(locations)
    }
}
