/*
 * Declares the view-model contract for the unified map screen, building on the shared map
 * contract. Screen state is exposed through StateFlows, and one-shot user actions are exposed as
 * Event2 values on a SharedFlow. Search-field, navigation and layout callbacks are provided as
 * ready-made listener properties. Map content (vehicle location, destinations, station finder) is
 * pushed in through show/update methods, most of which take nullable state.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap

import android.view.View
import app.map.camera.MapCameraInfo
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.POIState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.AlbeLioActions
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.VehicleLocationContract
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import oneapp.design.widgets.input.OASearchField
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch

interface IUnifiedMapVM : MapViewModelContract {
    /**
     * Dismiss and Idle are plain objects rather than data objects, so their toString prints the
     * class name with a hash instead of the bare name; equality is identity for all singletons
     * here.
     */
    sealed class Event2 {
        data object HideDetails : Event2()
        /**
         * Both fields are nullable, so a Search event may carry only a category, only place
         * metadata, or neither.
         */
        data class Search(
            val category: UnifiedMapSearchCategoryId?,
            val searchQueryMetadata: PlaceSearch?,
        ) : Event2()
        object Dismiss : Event2()
        object Idle : Event2()
        /**
         * The camera position is nullable here, unlike in OnCameraPositionUpdate, so handlers of
         * this event must cope with a missing position.
         */
        data class OnSearchThisAreaClick(val latestCameraPosition: MapCameraInfo.MapCameraInfoImpl?) : Event2()
        data class OnCategoryPoiClick(
            val input: UnifiedCategoryContract.Input,
            val vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation?,
            val userLocationState: MapViewModelContract.LatestUserLocationState
        ) : Event2()
        data class OnMyDestinationLocationClick(
            val locationId: String,
            val userLocationState: MapViewModelContract.LatestUserLocationState,
            val vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation?
        ) : Event2()
        /**
         * Unlike the POI and destination click events, this event requires a non-null vehicle
         * location.
         */
        data class OnCarLocationClick(
            val vehicleLocationState: VehicleLocationContract.LocationState2.VehicleLocation,
            val userLocationState: MapViewModelContract.LatestUserLocationState
        ) : Event2()
        data class OnPOICategorySelect(
            val categoryConfig: PoiCategoryConfig,
        ) : Event2()
        data object OnPOICategoryUnselect : Event2()
        data object ShowFiltersDialog : Event2()
        data class OnCameraPositionUpdate(val cameraPosition: MapCameraInfo.MapCameraInfoImpl) : Event2()
        data object OnCarButtonClick : Event2()
    }

    /**
     * PERMISSION_DENIED is kept apart from DISABLED, so a missing permission can be told apart
     * from switched-off location services.
     */
    enum class UserLocationServiceState {
        ENABLED, DISABLED, PERMISSION_DENIED, UNKNOWN;
    }

    /**
     * As a StateFlow, this always holds a current value, which new collectors receive at once.
     */
    val uiStateFlow: StateFlow<SearchFieldState>
    val searchNavigation : UnifiedMapSearchFragment.SearchCallback
    val searchField : OASearchField.SearchFieldCallback
    val layoutChangeListener: View.OnLayoutChangeListener
    val loadingFlow : StateFlow<Boolean>
    /**
     * This is a SharedFlow rather than a StateFlow, so events carry no required current value and
     * equal consecutive events are not merged.
     */
    val eventFlow : SharedFlow<Event2>
    val searchFieldListener: OASearchField.CategoryListener
    val latestUserLocationState: MapViewModelContract.LatestUserLocationState

    fun configure(config: UnifiedMapConfig)
    fun setLoading(isLoading: Boolean)
    fun setFiltersVisible(shouldProceed: Boolean)
    fun onMapReady()
    fun isMapReady(): Boolean
    fun updateAlbeLio(state: AlbeLioActions.LocationsUpdate.DestinationsLocations?, withCameraAction : Boolean)
    fun showVehicleLocation(state: VehicleLocationContract.LocationState2?, withCameraAction : Boolean)
    fun showStationFinder(state: POIState?)
    fun onSearchClicked()
    fun onSearchCleared()
    fun clearSearch()
    fun isSearchActive() : Boolean
    fun setUserLocationServiceState(state: UserLocationServiceState)
    fun onFocusChange(view: View?, hasFocus: Boolean)
    fun onSearchResult(result: String)
    fun showAlbeLio(state: AlbeLioActions.LocationsUpdate.DestinationsLocations?, withCameraAction : Boolean)
    fun showAlbeLioDetails(state: AlbeLioActions.LocationsUpdate.DestinationsLocations?, withCameraAction : Boolean)
    fun onScreenResumed()
}
