/*
 * Builds the ordered list of bottom-sheet items for a hydrogen station's details panel. The
 * constructor runs a builder lambda against the new instance, so each add call in that lambda
 * appends items in call order through inherited helpers such as withTitle, withAddress,
 * withInfoRow and addItemToList. Each public add method reads one POIDetails and returns this so
 * calls can chain. Contact items are first staged in a local list so a title can be put in front
 * and an info text appended before they reach the shared list.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.details

import androidx.compose.runtime.internal.StabilityInferred
import app.dashboard.bottomsheet.StatusSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.datetime.DateFormatter
import app.domain.map.ShareData
import app.intents.MapNavigationActionConfig
import app.intents.ShareActionConfig
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.PressureAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsListCreator
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import locations.LocationDetails
import oneapp.domain.dto.map.chargeprice.ChargerPriceComponents
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.utils.actions.ActionFrom
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.newline
import oneapp.utilsnative.extensions.nullIfBlank

/**
 * Abstraction for supported set of items shown in Hydrogen station details
 * */
@StabilityInferred(parameters = 1)
internal class HydrogenStationDetailsListCreator(builder: HydrogenStationDetailsListCreator.() -> Unit) : UnifiedMapDetailsListCreator() {

    /**
     * The builder runs during construction, so every item is already in place when the caller
     * reads getItems().
     */
    init {
        builder()
    }

    /**
     * Emits the ContactOperatorInfoText item through the given callback instead of adding it to
     * the list directly, so the caller decides where it lands.
     */
    private fun addDivider(actionOnItem: (ItemWrapper) -> Unit): UnifiedMapDetailsListCreator {
        actionOnItem(ItemWrapper(StatusSheetItem.ContactOperatorInfoText))
        return this
    }

    /**
     * Wraps the station status and optional progress details in one Status item; by default it
     * goes straight into the list through addItemToList.
     */
    private fun addStatusItem(
        status: POIBase.Status,
        progressDetails: POIDetails.ProgressDetails?,
        actionOnItem: (ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator {
        actionOnItem(ItemWrapper(StatusSheetItem.Status(status, progressDetails)))
        return this
    }

    /**
     * Adds the action row: navigate by car and share are always present, and a favourite toggle is
     * appended third only when isAlbeLioEnabled is true.
     */
    fun addStationSummary(
        poiDetails: POIDetails,
        isAlbeLioEnabled: Boolean,
    ): HydrogenStationDetailsListCreator {
        val location = poiDetails.latLng
        val name = poiDetails.name
        val address = poiDetails.address
        val contactPhone = poiDetails.contact?.phone
        val contactName = poiDetails.contact?.name
        val poiId = poiDetails.id
        // The same origin tag is passed to both the navigation and the share configs.
        val from = ActionFrom.HYDROGEN_STATION
        val navigateEvent = SheetEvent.Navigate(
            MapNavigationActionConfig(
                coordinates = location,
                byCar = true,
                from = from
            )
        )
        // The share payload reuses the station coordinates and sends the contact name as the
        // organization.
        val shareEvent = ShareActionConfig(
            ShareData(
                coordinates = location,
                name = name,
                phone = contactPhone,
                address = address,
                formattedAddress = address.getFormattedAddress(),
                organization = contactName
            ),
            from = from
        )
        val events = mutableListOf<SheetEvent>(
            navigateEvent,
            SheetEvent.Share(UnifiedMapDetailsType.CATEGORY_STATION_FINDER, shareEvent),
        )
        // The favourite's id comes from the current favourite state, which the view model rewrites
        // in buildFavouriteState, while externalId is the POI id and routing reuses the station
        // coordinates.
        if (isAlbeLioEnabled) {
            val favouriteDestination = LocationDetails(
                name = name,
                formattedAddress = address.getFormattedAddress(),
                location = location,
                routing = location,
                locationType = AlbeLioType.H2_STATION,
                id = poiDetails.favourite.destinationId,
                externalId = poiId
            )
            // The current selected and loading flags travel with the destination, so a rebuilt
            // list shows the latest favourite state.
            events.add(
                SheetEvent.Favourite(
                    poiDetails.favourite.isSelected,
                    poiDetails.favourite.isLoading,
                    favouriteDestination
                )
            )
        }
        withAction(events)
        return this
    }

    /**
     * Adds the address block: host and formatted address, each dropped when blank, are joined by
     * newlines, e.g. a blank host and address "Main St 1" give just "Main St 1". The distance is
     * computed from the user's last location, which is null when no location state exists.
     */
    fun addSubtitle(
        poiDetails: POIDetails,
        userLocationState: MapViewModelContract.LatestUserLocationState?,
        valuesBasedOnUnitTypeManager: UnitFormatter
    ): HydrogenStationDetailsListCreator {
        val positionLatLng = poiDetails.latLng
        withAddress(
            listOfNotNull(
                poiDetails.host.nullIfBlank(),
                poiDetails.address.getFormattedAddress().nullIfBlank()
            ).joinToString(separator = String.newline()),
            getDistanceText(positionLatLng, userLocationState?.location, valuesBasedOnUnitTypeManager),
            false
        )
        return this
    }

    /**
     * Adds the operator section: operator name, opening hours and phone are collected into a local
     * list, a title is inserted at index 0, the info text is appended when name or phone was
     * present, and then all items are copied to the shared list in that order.
     */
    fun addContactDetails(
        poiDetails: POIDetails,
        expanded: Boolean,
        stringProvider: StringResolver,
        dateTimeManager: DateFormatter
    ): HydrogenStationDetailsListCreator {
        // Only the name and phone set this flag, so a section holding only opening hours gets a
        // title but no trailing info text.
        var itemAdded = false
        val items = mutableListOf<ItemWrapper>()
        val itemAddAction: (ItemWrapper) -> Unit = { items.add(it) }
        poiDetails.contact?.name?.let {
            addOperator(it, itemAddAction)
            itemAdded = true
        }
        // Whether this adds anything is decided inside withOpeningHours; expanded is handed
        // through to it unchanged.
        withOpeningHours(poiDetails.openingHours, expanded, stringProvider, dateTimeManager, itemAddAction)
        poiDetails.contact?.phone?.let {
            withPhone(it, itemAddAction)
            itemAdded = true
        }
        // When no name, hours or phone item was collected, the whole section is skipped, including
        // its title.
        if (items.isNotEmpty()) {
            // The section title goes above the collected contact items
            withTitle(
                title = stringProvider.getLabel(StringResourceIds.hydrogennetwork_operator_details_title),
                actionOnItem = { items.add(0, it) }
            )
            if (itemAdded) addDivider(itemAddAction)
            // Items reach the shared list only now, after the title and info text have been placed
            // around them.
            items.forEach { addItemToList(it) }
        }
        return this
    }

    /**
     * Adds the station section: title and status always, then pressure and price rows only when
     * the data holds them.
     */
    fun addStationDetails(
        poiDetails: POIDetails,
        stringProvider: StringResolver,
        valuesBasedOnUnitTypeManager: UnitFormatter
    ): HydrogenStationDetailsListCreator {
        withTitle(stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_title))
        addStatusItem(poiDetails.status, poiDetails.progressDetails)
        // Only the P700_SMALL fuel type yields a pressure row, with its pressure formatted plainly
        // by the unit formatter; without that type no row appears.
        poiDetails.fuelTypes.firstOrNull { it == POIDetails.FuelTypes.P700_SMALL }?.let {
            withInfoRow(
                title = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_pressure_label),
                description = valuesBasedOnUnitTypeManager.formatPlain(it.pressure.toDouble()),
                icon = DrawableIds.oa_ic_info,
                action = PressureAction.Pressure
            )
        }
        // Price uses the first price list and, within it, the first energy fee charged per
        // kilogram; a missing list, no per-kilogram fee or a null price each skip the row, and the
        // amount is formatted in that list's currency.
        poiDetails.priceInformation?.priceList?.firstOrNull()?.let { priceList ->
            priceList.energyBasedFees?.firstOrNull { it.stepUnit == ChargerPriceComponents.EnergyStepUnit.KG }?.let { energyPrice ->
                energyPrice.price?.let {
                    withInfoRow(
                        title = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_price_label),
                        description = valuesBasedOnUnitTypeManager.formatCurrency(it.toDouble(), priceList.currency)
                    )
                }
            }
        }
        return this
    }
}
