/*
 * Backs the trip detail screen: it loads one trip, fills a shared list adapter with overview rows
 * and tracks which driving behavior the user is viewing. bindTripAdapter must run first, since it
 * stores the trip id, hooks the adapter listener and click flow, and starts the detail load. The
 * first list the adapter delivers unlocks behavior selection and sets the state to BehaviorNone.
 * After that, behaviorFlow holds either no selection or one behavior with its previous/next flags.
 * Picking a trip category rewrites the selection buttons row in place while its request runs.
 */
package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import app.result.DataAdapter
import analytics.AnalyticsEventData
import androidx.lifecycle.viewModelScope
import app.bratenia.filterBehaviors
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import app.tallevik.TalleVikProvider
import app.context.CoroutineDispatchers
import bratenia.TripDetailsUseCase
import bratenia.TripSummariesUseCase
import bratenia.TripSummary
import app.errorlog.logErrors
import geocoder.GeocoderResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.TripCategoryType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.throttleFirst
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.quaradex.DriveOverviewFactory
import app.units.UnitFormatter
import app.vehicle.compat.orDefault
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class TallaTraTripDetailVM(
    private val getTripDetailUC: TripDetailsUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val timeFormatter: TimeFormatter,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val setTripCategoryUC: TripSummariesUseCase
) : UIViewModel(), TripDetailsContract {

    /**
     * One-shot events for the screen: map binding, loading, refresh and dismiss.
     */
    private val actionEvent = SingleLiveEvent<TripDetailsContract.TripDetailsEvent>()
    private val adapter = ObservableFieldKt<DataAdapter<CommonItemWrapper>>()
    /**
     * Behaviors of the loaded trip, filtered by the recording flag; it stays unset until the first
     * trip state with a trip arrives.
     */
    private val behaviorItems = AtomicReference<List<TripItem.BehaviorItem>>()
    /**
     * The behavior currently shown; null means none is selected.
     */
    private val selectedBehavior = AtomicReference<TripItem.BehaviorItem>()
    /**
     * Null until the first adapter list has loaded; after that it holds BehaviorNone or
     * BehaviorDetails.
     */
    private val mutableState = MutableStateFlow<TripDetailsContract.BehaviorType?>(null)
    private val state: StateFlow<TripDetailsContract.BehaviorType?> = mutableState
    /**
     * Gates onBehaviorTypeSelected so selection changes are ignored until the adapter has
     * delivered a list.
     */
    private val firstListLoaded = AtomicBoolean(false)
    /**
     * compareAndSet lets only the first list flip the flag, so later lists do not reset the
     * selection. The flag is set before the call, so that call passes the guard.
     */
    private val adapterListener: (List<CommonItemWrapper>) -> Unit = {
        if (firstListLoaded.compareAndSet(false, true)) {
            onBehaviorTypeSelected(TripDetailsContract.BehaviorType.BehaviorNone)
        }
    }
    private val tripId = AtomicReference<String>()

    override val adapterObservable: ObservableFieldKt<DataAdapter<CommonItemWrapper>> get() = adapter

    override val events: SingleLiveEvent<TripDetailsContract.TripDetailsEvent> get() = actionEvent

    override val behaviorFlow: StateFlow<TripDetailsContract.BehaviorType?> get() = state

    override fun bindTripAdapter(
        adapter: DataAdapter<CommonItemWrapper>,
        tripId: String,
        daType: DAType?
    ) {
        // Stored before anything else because setTripCategory reads it later for its request.
        this.tripId.set(tripId)
        // The listener is registered before the adapter is published, so the first list set by
        // renderTripDetail reaches it.
        adapter.observeList(adapterListener)
        adapterObservable.set(adapter)
        // Clicks are throttled so rapid taps start one category request. Collection runs in
        // viewModelScope and ends when the view model is cleared.
        FlowRecyclerView
            .onItemClick(adapter)
            .throttleFirst()
            .onEach { onAdapterClick(it) }
            .launchIn(viewModelScope)
        // A null daType falls back through orDefault.
        getTallaTraTripDetail(tripId, daType.orDefault())
    }

    override fun onBehaviorTypeSelected(type: TripDetailsContract.BehaviorType?) {
        // Block setting new values and events unless first list loading is done!
        if (!firstListLoaded.get()) {
            return
        }
        // BehaviorDetails and BehaviorNone update selectedBehavior. Null leaves the selection as
        // it is but is still written to the state below.
        when (type) {
            is TripDetailsContract.BehaviorType.BehaviorDetails -> setSelectedBehavior(type.behavior)
            TripDetailsContract.BehaviorType.BehaviorNone -> setSelectedBehavior(null)
            null -> Unit
        }
        mutableState.value = type
    }

    /**
     * Public, so it can change the selection without touching behaviorFlow.
     */
    fun setSelectedBehavior(behavior: TripItem.BehaviorItem?) = selectedBehavior.set(behavior)

    /**
     * When a behavior is shown, it clears the selection and returns true; otherwise it returns
     * false and leaves the state unchanged.
     */
    override fun isBehaviorListEmpty(): Boolean {
        if (behaviorFlow.value is TripDetailsContract.BehaviorType.BehaviorDetails) {
            onBehaviorTypeSelected(TripDetailsContract.BehaviorType.BehaviorNone)
            return true
        }
        return false
    }

    /**
     * In details it asks the screen to refresh the trip; with no selection it dismisses the
     * screen; before the first list it does nothing.
     */
    override fun onPreviousClick() {
        when (behaviorFlow.value) {
            is TripDetailsContract.BehaviorType.BehaviorDetails -> events.value =
                TripDetailsContract.TripDetailsEvent.RefreshTrip
            TripDetailsContract.BehaviorType.BehaviorNone -> events.value =
                TripDetailsContract.TripDetailsEvent.DismissTrip
            null -> Unit
        }
    }

    override fun showBehaviorDetails(behavior: TripItem.BehaviorItem) {
        val selectedBehavior = selectedBehavior.get()
        // Tapping the behavior already selected, compared by locationKey, toggles back to no
        // selection.
        if (selectedBehavior?.locationKey == behavior.locationKey) {
            onBehaviorTypeSelected(TripDetailsContract.BehaviorType.BehaviorNone)
        } else {
            val items = behaviorItems.get()
            // Flags come from the position in behaviorItems. For example, with items [A, B, C],
            // tapping A gives hasPrevious false and hasNext true, and tapping B gives both true.
            val hasPrevious = items.indexOf(behavior) != 0
            val hasNext = items.indexOf(behavior) != items.size - 1
            onBehaviorTypeSelected(
                TripDetailsContract.BehaviorType.BehaviorDetails(
                    behavior,
                    hasPrevious,
                    hasNext
                )
            )
        }
    }

    override fun onNextClick() {
        val selection = selectedBehavior.get()
        val items = behaviorItems.get()

        // An empty behavior list drops any selection instead of navigating.
        if (items.isEmpty()) {
            onBehaviorTypeSelected(TripDetailsContract.BehaviorType.BehaviorNone)
            return
        }

        // indexOf returns -1 for a null or missing selection, so the next index is 0 and the first
        // behavior is shown. From the last item, getOrNull returns null and nothing changes.
        val index = items.indexOf(selection) + 1
        val behavior = items.getOrNull(index) ?: return

        // With items [A, B, C] and B selected, index 2 yields C with prev true and next false.
        onBehaviorTypeSelected(
            TripDetailsContract.BehaviorType.BehaviorDetails(
                behavior = behavior,
                prevBehaviorAvailable = index > 0,
                nextBehaviorAvailable = index < items.size - 1
            )
        )
    }

    /**
     * Steps back one behavior in behaviorItems.
     */
    override fun onMapClick() {
        val selection = selectedBehavior.get()
        val items = behaviorItems.get()

        if (items.isEmpty()) {
            onBehaviorTypeSelected(TripDetailsContract.BehaviorType.BehaviorNone)
            return
        }

        // With no selection, the index is -2, and from the first item it is -1. In both cases
        // getOrNull returns null and the state is left as it is.
        val index = items.indexOf(selection) - 1
        val behavior = items.getOrNull(index) ?: return

        // Next is always reported available because the item just left lies after this one.
        onBehaviorTypeSelected(
            TripDetailsContract.BehaviorType.BehaviorDetails(
                behavior = behavior,
                prevBehaviorAvailable = index > 0,
                nextBehaviorAvailable = true
            )
        )
    }

    fun onAdapterClick(obj: RowItem<CommonItemWrapper>) {
        // Only clicks on the selection buttons row whose tag is a TripCategory start a category
        // change; other rows are ignored.
        if (obj.item?.item is OverviewItem.SelectionButtonsItem) {
            (obj.tag as? TripCategory)?.let {
                setTripCategory(it)
            }
        }
    }

    /**
     * Publishes a CTA click analytics event whose action type matches the chosen category.
     */
    private fun logCategoryClick(tripCategory: TripCategory) {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraTripDetailRoute),
            assetType = VehicleAnalyticsFlow.AssetType.TripCategory.type,
            actionType = when (tripCategory) {
                // The when is exhaustive over both categories, so adding a category needs a new
                // branch here.
                TripCategory.PERSONAL -> TripCategoryType.PERSONAL.key
                TripCategory.BUSINESS -> TripCategoryType.BUSINESS.key
            }
        )
    }

    private fun renderTripDetail(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        daType: DAType,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean,
    ) {
        // A new factory is built per render with the current formatters and daType, and
        // createOverviewItems runs inside it as receiver.
        val overviewItems = with(
            DriveOverviewFactory(
                valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
                talleVikProvider = talleVikProvider,
                timeFormatter = timeFormatter,
                daType = daType
            )
        ) {
            createOverviewItems(tripItem, startAddress, endAddress, constantSpeedScoreEnabled, tripCategoryEnabled)
        }
        // Replacing the list triggers adapterListener, and on the first render it unlocks behavior
        // selection.
        adapterObservable.get()?.setList(overviewItems)
    }

    private fun setTripCategory(category: TripCategory) {
        // The click is logged before the request starts, whatever the request's result.
        logCategoryClick(category)

        // Captured by the callbacks below. It is filled when loading starts and read on error to
        // restore the earlier selection.
        var previousSelectedCategory: TripCategory? = null

        // Loading first shows a spinner on the requested category. Success clears that spinner,
        // and an error shows a toast and reselects the earlier category without a spinner.
        launchSubscribeState(
            function = {
                setTripCategoryUC.loadTripSummaries(
                    tripId = tripId.get(),
                    category = category
                )
            },
            errorHandler = object : ServiceErrorHandler<TripSummary>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, data: TripSummary?) {
                    errors.logErrors(javaClass = javaClass)
                    defaultToastEvent.setValue(
                        OAToast(
                            OAToast.Type.ERROR,
                            DialogTextModel(StringResourceIds.error_error_occurred)
                        )
                    )
                    // It stays null if loading never started, so only the toast is shown.
                    previousSelectedCategory?.let { previousCategory ->
                        setCategoryLoading(previousCategory, false)
                    }
                }
            },
            onStateUpdate = { state ->
                if (!state.hasError()) {
                    // A result without errors clears the spinner on the requested category.
                    setCategoryLoading(category, isLoading = false)
                }
            },
            onStateLoading = { isLoading, _ ->
                if (isLoading) {
                    // Remember the selected category so it can be restored if the request fails
                    previousSelectedCategory = (adapterObservable.get()?.items2?.firstOrNull {
                        // The selected button is read before setCategoryLoading marks the new
                        // category. For example, PERSONAL is remembered before BUSINESS is marked.
                        it.item is OverviewItem.SelectionButtonsItem
                    }?.item as OverviewItem.SelectionButtonsItem)
                        .buttons
                        .filter { button -> button.value.selected }
                        .keys
                        .first()
                }
                setCategoryLoading(category, isLoading)
            },
            config = SubscribeStateConfig(contextProvider)
        )
    }

    /**
     * Marks [category] as selected with the given loading state, deselects the other categories
     * and replaces the selection buttons item in the adapter list.
     */
    private fun setCategoryLoading(category: TripCategory, isLoading: Boolean) {
        // Rebuilds the buttons row. For example, with PERSONAL selected and a request for BUSINESS
        // with loading true, PERSONAL becomes unselected and not loading, while BUSINESS becomes
        // selected and loading. If no such row exists, nothing changes.
        adapterObservable
            .get()
            ?.items2
            ?.firstOrNull {
                it.item is OverviewItem.SelectionButtonsItem
            }
            ?.let { selectionItem ->
                val otherButtons = (selectionItem.item as OverviewItem.SelectionButtonsItem)
                    .buttons
                    .filter { button -> button.key != category }
                    .mapValues { button -> button.value.copy(isLoading = false, selected = false) }
                // The two maps share no key, so joining them keeps one entry per category, with
                // the selected one last in iteration order.
                val selectedButtons = (selectionItem.item as OverviewItem.SelectionButtonsItem)
                    .buttons
                    .filter { button -> button.key == category }
                    .mapValues { button -> button.value.copy(isLoading = isLoading, selected = true) }
                // The wrapper is copied with the new buttons, leaving the adapter's current item
                // unchanged until the list is replaced.
                adapterObservable
                    .get()
                    ?.items2
                    ?.firstOrNull {
                        it.item is OverviewItem.SelectionButtonsItem
                    }
                    ?.copy(
                        item = (selectionItem.item as OverviewItem.SelectionButtonsItem)
                            .copy(buttons = otherButtons + selectedButtons)
                    )
            }
            ?.let { commonItemWithVisibleCategoryLoading ->
                adapterObservable
                    .get()
                    ?.items2
                    ?.toMutableList()
                    ?.let { items ->
                        val index = items.indexOfFirst { item ->
                            item.item is OverviewItem.SelectionButtonsItem
                        }
                        // The new row goes back at the same index, so row order is preserved.
                        items.removeAt(index)
                        items.add(
                            index = index,
                            element = commonItemWithVisibleCategoryLoading
                        )
                        // Setting the list again also fires adapterListener, which does nothing
                        // after the first list.
                        adapterObservable
                            .get()
                            ?.setList(items)
                    }
            }
    }

    /**
     * Each state update re-renders, so the list, behaviors and map follow the latest trip state.
     */
    private fun getTallaTraTripDetail(tripId: String, daType: DAType) {
        launchSubscribeState(
            function = { getTripDetailUC.loadTripDetails(tripId, daType) },
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = { state ->
                val trip = state.trip
                if (trip != null) {
                    // Rendering runs before behaviorItems is set, so the first adapter list can
                    // unlock selection while behaviorItems still holds its earlier value.
                    renderTripDetail(
                        tripItem = trip,
                        startAddress = state.startState,
                        endAddress = state.status,
                        daType = daType,
                        constantSpeedScoreEnabled = state.isRecording,
                        tripCategoryEnabled = state.isCompleted
                    )
                    // The same isRecording flag decides behavior filtering, the constant speed
                    // score in the overview and the map binding.
                    behaviorItems.set(trip.behaviours.filterBehaviors(state.isRecording))
                    events.value = TripDetailsContract.TripDetailsEvent.BindMapData(
                        trip = trip,
                        constantSpeedScoreEnabled = state.isRecording
                    )
                } else {
                    // With no trip, the rows and behaviors are cleared and the screen is told to
                    // show loading.
                    adapterObservable.get()?.setList(listOf())
                    behaviorItems.set(listOf())
                    events.value = TripDetailsContract.TripDetailsEvent.ShowLoading
                }
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
            config = SubscribeStateConfig(contextProvider)
        )
    }
}
