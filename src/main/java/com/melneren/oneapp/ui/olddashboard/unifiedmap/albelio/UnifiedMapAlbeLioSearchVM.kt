/*
 * Loads the user's saved destinations (home, work, favourites) and merges them into a shared
 * search list as a single destinations block, and saves a newly chosen place as a destination.
 * getAlbeLioData subscribes to the destinations stream, and each emission or error goes through
 * updateItems, which rebuilds albeLioItems and pushes it ahead of the header and recent/result
 * rows already in updates. Saving goes through saveLocation with the current destinationType, then
 * setAlbeLio observes the outcome. On success it reloads destinations and posts an event; on
 * failure it posts a retry event that replays pendingMetadata.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.AppFeaturesState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.adapter.UnifiedMapSearchItemType

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import locations.LocationDetails
import locations.Locations
import fenrivan.DestinationAddress
import fenrivan.DestinationSelection
import fenrivan.DestinationSelectionUseCase
import fenrivan.DestinationsStreamUseCase
import oneapp.domain.dto.albelio.AlbeLioStatus
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toMyDestinationRequest
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.domain.map.PoiName
import app.ui.items.UnifiedMapSearchItemWrapper

abstract class UnifiedMapAlbeLioSearchVM(
    private val contextProvider: CoroutineDispatchers,
    private val getAlbeLioDataUC: DestinationsStreamUseCase,
    private val setMyDestinationUC: DestinationSelectionUseCase,
) : UIViewModel(), AlbeLioUpdates {

    /**
     * Last block built by buildItems, kept even while updatesPaused is set, so findLocationById
     * still sees fresh data.
     */
    var albeLioItems: List<UnifiedMapSearchItemWrapper> = emptyList()

    val event = SingleLiveEvent<AlbeLioUpdates.DestinationUpdate>()

    /**
     * Holds no value until something sets it, so get() can return null; saveLocation and the
     * success handler both read it.
     */
    val destinationType = AtomicReference<AlbeLioType>()
    /**
     * While true, updateItems still rebuilds albeLioItems but leaves the displayed list untouched.
     */
    val updatesPaused: AtomicBoolean = AtomicBoolean()
    /**
     * The place whose save is in progress; retryAction replays it, and a successful save clears
     * it.
     */
    val pendingMetadata = AtomicReference<PlaceSearch?>()

    fun findLocationById(id: String): LocationDetails? {
        // Only the first wrapper is inspected; buildItems always produces a one-element list
        // holding the destinations state, so that is where it lives.
        val searchItem = albeLioItems.firstOrNull()?.item as? AppFeaturesState.UnifiedMapSearchDestinations

        // Searches favourites only, not home or work, matching ids case-insensitively; returns
        // null when nothing has been built yet or favourites is null.
        searchItem?.favourites?.let { details ->
            return details.find { it.id.equalsIgnoreCase(id) }
        } ?: return null
    }

    fun getAlbeLioData(
        forceRemote: Boolean = false,
        omitError: Boolean = true,
    ) {
        // With the defaults, errors are logged and the block is shown in error state, but no retry
        // event is posted because omitError is true.
        launchSubscribeState(
            function = { getAlbeLioDataUC(forceRemote) },
            config =
                SubscribeStateConfig(contextProvider = contextProvider),
            errorHandler =
                RetryErrorHandler(
                    omitError = omitError,
                    vm = this,
                    serviceCallback = serviceCallback,
                ),
            onStateUpdate = { destinationAddress ->
                updateItems(
                    locations = destinationAddress.address,
                    status = AlbeLioStatus.LOADED,
                )
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            },
        )
    }

    fun buildItems(
        locations: Locations?,
        status: AlbeLioStatus,
    ): List<UnifiedMapSearchItemWrapper> {
        // Status maps to the two flags: LOADING sets only isLoading, ERROR sets only isError,
        // LOADED sets neither. A null locations gives an empty block with null home, work and
        // favourites.
        val results =
            AppFeaturesState.UnifiedMapSearchDestinations(
                home = locations?.home,
                work = locations?.work,
                favourites = locations?.favList,
                isLoading = status == AlbeLioStatus.LOADING,
                isError = status == AlbeLioStatus.ERROR,
            )

        return listOf(
            UnifiedMapSearchItemWrapper(results),
        )
    }

    fun updateItems(
        locations: Locations?,
        status: AlbeLioStatus,
    ) {
        albeLioItems = buildItems(locations, status)

        // For example, a current list of [destinations, title, recent result, result of another
        // type] becomes [new destinations, title, recent result]. The old destinations row is
        // dropped by the filter and replaced by the new one. When updates is null the filter
        // yields null, and the setList call is skipped.
        if (!updatesPaused.get()) {
            // Keep the header and the recent/result search entries after the destinations block.
            updates
                ?.items2
                ?.filter { recentItem ->
                    recentItem.item is AppFeaturesState.UnifiedMapSearchTitle ||
                        (
                            recentItem.item is AppFeaturesState.UnifiedMapSearchResult &&
                                listOf(
                                    UnifiedMapSearchItemType.RECENT,
                                    UnifiedMapSearchItemType.RESULT,
                                ).contains(
                                    (recentItem.item as AppFeaturesState.UnifiedMapSearchResult).type,
                                )
                            )
                }.also {
                    updates?.setList(albeLioItems + it.orEmpty())
                }
        }
    }

    /**
     * Shows the empty loading block first, then reloads from remote with errors surfaced so the
     * user gets a retry option.
     */
    fun refresh() {
        updateItems(null, AlbeLioStatus.LOADING)
        getAlbeLioData(
            forceRemote = true,
            omitError = false,
        )
    }

    /**
     * A non-null metadata is remembered for retry and may mark the matching row as loading; null
     * clears the loading flag on every destinations row instead.
     */
    fun applyMetadata(metadata: PlaceSearch?) {
        val items = updates?.items2
        if (metadata != null) {
            pendingMetadata.set(metadata)
            // A row matches only when its search-result name equals metadata.name and its address,
            // with null treated as empty, equals metadata.address.
            val item =
                items?.firstOrNull { itemWrapper ->
                    (itemWrapper.item as? AppFeaturesState.UnifiedMapSearchResult)?.name?.let {
                        metadata.name == it
                    } == true &&
                        metadata.address == (itemWrapper.item as? AppFeaturesState.UnifiedMapSearchResult)?.address.orEmpty()
                }
            val locationDetails = item?.item as? AppFeaturesState.UnifiedMapSearchDestinations

            // The list is replaced only when the list, the matched row and its destinations state
            // all exist; otherwise nothing visible changes.
            if (items != null && item != null && locationDetails != null) {
                val updatedItem =
                    item.copy(
                        item =
                            locationDetails.copy(
                                isLoading = true,
                            ),
                    )
                // indexOf finds the first element equal to the matched row, which is the row
                // firstOrNull returned.
                val updatedList =
                    items
                        .toMutableList()
                        .apply {
                            set(
                                index = indexOf(item),
                                element = updatedItem,
                            )
                        }
                updates?.setList(updatedList)
            }
        } else if (items != null) {
            // Keeps the order and non-destination rows exactly as they are.
            val updatedItems = ArrayList<UnifiedMapSearchItemWrapper>(items.size)

            items.forEach { item ->
                val updatedItem =
                    (item.item as? AppFeaturesState.UnifiedMapSearchDestinations)?.let { details ->
                        item.copy(
                            item =
                                details.copy(
                                    isLoading = false,
                                ),
                        )
                    } ?: item

                updatedItems.add(updatedItem)
            }
            updates?.setList(updatedItems)
        }
    }

    fun saveLocation(details: LocationDetails) {
        // Passes whatever type is current, possibly null if destinationType was never set.
        setMyDestinationUC.selectDestination(details, destinationType.get())
    }

    fun setAlbeLio() {
        launchSubscribeState(
            function = { setMyDestinationUC.invoke() },
            config =
                SubscribeStateConfig(
                    contextProvider = contextProvider,
                ),
            errorHandler =
                object : ServiceErrorHandler<DestinationSelection>(serviceCallback) {
                    override fun onError(
                        errors: List<Resource.Error<*>>,
                        state: DestinationSelection?,
                    ) {
                        logErrors(errors = errors, clzz = this::class.java)

                        event.postValue(
                            AlbeLioUpdates.DestinationUpdate.OnError(
                                onRetryAction = { retryAction() },
                            ),
                        )
                        // Clears the use case's selection state and then drops the loading flags
                        // so the list stops showing progress after the failure.
                        setMyDestinationUC.clear()
                        applyMetadata(null)
                    }

                    // Does nothing once pendingMetadata has been cleared by a successful save;
                    // otherwise re-marks the row as loading and resubmits the same place.
                    private fun retryAction() {
                        pendingMetadata.get()?.let { metadata ->
                            applyMetadata(metadata)
                            saveLocation(details = metadata.toMyDestinationRequest())
                        }
                    }
                },
            onStateUpdate = { details ->
                details.locationDetails?.let { locationDetails ->
                    pendingMetadata.set(null)
                    // Rebuilds the saved place as a recent-search entry, with a null name, address
                    // or id turned into an empty value.
                    val placeSearch =
                        PlaceSearch.RecentSearches(
                            address = locationDetails.formattedAddress.orEmpty(),
                            location = locationDetails.location,
                            name = PoiName(locationDetails.name.orEmpty()),
                            id = locationDetails.id.orEmpty(),
                            type = destinationType.get(),
                            phoneNumber = locationDetails.phoneNumber,
                            website = locationDetails.website,
                        )

                    // Reloads destinations with errors omitted, so a failed reload after a
                    // successful save only shows the error state.
                    getAlbeLioData()
                    // The update event is posted only when a destination type was set;
                    // showMetadata runs either way.
                    placeSearch.type?.let {
                        event.postValue(
                            AlbeLioUpdates.DestinationUpdate.OnDestinationUpdate(
                                type = it,
                                metadata = placeSearch,
                                id = placeSearch.id,
                            ),
                        )
                    }
                    showMetadata(placeSearch)
                }
            },
        )
    }

    /**
     * Error handler for the destinations stream; the vm reference lets the retry action refresh
     * the owning view model.
     */
    class RetryErrorHandler(
        private val omitError: Boolean,
        private val vm: UnifiedMapAlbeLioSearchVM,
        serviceCallback: ServiceErrorCallbacks,
    ) : ServiceErrorHandler<DestinationAddress>(serviceCallback) {
        override fun onError(
            errors: List<Resource.Error<*>>,
            state: DestinationAddress?,
        ) {
            logErrors(errors = errors, clzz = this::class.java)

            // The retry event is posted only when the caller asked for errors to be shown, as
            // refresh does.
            if (!omitError) {
                vm.event.postValue(
                    AlbeLioUpdates.DestinationUpdate.OnError(
                        onRetryAction = { refreshViewModel(vm) },
                    ),
                )
            }
            // Always puts the block into error state, keeping any address the failed state still
            // carries; a null state leaves it empty.
            vm.updateItems(state?.address, AlbeLioStatus.ERROR)
        }

        private fun refreshViewModel(vm: UnifiedMapAlbeLioSearchVM) {
            vm.refresh()
        }
    }
}
