/*
 * Builds the ordered list of bottom-sheet items for a charging station's details on the unified
 * map, from a POIDetails object. The constructor runs the caller's builder lambda, which chains
 * the add* methods, and each call appends its items in call order. Each add* method returns this
 * so calls can be chained. Plug selection is kept in an AtomicReference that the caller owns, so
 * the chosen connector survives rebuilds. The private helpers wrap SheetItem values in ItemWrapper
 * and map connector enums to drawable and string resources.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.details

import app.util4.AnalyticsTracker
import app.dashboard.bottomsheet.ItemWrapper
import app.dashboard.bottomsheet.SheetItem
import app.datetime.DateFormatter
import app.domain.map.ShareData
import app.intents.MapNavigationActionConfig
import app.intents.ShareActionConfig
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter
import app.units.UnitTypeManager
import chips.RegularTopIconChip
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.PoiAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsListCreator
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.utils.actions.ActionFrom
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.nullIfBlank
import oneapp.utilsnative.extensions.orZero
import java.util.concurrent.atomic.AtomicReference

class ChargingStationDetailsListCreator(
    builder: ChargingStationDetailsListCreator.() -> Unit
) : UnifiedMapDetailsListCreator() {

    /**
     * The builder runs during construction, so the item list is complete once the constructor
     * returns; calls made afterwards append after the builder's items.
     */
    init {
        builder()
    }

    fun addUserRatingDetails(
        poiDetails: POIDetails,
        dateTimeManager: DateFormatter,
        stringProvider: StringResolver
    ): ChargingStationDetailsListCreator {
        // With no user rating, ratedAt is null, so both formattedDate and subtitle stay null and
        // the row shows no date line.
        val ratedAt = poiDetails.userRating?.ratedAt
        val formattedDate = ratedAt?.let { dateTimeManager.getLongDate(it) }

        val subtitle = formattedDate?.let {
            stringProvider.getFormattedString(
                StringResourceIds.chargingnetwork_rating_subtitle_date,
                it
            )
        }

        // A missing rating becomes 0, and the same value is passed to both the displayed row and
        // the OpenUserRating action, so they always agree.
        val rating = poiDetails.userRating?.rating.orZero()

        // Adds the title first so it sits directly above the rating row.
        withTitle(stringProvider.getLabel(StringResourceIds.chargingnetwork_my_review_title))
        withUserRating(
            rating = rating,
            date = subtitle,
            action = PoiAction.OpenUserRating(
                rating = rating,
                chargingStationId = poiDetails.id
            )
        )
        return this
    }


    fun addDistanceInfo(
        poiDetails: POIDetails,
        userLocationState: MapViewModelContract.LatestUserLocationState?,
        valuesBasedOnUnitTypeManager: UnitFormatter
    ): ChargingStationDetailsListCreator {

        // The user location may be null when none is known yet; getDistanceText receives that null
        // as is.
        withAddress(
            addressText = poiDetails.address.getFormattedAddress(),
            distanceText = getDistanceText(
                poiLocation = poiDetails.latLng,
                userLocation = userLocationState?.location,
                valuesBasedOnUnitTypeManager = valuesBasedOnUnitTypeManager
            ),
            false
        )
        return this
    }

    fun addShareActions(
        poiDetails: POIDetails,
        isAlbeLioEnabled: Boolean
        ): ChargingStationDetailsListCreator {
        val location = poiDetails.latLng
        // Phone and organization come from the optional contact, so both are null when the station
        // has no contact.
        val shareData = ShareData(
            coordinates = location,
            name = poiDetails.name,
            phone = poiDetails.contact?.phone,
            address = poiDetails.address,
            formattedAddress = poiDetails.address.getFormattedAddress(),
            organization = poiDetails.contact?.name
        )

        // Action order here is the order handed to withAction: Unlock, Navigate, Share, then
        // Favourite when it is enabled.
        val actions = mutableListOf<SheetEvent>(
            PoiAction.Unlock,
            SheetEvent.Navigate(MapNavigationActionConfig(location, true, ActionFrom.CHARGING_STATION)),
            SheetEvent.Share(
                type = UnifiedMapDetailsType.CATEGORY_STATION_FINDER,
                shareConfig = ShareActionConfig(
                    data = shareData,
                    from = ActionFrom.CHARGING_STATION
                )
            )
        )

        if (isAlbeLioEnabled) {
            // The same coordinates serve as both display location and routing target. The
            // favourite's destinationId is the id, and the POI id is the externalId.
            val locationDetails = locations.LocationDetails(
                name = poiDetails.name,
                formattedAddress = poiDetails.address.getFormattedAddress(),
                location = location,
                routing = location,
                locationType = AlbeLioType.CHARGING_STATION,
                id = poiDetails.favourite.destinationId,
                externalId = poiDetails.id
            )

            // The Favourite event carries the current selected and loading flags from poiDetails,
            // so the button reflects the state held in the details object.
            actions += SheetEvent.Favourite(
                isSelected = poiDetails.favourite.isSelected,
                isLoading = poiDetails.favourite.isLoading,
                locationDetails = locationDetails
            )
        }


        withAction(actions)
        return this
    }

    fun addAccessInfo(
        poiDetails: POIDetails
    ): ChargingStationDetailsListCreator {
        // Several access values share one message. For example, PAYED and COMPANY both show the
        // restricted text, and UNMAPPED shows the private text.
        when (poiDetails.access) {
            oneapp.domain.dto.unifiedmap.poi.POIDetails.Access.PRIVATE,
            oneapp.domain.dto.unifiedmap.poi.POIDetails.Access.UNMAPPED -> withMessage(
                StringResourceIds.chargingnetwork_access_private
            )

            oneapp.domain.dto.unifiedmap.poi.POIDetails.Access.RESTRICTED,
            oneapp.domain.dto.unifiedmap.poi.POIDetails.Access.PAYED,
            oneapp.domain.dto.unifiedmap.poi.POIDetails.Access.COMPANY -> withMessage(
                StringResourceIds.chargingnetwork_access_restricted
            )

            oneapp.domain.dto.unifiedmap.poi.POIDetails.Access.UNKNOWN -> withMessage(
                StringResourceIds.chargingnetwork_access_unknown
            )

            // PUBLIC access and a missing access value add no message row; only the tracker call
            // runs.
            oneapp.domain.dto.unifiedmap.poi.POIDetails.Access.PUBLIC,
            null -> AnalyticsTracker.track()
        }
        return this
    }

    fun addOperatorDetails(
        poiDetails: POIDetails,
        expanded: Boolean,
        stringProvider: StringResolver,
        dateTimeManager: DateFormatter
    ): ChargingStationDetailsListCreator {
        val contact = poiDetails.contact
        // Children are collected locally rather than added at once, so the section header is added
        // only if at least one child exists.
        val childList = mutableListOf<ItemWrapper>()
        addOperator(contact?.name) { childList.add(it) }
        withOpeningHours(
            poiDetails.openingHours,
            expanded,
            stringProvider,
            dateTimeManager
        ) { childList.add(it) }
        withPhone(contact?.phone) { childList.add(it) }

        if (childList.isNotEmpty()) {
            // The header is inserted at index 0 so it precedes the operator, opening-hours and
            // phone rows, which keep their order.
            withTitle(stringProvider.getLabel(StringResourceIds.chargingnetwork_operator_details)) { childList.add(0, it) }
            childList.forEach { addItemToList(it) }
        }
        return this
    }

    fun addPlugDetails(
        poiDetails: POIDetails,
        selectedPlugId: AtomicReference<Int?>,
        stringProvider: StringResolver,
        unitTypeManager: UnitTypeManager
    ): ChargingStationDetailsListCreator {

        // A station without connectors gets no plug section at all, and the shared selection is
        // left untouched.
        if (poiDetails.connectors.isEmpty()) return this

        // Default to the first connector when none is selected yet
        if (selectedPlugId.get() == null) {
            // Writes into the caller's reference, so the default choice of the first connector
            // persists for later rebuilds with the same reference.
            selectedPlugId.set(poiDetails.connectors.first().hashCodeValue)
        }

        val currentId = selectedPlugId.get()
        // If the stored id matches no connector, for example after the connector list changed, the
        // whole plug section is skipped and the stale id is kept.
        val selectedConnector = poiDetails.connectors.firstOrNull {
            val plugId = it.hashCodeValue
            currentId != null && plugId.equals(currentId)
        } ?: return this

        val unitLabel = stringProvider.getLabel(unitTypeManager.getUnitLabelRes())

        // A speed of 0 counts as unknown and hides the speed row. For example, speed 22 with unit
        // label "kW" and phase "AC" gives "22kW AC". trimEnd drops the trailing space when the
        // phase text is empty.
        val speedLabel = selectedConnector.speed.takeIf { it != 0 }
            ?.let { "$it$unitLabel ${selectedConnector.phaseType}".trimEnd() }

        // Shown as available over total; for example, 3 of 8 free gives "3/8".
        val availabilityLabel = selectedConnector.availability?.let {
            "${it.available}/${it.total}"
        }

        val cablesLabel = selectedConnector.cables.nullIfBlank()

        // Authentication is shown only if at least one method is known. UNKNOWN entries are then
        // dropped by authLabel and the rest are joined with a bare comma, such as "App,RFID".
        val hasAuth = selectedConnector.authMethods.any { it != POIDetails.Connector.Auth.UNKNOWN }
        val authenticationLabel = if (hasAuth) {
            selectedConnector.authMethods
                .mapNotNull { authLabel(it, stringProvider) }
                .joinToString(",")
        } else {
            null
        }

        // Item order in this section: title, plug chips, speed, availability, cables,
        // authentication, then the price link.
        withTitle(stringProvider.getLabel(StringResourceIds.chargingnetwork_plug_types))
        withPlugs(createPlugChips(poiDetails.connectors, selectedPlugId.get()))
        speedLabel?.let {
            withInfoRow(
                title = stringProvider.getLabel(StringResourceIds.chargingnetwork_speed),
                description = it
            )
        }
        availabilityLabel?.let {
            withInfoRow(
                title = stringProvider.getLabel(StringResourceIds.chargingnetwork_availability),
                description = it
            )
        }
        cablesLabel?.let {
            withInfoRow(
                title = stringProvider.getLabel(StringResourceIds.chargingnetwork_cables),
                description = it
            )
        }
        authenticationLabel?.let {
            withInfoRow(
                title = stringProvider.getLabel(StringResourceIds.chargingnetwork_authentication),
                description = it
            )
        }
        // The price link needs both price data and a phase type. The phase type is passed to
        // OpenPrices so prices can be matched to the selected connector.
        val selectedPhaseType = findSelectedConnector(poiDetails, selectedPlugId.get())?.phaseType
        if (poiDetails.priceInformation != null && selectedPhaseType != null) {
            withInfoRow(
                title = stringProvider.getLabel(StringResourceIds.chargingnetwork_price_list_title),
                description = String.empty(),
                icon = DrawableIds.oa_ic_next,
                action = PoiAction.OpenPrices(
                    poiDetails,
                    selectedPhaseType
                )
            )
        }
        return this
    }


    /**
     * The default callback appends to this creator's list. Callers may pass another lambda to
     * collect the item elsewhere, as addOperatorDetails does with the inherited helpers.
     */
    private fun withPlugs(
        plugs: List<RegularTopIconChip>,
        actionOnItem: (ItemWrapper) -> Unit = { this.addItemToList(it) }
    ): UnifiedMapDetailsListCreator {
        actionOnItem(
            ItemWrapper(
                SheetItem.Plugs(
                    plugs = plugs
                )
            )
        )
        return this
    }

    /**
     * Same pattern as withPlugs: the rating row goes to this creator unless another callback is
     * given.
     */
    private fun withUserRating(
        rating: Int,
        date: String?,
        action: SheetEvent,
        actionOnItem: (ItemWrapper) -> Unit = { this.addItemToList(it) }
    ): UnifiedMapDetailsListCreator {
        actionOnItem(
            ItemWrapper(
                SheetItem.UserRating(
                    rating = rating,
                    dateText = date,
                    action = action
                )
            )
        )
        return this
    }

    /**
     * One chip per connector with a known type. Because the icon when-expression covers every Type
     * without else, only UNKNOWN reaches the else in the title mapping.
     */
    private fun createPlugChips(
        connectors: List<POIDetails.Connector>,
        selectedPlugId: Int?
    ): List<RegularTopIconChip> {

        return connectors.mapNotNull { connector ->
            val iconRes = when (connector.type) {
                POIDetails.Connector.Type.CCS -> DrawableIds.oa_ic_plug_type_ccs
                POIDetails.Connector.Type.CHADEMO -> DrawableIds.oa_ic_plug_type_chademo
                POIDetails.Connector.Type.TYPE1 -> DrawableIds.oa_ic_plug_type_1
                POIDetails.Connector.Type.TYPE2 -> DrawableIds.oa_ic_plug_type_2
                POIDetails.Connector.Type.TYPE3 -> DrawableIds.oa_ic_plug_type_3
                POIDetails.Connector.Type.HOUSEHOLD -> DrawableIds.oa_ic_plug_type_household
                POIDetails.Connector.Type.UNKNOWN -> null
            }

            val titleRes = when (connector.type) {
                POIDetails.Connector.Type.CCS -> StringResourceIds.chargingnetwork_ccs_label
                POIDetails.Connector.Type.CHADEMO -> StringResourceIds.chargingnetwork_chademo_label
                POIDetails.Connector.Type.TYPE1 -> StringResourceIds.chargingnetwork_type1_label
                POIDetails.Connector.Type.TYPE2 -> StringResourceIds.chargingnetwork_type2_label
                POIDetails.Connector.Type.TYPE3 -> StringResourceIds.chargingnetwork_type3_label
                POIDetails.Connector.Type.HOUSEHOLD -> StringResourceIds.chargingnetwork_household_label
                else -> null
            }

            // UNKNOWN connectors get no icon or title, so they are dropped rather than shown as
            // blank chips.
            if (iconRes == null || titleRes == null) {
                return@mapNotNull null
            }

            // The chip id is the connector's hashCodeValue widened to Long. A null selection
            // checks no chip, and one matching id checks its chip.
            RegularTopIconChip(
                id = connector.hashCodeValue.toLong(),
                imageResId = iconRes,
                nameResId = titleRes,
                isChecked = selectedPlugId?.let { connector.hashCodeValue == (it) } ?: false
            )
        }
    }

    /**
     * Uses the same hashCodeValue match as addPlugDetails. A null id matches nothing, so the
     * result is null.
     */
    private fun findSelectedConnector(poiDetails: POIDetails, selectedPlugId: Int?) =
        poiDetails.connectors.find { it.hashCodeValue.equals(selectedPlugId) }

    private fun authLabel(
        auth: POIDetails.Connector.Auth,
        stringProvider: StringResolver
    ): String? {
        // Returns null only for UNKNOWN, which lets mapNotNull in addPlugDetails drop it from the
        // joined label.
        return when (auth) {
            POIDetails.Connector.Auth.REMOTE ->
                stringProvider.getLabel(StringResourceIds.chargingnetwork_app_label)

            POIDetails.Connector.Auth.RFID ->
                stringProvider.getLabel(StringResourceIds.chargingnetwork_rfid_label)

            POIDetails.Connector.Auth.NO_AUTH ->
                stringProvider.getLabel(StringResourceIds.chargingnetwork_no_authentication_label)

            POIDetails.Connector.Auth.UNKNOWN -> null
        }
    }
}
