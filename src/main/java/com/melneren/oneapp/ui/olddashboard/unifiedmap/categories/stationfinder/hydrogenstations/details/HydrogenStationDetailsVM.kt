/*
 * Keeps the hydrogen station's latest details and turns them into bottom-sheet states for the
 * shared station-details base. When details arrive, mapDetailsToState stores them and builds the
 * full item list; favourite changes rewrite only the stored favourite block and rebuild the list
 * as an update. The list creator runs title, subtitle, summary, station details and contact
 * section in that order, reading the current user location, config and expanded state. Sheet
 * actions only report to analytics.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.details

import androidx.compose.runtime.internal.StabilityInferred
import app.util4.AnalyticsTracker
import app.context.CoroutineDispatchers
import app.dashboard.bottomsheet.ItemWrapper
import app.datetime.DateFormatter
import app.poi.usecase.PoiDetailsUseCase
import app.strings.StringResolver
import app.units.UnitFormatter
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.details.UnifiedPOIStationDetailsVM
import java.util.concurrent.atomic.AtomicReference
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails

@StabilityInferred(parameters = 0)
internal class HydrogenStationDetailsVM(
    contextProvider: CoroutineDispatchers,
    getStationDetailsUC: PoiDetailsUseCase,
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter,
) : HydrogenStationDetailsContract, UnifiedPOIStationDetailsVM(getStationDetailsUC, contextProvider) {

    /**
     * Starts empty; createListItems treats null as no items, while buildFavouriteState reads the
     * value directly and so expects mapDetailsToState to have stored details first.
     */
    private val details: AtomicReference<POIDetails> = AtomicReference()

    override val type: POIBase.StationType = POIBase.StationType.HrFuelStation
    private val categoryId = UnifiedMapSearchCategoryId.HYDROGEN_STATIONS
    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = categoryId

    /**
     * Returns an empty list before any details are stored; otherwise it rebuilds the whole list,
     * so each call reflects the location, AlbeLio flag and expanded state at that moment.
     */
    private fun createListItems(): List<ItemWrapper> {
        val state = details.get()
        if (state == null) {
            return emptyList()
        } else {
            return HydrogenStationDetailsListCreator {
                withTitle(state.name)
                addSubtitle(state, userLocationState.get(), valuesBasedOnUnitTypeManager)
                addStationSummary(state, getConfig().get().albeLioEnabled)
                addStationDetails(state, stringProvider, valuesBasedOnUnitTypeManager)
                addContactDetails(state, expandedFlow.value, stringProvider, dateTimeManager)
            }.getItems()
        }
    }

    override fun mapDetailsToState(details: POIDetails): BottomSheetView.DetailsState.Success {
        // Details are stored before building because createListItems reads them from the
        // reference, not from the parameter.
        this@HydrogenStationDetailsVM.details.set(details)
        return BottomSheetView.DetailsState.Success(
            type = UnifiedMapDetailsType.CATEGORY_STATION_FINDER,
            items = createListItems(),
            name = details.name
        )
    }

    /**
     * Replaces only the favourite block. The destination id is taken from the argument only when
     * isSelected is non-null, e.g. a loading update with isSelected null keeps the old id while
     * setting isSelected to null and isLoading as given.
     */
    override fun buildFavouriteState(
        favouriteDestinationId: String?,
        isLoading: Boolean,
        isSelected: Boolean?
    ): BottomSheetView.DetailsState.UpdateList {
        details.set(
            details.get().copy(
                favourite = details.get().favourite.copy(
                    destinationId = if (isSelected != null) favouriteDestinationId else details.get().favourite.destinationId,
                    isLoading = isLoading,
                    isSelected = isSelected
                )
            )
        )
        return BottomSheetView.DetailsState.UpdateList(
            type = UnifiedMapDetailsType.CATEGORY_STATION_FINDER, items = createListItems()
        )
    }

    /**
     * Each sheet action triggers one analytics call, and the action itself is not inspected here.
     */
    override fun onBottomSheetAction(action: SheetEvent) {
        AnalyticsTracker.trackAction()
    }

}
