/*
 * Declares the messages for the map's saved-destinations feature. Action covers UI intents and
 * state changes: loading, bottom-sheet state, favourite-button state, opening a category sheet and
 * going to favourites. LocationsUpdate carries a new, possibly null, set of destination locations.
 * Both are sealed, so a when over either can be exhaustive.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio

import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.VehicleLocationContract
import locations.LocationDetails
import locations.Locations

interface AlbeLioActions {
    sealed class Action {
        data class SetBottomSheetState(
            val state: BottomSheetView.DetailsState,
            val id: String,
        ) : Action()

        data class OnLoading(val isLoading: Boolean) : Action()
        data class OnLocationsLoaded(val error: Throwable?) : Action()
        /**
         * The location can be given by locationDetails, by locationId, by both or by neither,
         * since each defaults to null. isSelected may be null while isLoading is always given.
         */
        data class UpdateBottomSheetFavouriteButtonState(
            val isSelected: Boolean?,
            val locationDetails: LocationDetails? = null,
            val locationId: String? = null,
            val isLoading: Boolean,
        ) : Action()

        /**
         * Bundles all the inputs for a category sheet in one message. The vehicle location and
         * category may be null.
         */
        data class OpenCategoryBottomSheet(
            val input: UnifiedCategoryContract.Input,
            val userLocationState: MapViewModelContract.LatestUserLocationState,
            val vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation?,
            val category: UnifiedMapSearchCategoryId?,
        ) : Action()

        object GoToFavourites : Action()
        object SetUserLocationState : Action()
    }

    sealed class LocationsUpdate {
        data class DestinationsLocations(val locations: Locations?) : LocationsUpdate()
    }

}
