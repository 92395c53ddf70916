/*
 * Builds the details list for a map POI bottom sheet by adding sections to the inherited
 * UnifiedMapDetailsListCreator. The constructor runs the builder lambda with the new instance as
 * its receiver, so the withPoiDetails, withDistance and withHours calls made inside it fill the
 * list during construction. Each of these methods returns this so the calls can be chained.
 * Together they add the actions, the address with a distance, the opening hours, the phone and the
 * website, all taken from one PoiDataState.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.details

import app.datetime.DateFormatter
import app.intents.MapNavigationActionConfig
import app.intents.ShareActionConfig
import app.domain.map.ShareData
import app.strings.StringResolver
import app.units.UnitFormatter
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsListCreator
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.actions.ActionFrom
import oneapp.utilsnative.extensions.isTrue

class MapPoiDetailsCreator(builder: MapPoiDetailsCreator.() -> Unit) :
    UnifiedMapDetailsListCreator() {

    /**
     * This runs after the superclass constructor, so the inherited with methods that the builder
     * calls act on an initialised base.
     */
    init {
        builder()
    }

    fun withPoiDetails(
        poiDataState: MapPoiDetailsVM.PoiDataState,
        isAlbeLioEnabled: Boolean,
    ): MapPoiDetailsCreator {
        val actionFrom = ActionFrom.MAP_POI
        // Navigate and Share always come first in the list, and it is made mutable only so the
        // favourite action can be appended after them.
        val actionList = listOf(
            SheetEvent.Navigate(
                MapNavigationActionConfig(poiDataState.location, true, actionFrom),
            ),
            SheetEvent.Share(
                UnifiedMapDetailsType.MAP_POI,
                ShareActionConfig(
                    ShareData(
                        coordinates = poiDataState.location,
                        name = poiDataState.name.value,
                        phone = poiDataState.phone?.value,
                        formattedAddress = poiDataState.address,
                        website = poiDataState.website
                    ),
                    actionFrom
                )
            )
        ).toMutableList()
        // Favourite is added last, and only when isAlbeLioEnabled is true. It uses the POI
        // location as both the location and the routing point.
        if (isAlbeLioEnabled) actionList.add(
            SheetEvent.Favourite(
                isSelected = poiDataState.favourite.isSelected,
                isLoading = poiDataState.favourite.isLoading,
                locationDetails = LocationDetails(
                    name = poiDataState.name.value,
                    formattedAddress = poiDataState.address,
                    location = poiDataState.location,
                    routing = poiDataState.location,
                    locationType = AlbeLioType.FAVORITE,
                    id = poiDataState.favourite.destinationId
                )
            )
        )
        withAction(actionList.toList())
        return this
    }

    fun withDistance(
        poiDataState: MapPoiDetailsVM.PoiDataState,
        userLocationState: MapViewModelContract.LatestUserLocationState?,
        valuesBasedOnUnitTypeManager: UnitFormatter,
    ): MapPoiDetailsCreator {
        // When there is no user location, getDistanceText receives a null userLocation. The
        // address is always shown as not loading.
        withAddress(
            poiDataState.address,
            getDistanceText(
                poiLocation = poiDataState.location,
                userLocation = userLocationState?.location,
                valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager,
            ),
            isAddressLoading = false
        )
        return this
    }

    fun withHours(
        poiDataState: MapPoiDetailsVM.PoiDataState,
        expanded: Boolean,
        stringProvider: StringResolver,
        dateTimeManager: DateFormatter,
    ): MapPoiDetailsCreator {
        withOpeningHours(
            poiDataState.openingHours,
            expanded,
            stringProvider,
            dateTimeManager
        )
        // Phone and website are passed as nullable values, so withPhone and withWebsite decide how
        // missing data is handled.
        withPhone(poiDataState.phone?.value)
        withWebsite(poiDataState.website)
        return this
    }

}
