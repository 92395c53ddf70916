/*
 * Drives a map place-search screen: typed text goes to a place search use case, and its state
 * fills a bound list adapter with either recent places plus saved-destination rows (blank query)
 * or autocomplete results (non-blank query). Taps on rows come back through a click flow. A result
 * row asks for place details, which arrive through the retrievePlace subscription. A recent row is
 * turned into a selection at once. Every selection is stored as a recent search and then sent to
 * the view as an event or applied as a saved destination, depending on destinationType. initSearch
 * must run first: it binds the adapter that every list update and the updates property read.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.search

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.result.DataAdapter
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import app.screen.StationRoute
import app.place.AutocompletePrediction
import app.chips.ChipModel
import app.context.CoroutineDispatchers
import fenrivan.DestinationSelectionUseCase
import fenrivan.DestinationsStreamUseCase
import common.doNothing
import albelio.AlbeLioMetadata
import app.search4.PlaceUseCase
import app.poi.usecase.PoiNavigationUseCase
import app.poi.usecase.PoiSearchUseCase
import app.domain.map.PoiName
import app.domain.map.PoiPhoneNumber
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.ui.items.UnifiedMapSearchItemWrapper
import app.strings.StringResolver
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import chips.RegularTopIconChip
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.UnifiedMapAlbeLioSearchVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.AppFeaturesState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.UnifiedMapSearchItemType
import java.util.concurrent.atomic.AtomicReference
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.design.widgets.input.OASearchField
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.isNotEmpty
import oneapp.domain.dto.map.orEmpty
import oneapp.domain.dto.albelio.AlbeLioStatus
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.framework.transformations.destinationName
import oneapp.framework.transformations.toMyDestinationRequest
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.orEmpty as orEmptyString
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The dispatchers and the two destination use cases go only to the base class; the remaining
 * dependencies serve search, place details, recent-search storage, analytics and string lookup
 * here.
 */
public class UnifiedMapSearchVM(
    private val retrievePlaceUC: PlaceUseCase,
    private val searchPlaces: PoiSearchUseCase,
    private val storeRecentSearches: PoiNavigationUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val analyticsProvider: RegionalSettings,
    private val stringProvider: StringResolver,
    getAlbeLioDataUC: DestinationsStreamUseCase,
    setMyDestinationUC: DestinationSelectionUseCase
) : UnifiedMapAlbeLioSearchVM(
    contextProvider,
    getAlbeLioDataUC,
    setMyDestinationUC
),
    UnifiedMapSearchHost {

    /**
     * One-shot actions for the view: OnStationSelected with chosen metadata, Search with a
     * destination slot type, or Favourites.
     */
    val viewEvents = SingleLiveEvent<UnifiedMapSearchHost.SearchAction>()

    /**
     * Subscribes to place-detail state; each non-null result becomes a SearchResult that is stored
     * as a recent search and then routed by handleMetadataSelected, and reset is called after
     * every update whether or not a result arrived.
     */
    private fun retrievePlace() {
        // Failures here go to the default-dialog error handler, while the list search and
        // recent-search storage only log theirs.
        launchSubscribeState(
            function = { retrievePlaceUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = { state ->
                val result = state.result
                if (result != null) {
                    // The fifth argument is passed by position as null between named ones;
                    // metadata lists fall back to empty lists when the metadata or its photos are
                    // missing.
                    val metadata = PlaceSearch.SearchResult(
                        address = result.formatAddress(),
                        location = result.latLng,
                        name = PoiName(result.name),
                        id = result.id,
                        null,
                        phoneNumber = result.metadata?.phone,
                        website = result.metadata?.website,
                        review = result.metadata?.review,
                        openingHours = result.metadata?.openHours,
                        primaryPhotos = result.metadata?.primaryPhotos.orEmptyList(),
                        otherPhotos = result.metadata?.otherPhotos.orEmptyList()
                    )
                    // Storing comes before routing, so the place is saved as recent even when the
                    // view then navigates away.
                    storeRecentSearchResult(metadata)
                    handleMetadataSelected(metadata)
                }
                retrievePlaceUC.reset()
            },
            onStateLoading = { show, _ -> isLoading.set(show) }
        )
    }


    /**
     * Public but started by initSearch; it keeps rendering the search use case's state, while new
     * text is pushed into it through search in the search field callback.
     */
    fun searchPlaces() {
        launchSubscribeState(
            function = { searchPlaces.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { state ->
                when {
                    // A blank or whitespace-only query shows the stored recent places instead of
                    // suggestions.
                    state.query.isBlank() -> showRecentPlaces(state.pois)
                    state.query.isNotBlank() -> showSearchResults(state.suggestions)
                }
            },
            onStateLoading = { show, _ -> isLoading.set(show) }
        )
    }

    /**
     * Builds the blank-query list as saved-destination rows first, then an optional header, then
     * RECENT rows.
     */
    private fun showRecentPlaces(recentPlacesMetadata: List<PlaceSearch>) {
        val recentsItems = recentPlacesMetadata.map { item ->
            UnifiedMapSearchItemWrapper(
                AppFeaturesState.UnifiedMapSearchResult(
                    id = item.id,
                    name = item.name,
                    address = item.address,
                    latLng = item.location,
                    phoneNumber = item.phoneNumber,
                    website = item.website,
                    type = UnifiedMapSearchItemType.RECENT,
                )
            )
        }

        // The header appears only when both groups have rows: 2 destination rows and 3 recents
        // give 2 + 1 + 3 = 6 rows, while 0 destination rows and 3 recents give 3 rows with no
        // header.
        val headerList = if (recentsItems.isNotEmpty() && albeLioItems.isNotEmpty()) {
            mutableListOf(
                UnifiedMapSearchItemWrapper(
                    AppFeaturesState.UnifiedMapSearchTitle(
                        StringResourceIds.map_search_recent_searches,
                    )
                )
            )
        } else {
            mutableListOf()
        }
        val hasItems = albeLioItems.isNotEmpty() || recentsItems.isNotEmpty()
        // With no destination rows and no recents the adapter keeps whatever list it already shows
        // instead of being emptied.
        if (hasItems) {
            // Does nothing while no adapter is bound.
            items.get()?.setList(albeLioItems + headerList + recentsItems)
        }
        // Clears the flag that initSearch raised, even when the list was left unchanged.
        updatesPaused.set(false)
    }

    private fun showSearchResults(predictions: List<AutocompletePrediction>) {
        // Replaces the whole list, so an empty prediction list clears the shown rows.
        items.get()?.setList(predictions.toSearchItems())
    }

    /**
     * Fire-and-forget: the stored state is ignored and failures are only logged.
     */
    private fun storeRecentSearchResult(metadata: PlaceSearch) {
        launchSubscribeState(
            function = { storeRecentSearches.navigate(metadata) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = {},
            onStateLoading = { _, _ -> }
        )
    }



    private fun handleMetadataSelected(metadata: PlaceSearch) {
        // Without a destination type the selection is handed to the view; with one, the metadata
        // is applied and saved as that destination instead.
        when (destinationType.get()) {
            null -> {
                viewEvents.value = UnifiedMapSearchHost.SearchAction.OnStationSelected(metadata)
            }
            else -> {
                applyMetadata(metadata)
                saveLocation(metadata.toMyDestinationRequest())
            }
        }
    }

    /**
     * Query changes start searches; submitting does nothing.
     */
    private val searchField = object : OASearchField.SearchFieldCallback {
        override fun onSubmit(text: String) {
            // Unused
        }

        override fun onQueryTextChanged(newText: String) {
            when {
                // The new text is compared with the query field's current value, so text equal to
                // it does not restart the search.
                newText != query.get() -> {
                    searchPlaces.search(newText)
                }
            }
            when {
                // Runs independently of the check above: any blank text drops the pending
                // metadata, even when no new search started.
                newText.isBlank() -> {
                    pendingMetadata.set(null)
                }
            }
        }
    }

    /**
     * Logs the unified-map charging-station search route; initSearch calls it last.
     */
    fun trackScreen() {
        analyticsProvider.logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    VehicleAnalyticsFlow.FlowRoute.UnifiedMap(StationRoute.SearchChargingStation)
                )
            )
        )
    }

    /**
     * Holds the category chip that initSearch builds; it stays null when no category or config is
     * given.
     */
    private val results = ObservableFieldKt<ChipModel?>()

    /** Currently bound adapter */
    fun adapter(): DataAdapter<UnifiedMapSearchItemWrapper>? {
        // Null until initSearch binds an adapter.
        return items.get()
    }

    /** The bound adapter; it is set by initSearch before any destinations update reads it. */
    override val updates: DataAdapter<UnifiedMapSearchItemWrapper>
        get() = requireNotNull(items.get())


    /**
     * The single holder of the bound adapter; every list write and the updates property go through
     * it.
     */
    private val items = ObservableFieldKt<DataAdapter<UnifiedMapSearchItemWrapper>>()
    private val isEmptyResults = ObservableFieldKt(false)
    /**
     * Exposes the same event object as viewEvents, not a copy.
     */
    val viewEventsFlow: SingleLiveEvent<UnifiedMapSearchHost.SearchAction> get() = viewEvents
    private val query = ObservableFieldKt<String>()
    /**
     * Reset to 0 by the list observer in initAdapter whenever the adapter's list changes.
     */
    private val selectedPosition = ObservableFieldKt<Int>()
    private val isLoading = ObservableFieldKt(false)

    override fun isLoading(): ObservableFieldKt<Boolean> = isLoading

    override fun getQuery(): ObservableFieldKt<String> = query

    override fun getSearchField(): OASearchField.SearchFieldCallback? = searchField

    override fun getSelectedPosition(): ObservableFieldKt<Int> = selectedPosition

    override fun getResults(): ObservableFieldKt<ChipModel?> = results

    override fun getItems(): ObservableFieldKt<DataAdapter<UnifiedMapSearchItemWrapper>> = items

    override fun isEmptyResults(): ObservableFieldKt<Boolean> = isEmptyResults

    override fun showMetadata(metadata: PlaceSearch) {
        viewEvents.value = UnifiedMapSearchHost.SearchAction.OnStationSelected(metadata)
    }

    /**
     * Row clicks are handled by onItemClicked through the FlowRecyclerView click flow instead.
     */
    override fun onItemClick(adapterPosition: Int, itemId: Any) {
        doNothing()
    }

    /**
     * Initialize search: bind adapter and start search.
     */
    fun initSearch(
        adapter: DataAdapter<UnifiedMapSearchItemWrapper>,
        category: UnifiedMapSearchCategoryId?,
        queryMetadata: PlaceSearch?,
        albeLioMetadata: AlbeLioMetadata?
    ) {
        // Raised before the adapter is bound and lowered again when recent places are shown.
        updatesPaused.set(true)
        initAdapter(adapter)
        // Starts the screen in its empty-results state.
        isEmptyResults.set(true)
        // Build chip model from the category config
        safeLet(category, PoiCategoryConfig.fromCategory(category)) { id, cfg ->
            val label = cfg.label
            val icon = cfg.icon
            // A chip is set only when the category is non-null and PoiCategoryConfig has a config
            // for it; it uses the category id and the config's icon and label and starts checked.
            results.set(
                RegularTopIconChip(
                    id = id.id,
                    imageResId = icon,
                    nameResId = label,
                    isChecked = true
                )
            )
        }
        // The query text comes from the incoming metadata's destination name, or is null when
        // there is none.
        pendingMetadata.set(queryMetadata)
        query.set(queryMetadata?.destinationName(stringProvider))
        // Destination rows are handled only when destination data is enabled: a LOADING status
        // shows loading rows at once, and any other status fetches the data.
        if (albeLioMetadata != null && albeLioMetadata.isAlbeLioEnabled) {
            if (albeLioMetadata.status == AlbeLioStatus.LOADING) {
                items.get()?.setList(buildItems(null, AlbeLioStatus.LOADING))
            } else {
                getAlbeLioData()
            }
        }
        // A flow type sets destinationType, which makes later selections in handleMetadataSelected
        // be applied and saved as that destination instead of sent to the view.
        if (albeLioMetadata?.flowType != null) {
            destinationType.set(AlbeLioType.fromLocationType(albeLioMetadata.flowType))
            setAlbeLio()
        }
        // Both subscriptions start after the adapter is bound, because their updates write into
        // it.
        searchPlaces()
        retrievePlace()
        trackScreen()
    }

    private fun initAdapter(adapter: DataAdapter<UnifiedMapSearchItemWrapper>): Unit {
        items.set(adapter)
        // Every change to the adapter's list moves the selected position back to 0.
        items.get()?.observeList { selectedPosition.setWithoutCompare(0) }
        // Clicks are collected in viewModelScope, so collection ends when the view model is
        // cleared.
        FlowRecyclerView.onItemClick(adapter)
            .onEach { itemData -> onItemClicked(itemData) }
            .launchIn(viewModelScope)

    }

    /**
     * Convert autocomplete predictions into ResultItem wrappers.
     */
    private fun List<AutocompletePrediction>.toSearchItems(): List<UnifiedMapSearchItemWrapper> =
        map {
            // Missing strings become empty. The location is the prediction's own latLng, and a
            // phone number is built only when one is given.
            UnifiedMapSearchItemWrapper(
                AppFeaturesState.UnifiedMapSearchResult(
                    id = it.placeId.orEmptyString(),
                    name = PoiName(it.primaryLine.orEmptyString()),
                    address = it.displaySecondaryLine.orEmptyString(),
                    latLng = it.latLng,
                    phoneNumber = it.phoneNumber?.let { PoiPhoneNumber(it) },
                    website = it.website,
                    type = UnifiedMapSearchItemType.RESULT,
                )
            )
        }

    /**
     * Handle clicks from the FlowRecyclerView by RowItem payload.
     */
    @VisibleForTesting
    fun onItemClicked(obj: RowItem<UnifiedMapSearchItemWrapper>) {
        // A row without a payload, or with any other payload type, falls to the empty else branch
        // and is ignored.
        when (val item = obj.item?.item) {
            is AppFeaturesState.UnifiedMapSearchResult -> {
                when (item.type) {
                    // Only the result's search key (its id and name) is passed on. The details
                    // arrive through retrievePlace, which stores and routes them.
                    UnifiedMapSearchItemType.RESULT -> {
                        // tapping result -> retrieve place details
                        retrievePlaceUC.selectPlace(item.searchKey)
                    }

                    // A recent row is checked against the saved home location first and then the
                    // work one, so a place that matches both is typed HOME.
                    UnifiedMapSearchItemType.RECENT -> {
                        // tapping recent -> convert to PlaceSearch.RecentSearch, store it and handle the selection
                        val destinationsItems =
                            albeLioItems.firstOrNull()?.item as? AppFeaturesState.UnifiedMapSearchDestinations
                        // A recent whose latLng matches the saved home location becomes type HOME;
                        // a recent that matches neither saved location, or has no latLng, gets a
                        // null type.
                        val type = when {
                            item.latLng != null
                                && item.latLng.isSame(destinationsItems?.home?.location.orEmpty())
                                -> AlbeLioType.HOME

                            item.latLng != null
                                && item.latLng.isSame(destinationsItems?.work?.location.orEmpty())
                                -> AlbeLioType.WORK

                            else -> null
                        }
                        // When the recent matches a saved home or work location, that saved
                        // entry's id replaces the recent's own id.
                        val metadata = PlaceSearch.RecentSearches(
                            address = item.address,
                            location = item.latLng,
                            name = item.name,
                            id = when {
                                item.latLng != null
                                    && item.latLng.isSame(destinationsItems?.home?.location.orEmpty())
                                    -> destinationsItems?.home?.id.orEmptyString()

                                item.latLng != null
                                    && item.latLng.isSame(destinationsItems?.work?.location.orEmpty())
                                    -> destinationsItems?.work?.id.orEmptyString()

                                else -> item.id
                            },
                            type = type,
                            website = item.website,
                            phoneNumber = item.phoneNumber,
                        )
                        // Handled like a details result: stored as recent first, then routed.
                        storeRecentSearchResult(metadata)
                        handleMetadataSelected(metadata)
                    }

                    else -> {
                        // Row types other than RESULT and RECENT are ignored.
                        doNothing()
                    }
                }
            }

            is AppFeaturesState.UnifiedMapSearchDestinations -> {
                // An error row refreshes on tap, and a loading row ignores taps.
                if (item.isError) {
                    // An error row re-requests the destination data.
                    refresh()
                } else if (!item.isLoading) {
                    // Tags other than HOME, WORK and FAVORITE do nothing.
                    when (obj.tag) {
                        AlbeLioType.HOME -> {
                            // A saved home with a non-empty location is sent straight to the view
                            // as OnStationSelected; it is not stored as recent and does not pass
                            // through handleMetadataSelected.
                            if (item.home?.location.isNotEmpty()) {
                                val metadata = PlaceSearch.RecentSearches(
                                    id = item.home?.id.orEmptyString(),
                                    name = PoiName(item.home?.name.orEmptyString()),
                                    address = item.home?.formattedAddress.orEmptyString(),
                                    location = item.home?.location,
                                    type = obj.tag as AlbeLioType,
                                    website = item.home?.website,
                                    phoneNumber = item.home?.phoneNumber,
                                )
                                viewEvents.value =
                                    UnifiedMapSearchHost.SearchAction.OnStationSelected(metadata)
                            } else {
                                // With no saved home location the view is asked to search for a
                                // place for the HOME slot.
                                viewEvents.value =
                                    UnifiedMapSearchHost.SearchAction.Search(obj.tag as AlbeLioType)
                            }
                        }

                        // Mirrors the HOME branch using the saved work entry.
                        AlbeLioType.WORK -> {
                            if (item.work?.location.isNotEmpty()) {
                                val metadata = PlaceSearch.RecentSearches(
                                    id = item.work?.id.orEmptyString(),
                                    name = PoiName(item.work?.name.orEmptyString()),
                                    address = item.work?.formattedAddress.orEmptyString(),
                                    location = item.work?.location,
                                    type = obj.tag as AlbeLioType,
                                    website = item.work?.website,
                                    phoneNumber = item.work?.phoneNumber,
                                )
                                viewEvents.value =
                                    UnifiedMapSearchHost.SearchAction.OnStationSelected(metadata)
                            } else {
                                // With no saved work location the view is asked to search for a
                                // place for the WORK slot.
                                viewEvents.value =
                                    UnifiedMapSearchHost.SearchAction.Search(obj.tag as AlbeLioType)
                            }
                        }

                        // A favourites row always opens favourites, whatever the row's saved data.
                        AlbeLioType.FAVORITE -> {
                            viewEvents.value = UnifiedMapSearchHost.SearchAction.Favourites
                        }
                    }
                }
            }

            else -> {
            }
        }
    }
}
