/*
 * Loads details for one station and turns them into bottom sheet states, sent as events. onInput
 * stores both locations and starts a details stream, whose results are stamped with favourite data
 * and pushed into a shared flow. The collector that initialize starts combines that flow with the
 * expanded flag and maps each pair through the subclass's mapDetailsToState. loadContent toggles
 * the flag to resend the mapped state, retry asks the use case to refresh, and reset cancels the
 * stream. Loading and failures bypass the mapper and go out directly as Loading or Error states.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.details

import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.poi.usecase.PoiDetailsResult
import app.poi.usecase.PoiDetailsUseCase
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView.DetailsState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView.DetailsState.Success
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView.DetailsState.UpdateList
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import job.SingleJobTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.emitInScope
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isNotBlank

abstract class UnifiedPOIStationDetailsVM(
    private val getStationDetailsUC: PoiDetailsUseCase,
    private val contextProvider: CoroutineDispatchers,
) : UnifiedCategoryDetailsVM(), UnifiedPOIStationDetailsApi {

    override val dispatcher: CoroutineDispatchers
        get() = contextProvider

    /**
     * Holds the running details stream job so that reset can cancel it.
     */
    private val jobs = SingleJobTracker()

    /**
     * The mapper ignores this flag's value, but combine emits again whenever it changes, so
     * flipping it resends the latest details state.
     */
    protected val expandedFlow = MutableStateFlow(false)
    /**
     * Has no replay, so details emitted before initialize starts collecting are lost rather than
     * buffered.
     */
    private val detailsFlow = MutableSharedFlow<POIDetails>()

    private fun fetchStationDetails(
        input: UnifiedCategoryContract.Input.Station,
        favouriteDestinationId: String
    ) {
        // Each result with details is copied with the passed favourite destination id before
        // emitting, and a result without details shows the Error state instead.
        jobs.track(
            job = launchSubscribeState(
                { getStationDetailsUC.streamDetails(input.id, type) },
                config = SubscribeStateConfig(dispatcher),
                errorHandler = object : ServiceErrorHandler<PoiDetailsResult>(serviceCallback) {
                    // Any stream error is logged and switches the sheet to the station finder
                    // Error state.
                    override fun onError(errors: List<Resource.Error<*>>, state: PoiDetailsResult?) {
                        logErrors(errors, javaClass)
                        sendEvent(
                            event = UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState(
                                state = DetailsState.Error(UnifiedMapDetailsType.CATEGORY_STATION_FINDER)
                            )
                        )
                    }
                },
                onStateUpdate = {
                    // Mark the station as favourite when a favourite destination id was passed in
                    it.details?.let { data ->
                        detailsFlow.emitInScope(
                            event = data.copy(
                                favourite = data.favourite.copy(
                                    destinationId = favouriteDestinationId,
                                    isSelected = favouriteDestinationId.isNotBlank()
                                )
                            ),
                            scope = viewModelScope,
                            contextProvider = dispatcher,
                        )
                    } ?: sendEvent(
                        event = UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState(
                            state = DetailsState.Error(UnifiedMapDetailsType.CATEGORY_STATION_FINDER)
                        )
                    )
                },
                { isLoading, _ ->
                    if (isLoading) {
                        // Only the start of loading sends a state; when loading ends nothing is
                        // sent here, and the next state comes from the details or error path.
                        sendEvent(
                            event = UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState(
                                state = DetailsState.Loading(UnifiedMapDetailsType.CATEGORY_STATION_FINDER)
                            )
                        )
                    }
                },
            )
        )
    }

    /**
     * Inputs that are not stations are ignored. For a station, the sheet is collapsed, both
     * locations are stored and a new fetch is tracked.
     */
    final override fun onInput(input: UnifiedCategoryDetailsContract.Input) {
        if (input.value !is UnifiedCategoryContract.Input.Station) return
        // Setting false when the flag is already false does not emit, because StateFlow skips
        // equal values.
        expandedFlow.value = false
        vehicleLocationState.set(input.vehicleLocationState)
        userLocationState.set(input.userLocationState)
        fetchStationDetails(
            input = input.value as UnifiedCategoryContract.Input.Station,
            favouriteDestinationId = input.favouriteId.orEmpty()
        )
    }

    /**
     * Each flip makes the combined flow map the latest details again and resend a Success state.
     */
    override fun loadContent() {
        expandedFlow.tryEmit(!expandedFlow.value)
    }

    /**
     * The subclass builds the update list, and this method only wraps it in a bottom sheet event.
     */
    override fun updateFavouriteState(
        favouriteDestinationId: String?,
        isLoading: Boolean,
        isSelected: Boolean?
    ) {
        sendEvent(
            event = UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState(
                state = buildFavouriteState(
                    favouriteDestinationId = favouriteDestinationId,
                    isLoading = isLoading,
                    isSelected = isSelected
                )
            )
        )
    }

    abstract fun buildFavouriteState(
        favouriteDestinationId: String?,
        isLoading: Boolean,
        isSelected: Boolean?
    ): UpdateList

    /**
     * Runs on the io dispatcher inside initialize's combine, once per details or expanded change.
     */
    abstract fun mapDetailsToState(details: POIDetails): Success

    /**
     * No new stream is started here, so refreshed data can only arrive through the stream that
     * onInput started.
     */
    override fun retry() {
        getStationDetailsUC.refresh()
    }

    /**
     * combine emits only after the first details arrive, since expandedFlow already holds a value.
     * collectLatest drops an older state that is still being sent once a newer one arrives.
     */
    override fun initialize() {
        viewModelScope.launch(dispatcher.ioContext) {
            // Re-emit the details state whenever the details or the expanded flag change
            combine(
                flow = detailsFlow,
                flow2 = expandedFlow,
                transform = { details, _ -> mapDetailsToState(details) },
            ).collectLatest {
                sendEvent(
                    event = UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState(
                        state = it,
                    )
                )
            }
        }
    }

    /**
     * The collector started by initialize keeps running, so a later onInput feeds details into it
     * again.
     */
    override fun reset() {
        jobs.cancelActive()
        expandedFlow.value = false
    }
}
