/*
 * Builds the detail-list content for a saved destination's bottom sheet on top of
 * UnifiedMapDetailsListCreator. The constructor runs the caller's lambda with the builder as
 * receiver, so a caller writes AlbeLioDetailsBuilder { addLocationDetails(...);
 * addDistanceDetails(...) }. Each add method passes its entries to the base class through
 * withAction or withAddress and returns this, so calls can also be chained. Entries reach the base
 * class in the order the methods are called.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio

import app.util4.AnalyticsTracker
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsListCreator
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import app.intents.MapNavigationActionConfig
import app.intents.ShareActionConfig
import locations.LocationDetails
import oneapp.domain.dto.map.ShareDataAddressType
import oneapp.domain.dto.map.orEmpty
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.actions.ActionFrom
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.domain.map.ShareData
import app.strings.StringResolver
import app.units.UnitFormatter

class AlbeLioDetailsBuilder(builder: AlbeLioDetailsBuilder.() -> Unit) :
    UnifiedMapDetailsListCreator() {
    /**
     * Runs the builder lambda during construction, so every entry it adds is in place before the
     * constructor returns.
     */
    init {
        builder()
    }

    /**
     * Adds the action row as one list of sheet events. Navigate and Share are always added, in
     * that order. A null location becomes its orEmpty value in both the navigation config and the
     * share data.
     */
    fun addLocationDetails(
        locationDetails: LocationDetails,
        stringProvider: StringResolver
    ): AlbeLioDetailsBuilder {
        val from = ActionFrom.MY_DESTINATIONS
        val navigationConfig = MapNavigationActionConfig(locationDetails.location.orEmpty(), true, from)
        val shareData = ShareData(
            locationDetails.location.orEmpty(),
            when (locationDetails.locationType) {
                AlbeLioType.HOME -> {
                    stringProvider.getLabel(StringResourceIds.albelio_home)
                }
                AlbeLioType.WORK -> {
                    stringProvider.getLabel(StringResourceIds.albelio_work)
                }
                else -> {
                    locationDetails.name.orEmpty()
                }
            },
            formattedAddress = locationDetails.formattedAddress,
            addressType = if (locationDetails.locationType == AlbeLioType.HOME) {
                ShareDataAddressType.HOME
            } else {
                ShareDataAddressType.WORK
            }
        )
        val shareConfig = ShareActionConfig(shareData, from)
        val sheetEvents = mutableListOf<SheetEvent>().apply {
            add(SheetEvent.Navigate(navigationConfig))
            add(
                SheetEvent.Share(
                    UnifiedMapDetailsType.MY_DESTINATION_LOCATION,
                    shareConfig
                )
            )
            // Only HOME and WORK destinations get a Remove event. For example, a destination of
            // another type ends up with just Navigate and Share.
            when (locationDetails.locationType) {
                AlbeLioType.HOME, AlbeLioType.WORK -> {
                    // Remove carries the details together with their processing flag.
                    add(
                        SheetEvent.Remove(
                            locationDetails,
                            locationDetails.processing
                        )
                    )
                }
                else -> {
                    AnalyticsTracker.track()
                }
            }
        }
        withAction(sheetEvents)
        return this
    }

    /**
     * Adds the address row with a distance text. A null formattedAddress falls back to orEmpty.
     * When no user-location state is passed, getDistanceText receives a null user location.
     */
    fun addDistanceDetails(
        locationDetails: LocationDetails,
        userLocationState: MapViewModelContract.LatestUserLocationState?,
        valuesBasedOnUnitTypeManager: UnitFormatter
    ): AlbeLioDetailsBuilder {
        withAddress(
            locationDetails.formattedAddress.orEmpty(),
            getDistanceText(
                locationDetails.location,
                userLocationState?.location,
                valuesBasedOnUnitTypeManager
            ),
            false
        )
        return this
    }
}
