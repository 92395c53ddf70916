/*
 * Drives a destination search screen. Text typed in the search field either resets the search and
 * reloads recent destinations, or passes the query to the search use case, whose results replace
 * the adapter list. initialLoadFlag decides which source may write that shared list: recents only
 * while the query is blank, search results only while it is not. Tapping a row, resolving a place
 * id, or resolving the current location into an address all end in selectDestination, which stores
 * the choice as a recent and emits a navigation event. setup must run first, because it installs
 * the adapter, the click collector and both subscriptions.
 */
package com.melneren.oneapp.ui.destinations.destination

import app.result.DataAdapter
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import locations.LocationDetails
import app.destinations.items.AlbeLioItem
import app.destinations.items.AlbeLioItemWrapper
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.map4.AddressProvider
import app.map4.MapLocationStreamUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fenrivan.DestinationItemUseCase
import fenrivan.DestinationsFlowUseCase
import oneapp.design.widgets.input.OASearchField
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.fromCachedItem
import oneapp.framework.transformations.fromSearchItem
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import app.search4.ResultProvider
import app.search4.PlaceUseCase
import app.search4.SearchUseCase
import app.rowlist.RowItem
import elbenex.commonlib.location.UserLocationProvider

abstract class DestinationsSearchVM(
    private val contextProvider: CoroutineDispatchers,
    private val getPlacesUC: SearchUseCase,
    private val userLocationProvider: UserLocationProvider,
    private val getAddressFromLocationUC: MapLocationStreamUseCase,
    private val retrievePlaceUC: PlaceUseCase,
    getRecentDestinationsUC: DestinationsFlowUseCase,
    storeRecentDestinationUC: DestinationItemUseCase
) : DestinationsRecentsVM(
    getRecentDestinationsUC,
    storeRecentDestinationUC,
    contextProvider,
),
    DestinationsViewContract {

    /**
     * Puts the navigation event back to Idle, replacing any OnLocationSelected value still held.
     */
    override fun onClear() {
        getNavigationEvent().value = DestinationsViewContract.ViewEvent.Idle
    }

    /* <----------- OBSERVABLES AND CALLBACKS -----------> */
    override val recentList: ObservableFieldKt<DataAdapter<AlbeLioItemWrapper>> get() = adapterField

    /**
     * These contract flags are backed by differently named private fields. Of them, setup writes
     * only searchHistoryVisible, from the destination type.
     */
    override val albeLioVisible: ObservableFieldKt<Boolean> get() = recentsVisible
    override val searchHistoryVisible: ObservableFieldKt<Boolean> get() = homeOrWorkFlag
    override val generalVisible: ObservableFieldKt<Boolean> get() = searchTextEmpty
    override val loadingVisible: ObservableBoolean get() = emptyStateObservable
    override val searchField: OASearchField.SearchFieldCallback get() = searchFieldListener

    private val searchFieldListener: OASearchField.SearchFieldCallback = object : OASearchField.SearchFieldCallback {
        // A blank query sets the flag so recents may fill the list and late search results are
        // dropped. A non-blank query clears it so recents stop writing. For example, typing "a"
        // sends "a" to the search use case; deleting it resets the search and reloads recents
        // unless hideRecents is set.
        override fun onQueryTextChanged(newText: String) {
            // Written with no compare on every text change, blank or not.
            generalVisible.setWithoutCompare(false)
            if (newText.isBlank()) {
                initialLoadFlag.set(true)
                getPlacesUC.reset()
                if (hideRecents.get().not()) {
                    loadRecentDestinations()
                }
            } else {
                initialLoadFlag.set(false)
                getPlacesUC.setQuery(newText)
            }
        }

        override fun onSubmit(text: String) {
        }
    }

    /* <----------- VARIABLES -----------> */
    private val searchTextEmpty: ObservableFieldKt<Boolean> = ObservableFieldKt(false)
    private val recentsVisible: ObservableFieldKt<Boolean> = ObservableFieldKt(false)
    private val homeOrWorkFlag: ObservableFieldKt<Boolean> = ObservableFieldKt(false)
    private val adapterField: ObservableFieldKt<DataAdapter<AlbeLioItemWrapper>> = ObservableFieldKt()

    override val selectedIndex: ObservableFieldKt<Int> = ObservableFieldKt()
    private val searchText = ObservableFieldKt<String>()

    private val emptyStateObservable = ObservableBoolean()
    /** While set, recent destinations are neither loaded on clear nor shown. */
    val hideRecents = ObservableBoolean()
    private val navigationEvent = SingleLiveEvent<DestinationsViewContract.ViewEvent>()
    /**
     * True while the query is blank. It starts true so the first recents load may fill the list
     * before anything is typed.
     */
    private val initialLoadFlag = AtomicBoolean(true)

    @VisibleForTesting
    fun onRecentItemClicked(obj: RowItem<AlbeLioItemWrapper>) {
        val wrapper = obj.item
        val id = wrapper?.item?.locationDetails?.id
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (wrapper?.item?.locationDetails?.locationType) {
            AlbeLioType.RECENT,
            AlbeLioType.HOME,
            AlbeLioType.WORK,
            AlbeLioType.FAVORITE,
            AlbeLioType.S2C -> {
                selectDestination(wrapper!!.item.locationDetails!!)
            }
            else -> {
                id?.let {
                    openPlace("$id ${wrapper!!.item.locationDetails!!.name.orEmpty()}")
                }
            }
        }
    }

    /**
     * Focus only triggers the load; onRecentsLoaded still decides whether the result is shown.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            loadRecentDestinations()
        }
    }

    /**
     * Ignored while recents are hidden or a query is active, so a late recents load cannot
     * overwrite search results. A null list shows as empty.
     */
    override fun onRecentsLoaded(list: MutableList<AlbeLioItem>?) {
        if (hideRecents.get().not() && initialLoadFlag.get()) {
            recentList.get()?.setList(list.orEmpty().map { AlbeLioItemWrapper(it) })
        }
    }

    /**
     * Empties the list, blanks the text and resets the search use case, in that order.
     */
    open fun clearSearch() {
        recentList.get()?.setList(emptyList())
        getSearchText().setWithoutCompare(String.empty)
        getPlacesUC.reset()
    }

    /**
     * The adapter is stored before observers attach, because both observers read it. Every list
     * change moves the selection back to the first row. Row clicks are collected in viewModelScope
     * until the ViewModel is cleared.
     */
    private fun initAdapter(adapter: DataAdapter<AlbeLioItemWrapper>) {
        recentList.set(adapter)
        recentList.get()?.observeList {
            selectedIndex.setWithoutCompare(0)
        }
        FlowRecyclerView.onItemClick(adapter)
            .onEach {
                onRecentItemClicked(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Search errors are only logged. Each result is converted before wrapping. A whole state is
     * discarded while the flag is set, so a response arriving after the field was cleared cannot
     * replace the recents.
     */
    private fun initSearchUseCase() {
        launchSubscribeState(
            { getPlacesUC() },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { state ->
                val list = state.items.map {
                    AlbeLioItem(transformResult(it.fromCachedItem(true)))
                }
                val wrappersList = list.map { AlbeLioItemWrapper(it) }
                if (initialLoadFlag.get().not()) {
                    recentList.get()?.setList(wrappersList)
                }
            }
        )
        // The place subscription starts here too, so openPlace only has an effect after setup.
        retrieveLocationForPlace()
    }

    /**
     * Listens to the place use case that openPlace feeds. A resolved result becomes the selected
     * destination. Errors are logged and raise GenericError, and loading state drives the loading
     * screen.
     */
    fun retrieveLocationForPlace() {
        val config = SubscribeStateConfig(contextProvider)
        val serviceCallback = serviceCallback
        val errorHandler = object : ServiceErrorHandler<ResultProvider>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: ResultProvider?) {
                logErrors(errors, javaClass)
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.GenericError
            }
        }
        launchSubscribeState(
            { retrievePlaceUC() },
            config,
            errorHandler,
            { state ->
                state.result?.let { result ->
                    selectDestination(transformResult(result.fromSearchItem(false)))
                }
                // Reset runs after every emitted state, whether or not it carried a result.
                retrievePlaceUC.reset()
            },
            { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )
    }

    /**
     * Location updates are started before the one-off request. The listener hands the coordinates
     * to fetchLocationAddress.
     */
    fun requestCurrentLocation() {
        userLocationProvider.startLocationUpdates()
        val result = userLocationProvider.requestLocation(object : UserLocationProvider.LocationListener {
            override fun onLocation(location: MapLatLng) {
            // Start fetching location addresses from the current location when we get the coordinates.
            fetchLocationAddress(location)
            }
        })
        // If there's a new request to get the current location, display the loader.
        val inProgress = result == UserLocationProvider.LocationRequestResult.FETCHING_LOCATION
        // Any result other than FETCHING_LOCATION writes false, hiding the loader.
        loadingScreenEvent.value = inProgress
    }

    fun openPlace(placeId: String) {
        retrievePlaceUC.selectPlace(placeId)
    }

    /**
     * The same coordinates fill both location fields of the details. A missing address yields an
     * empty name and an empty formatted address, yet the location is still selected. Errors and
     * loading are handled as in retrieveLocationForPlace.
     */
    fun fetchLocationAddress(location: MapLatLng) {
        val config = SubscribeStateConfig(contextProvider)
        val serviceCallback = serviceCallback
        val errorHandler = object : ServiceErrorHandler<AddressProvider>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: AddressProvider?) {
                logErrors(errors, javaClass)
                defaultErrorEvent.value = BaseViewModel.ErrorEvent.GenericError
            }
        }
        launchSubscribeState(
            { getAddressFromLocationUC.observeLocationAddress(location) },
            config,
            errorHandler,
            { state ->
                selectDestination(
                    LocationDetails(
                        state.address?.name.orEmpty(),
                        state.address?.formatAddress().orEmpty(),
                        location,
                        location
                    )
                )
            },
            { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )
    }

    /**
     * The destination is stored as a recent before navigation is emitted. Overrides that skip the
     * super call lose both steps.
     */
    open fun selectDestination(locationDetails: LocationDetails) {
        storeRecentDestination(locationDetails)
        getNavigationEvent().value = DestinationsViewContract.ViewEvent.OnLocationSelected(locationDetails)
    }

    /**
     * Order matters: the adapter must exist before the search subscription can write results into
     * it.
     */
    open fun setup(
        adapter: DataAdapter<AlbeLioItemWrapper>,
        type: AlbeLioType
    ) {
        initAdapter(adapter)
        initSearchUseCase()
        // True only for HOME or WORK; every other type hides the search history.
        searchHistoryVisible.set(type == AlbeLioType.HOME || type == AlbeLioType.WORK)
    }

    open fun getSearchText(): ObservableFieldKt<String> = searchText
    open fun getNavigationEvent(): SingleLiveEvent<DestinationsViewContract.ViewEvent> = navigationEvent

    /**
     * Acts only while search results are shown. It rebuilds each row by running transformResult on
     * its location details, and drops rows without details. Nothing happens when no adapter is
     * set.
     */
    fun refreshAdapterLocations() {
        if (!initialLoadFlag.get()) {
            val list = recentList.get()?.items2?.mapNotNull {
                val locationDetails = it.item.locationDetails
                AlbeLioItem(transformResult(locationDetails ?: return@mapNotNull null))
            }?.map { dt -> AlbeLioItemWrapper(dt) }
            if (list != null) {
                recentList.get()?.setList(list)
            }
        }
    }
}
