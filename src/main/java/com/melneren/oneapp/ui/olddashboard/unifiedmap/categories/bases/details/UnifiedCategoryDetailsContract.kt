/*
 * Declares what a map category's details view model must offer. It takes an Input and bottom sheet
 * events, supports initialize, reset and retry, and emits UnifiedCategoryDetailsEvent values that
 * either carry a custom sheet action or set the sheet's details state.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details

import app.map.category.UnifiedMapCategoryProvider
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.VehicleLocationContract
import sheetactions.CustomBottomSheetAction

interface UnifiedCategoryDetailsContract : UnifiedMapCategoryProvider {

    fun onInput(input: Input)
    fun onBottomSheetAction(action: SheetEvent)

    abstract fun initialize()
    abstract fun reset()
    fun retry()

    sealed class UnifiedCategoryDetailsEvent {
        data class CustomAction(val action: CustomBottomSheetAction) : UnifiedCategoryDetailsEvent()
        data class SetBottomSheetState(val state: BottomSheetView.DetailsState) : UnifiedCategoryDetailsEvent()
    }

    /**
     * Bundles everything one onInput call needs; the vehicle location and favourite id may be
     * null, while the user location state is always given.
     */
    data class Input(
        val value: UnifiedCategoryContract.Input,
        val vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation?,
        val userLocationState: MapViewModelContract.LatestUserLocationState,
        val favouriteId: String?
    )
}
