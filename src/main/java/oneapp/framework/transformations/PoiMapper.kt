/*
 * Converts between point-of-interest network responses, database entities and domain models, and
 * builds outgoing search requests. Station details pass through mapPoiDetails, which hands
 * connectors, contact, review, price information and progress to the smaller mappers below. Prices
 * go from mapPriceInformation to mapFee and then mapFeeRestriction. Search results go from
 * mapSearchResponse to mapItems and then mapToDomain, which drops items it cannot map. Every
 * function here is a stateless extension or top-level function, so there is no shared state and no
 * required call order.
 */
package oneapp.framework.transformations

import androidx.annotation.VisibleForTesting
import app.domain.map.PoiName
import app.domain.map.PoiPhoneNumber
import app.domain.map.Address
import app.poi2.UnlockStationStatus
import app.pricing.ChargerPriceRestrictions
import app.resources3.StringResourceIds
import app.strings.StringResolver
import locations.LocationDetails
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.chargeprice.ChargerPriceComponents
import oneapp.domain.dto.map.chargeprice.FeeItemType
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.ChargingRequestStatus
import oneapp.domain.dto.unifiedmap.poi.ChargingStationRequestData
import oneapp.domain.dto.unifiedmap.poi.HrFuelStationRequestData
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.dto.unifiedmap.poi.POIDetails.Connector
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.dto.unifiedmap.poi.POISearchRequest2
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.time.WeekDay
import oneapp.framework.db.entities.pois.RecentChargingStationEntity
import oneapp.framework.network.models.poi.POIDetailsResponse
import oneapp.framework.network.models.poi.POIDetailsResponse.ChargingStationResponse
import oneapp.framework.network.models.poi.POIDetailsResponse.ConnectorResponse
import oneapp.framework.network.models.poi.POIDetailsResponse.Contact
import oneapp.framework.network.models.poi.POIDetailsResponse.Fee
import oneapp.framework.network.models.poi.POIDetailsResponse.FeeRestriction
import oneapp.framework.network.models.poi.POIDetailsResponse.PriceInformation
import oneapp.framework.network.models.poi.POIDetailsResponse.ProgressDetails
import oneapp.framework.network.models.poi.POIDetailsResponse.ProgressDetails.EstimatedOpening
import oneapp.framework.network.models.poi.POIDetailsResponse.Review
import oneapp.framework.network.models.poi.POISearchRequest
import oneapp.framework.network.models.poi.POISearchResponse
import oneapp.framework.network.models.poi.POISearchResponse.Availability
import oneapp.framework.network.models.poi.POISearchResponse.Item
import oneapp.framework.network.models.poi.UnlockStationResponse
import oneapp.utilsnative.extensions.bind
import oneapp.utilsnative.extensions.clampPercent
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.nullIfBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.parseDateTimePattern
import oneapp.utilsnative.extensions.parseLocalTime
import oneapp.utilsnative.extensions.roundFloat
import org.joda.time.YearMonth

/**
 * A missing connector list becomes empty; the mapped connectors are then ordered by
 * sortConnectors.
 */
private fun ChargingStationResponse.mapConnectors(): List<Connector> =
    (this.connectors?.map(::mapConnector).orEmpty()).sortConnectors()

/**
 * HOME and WORK take localized labels from the resolver; every other type, including a null type,
 * falls back to the name's toString.
 */
fun PlaceSearch.destinationName(
    stringProvider: StringResolver
): String = when (this.type) {
    AlbeLioType.HOME -> stringProvider.getLabel(StringResourceIds.albelio_home)
    AlbeLioType.WORK -> stringProvider.getLabel(StringResourceIds.albelio_work)
    else -> this.name.toString()
}

/**
 * Items that mapToDomain rejects are dropped, so the result can be shorter than the input list.
 */
fun List<Item>.mapItems(): List<POISearch.POISearchItem> =
    this.mapNotNull { it.mapToDomain() }

/**
 * Returns the price component subclass that matches feeItemType, and a missing restrictions block
 * becomes a default ChargerPriceRestrictions. mapPriceInformation casts the result to the subclass
 * for the type it passes, so each branch must keep returning that subclass or those casts throw.
 * The start fee is the only known kind without a step unit.
 */
fun Fee.mapFee(feeItemType: FeeItemType): ChargerPriceComponents =
    when (feeItemType) {
        FeeItemType.START -> ChargerPriceComponents.StartFee(
            price = this.price,
            stepSize = this.stepSize,
            restrictions = this.restrictions?.mapFeeRestriction() ?: ChargerPriceRestrictions()
        )

        // The time and parking fees both read stepUnit through TimeStepUnit, while the energy fee
        // uses EnergyStepUnit.
        FeeItemType.TIMEBASED -> ChargerPriceComponents.TimeFee(
            price = this.price,
            stepSize = this.stepSize,
            stepUnit = ChargerPriceComponents.TimeStepUnit.fromValue(this.stepUnit),
            restrictions = this.restrictions?.mapFeeRestriction() ?: ChargerPriceRestrictions()
        )

        FeeItemType.ENERGYBASED -> ChargerPriceComponents.EnergyFee(
            price = this.price,
            stepSize = this.stepSize,
            stepUnit = ChargerPriceComponents.EnergyStepUnit.fromValue(this.stepUnit),
            restrictions = this.restrictions?.mapFeeRestriction() ?: ChargerPriceRestrictions()
        )

        FeeItemType.PARKING -> ChargerPriceComponents.ParkingTimeFee(
            price = this.price,
            stepSize = this.stepSize,
            stepUnit = ChargerPriceComponents.TimeStepUnit.fromValue(this.stepUnit),
            restrictions = this.restrictions?.mapFeeRestriction() ?: ChargerPriceRestrictions()
        )

        else -> ChargerPriceComponents.UnknownFee(
            null,
            price = this.price,
            stepSize = this.stepSize,
            restrictions = this.restrictions?.mapFeeRestriction() ?: ChargerPriceRestrictions()
        )
    }

/**
 * The three counts are passed by position, so their order must match the POIBase.Availability
 * constructor.
 */
fun Availability.mapAvailability() =
    POIBase.Availability(this.current, this.known, this.max)

/**
 * A missing plug type is passed on as an empty string, and a missing power level becomes zero.
 * Availability is built only when both counts are present, so available=2 with total=null gives no
 * availability rather than 2 of 0. Auth values that fromBackendValue does not recognize are
 * dropped.
 */
private fun mapConnector(connector: ConnectorResponse) = Connector(
    type = Connector.Type.fromBackendValue(connector.plugType.orEmpty()),
    speed = connector.powerLevel.orZero(),
    cables = connector.cables?.toString(),
    phaseType = connector.phaseType.orEmpty(),
    availability = connector.takeIf { it.total != null && it.available != null }
        ?.let { Connector.Availability(it.available.orZero(), it.total.orZero()) },
    authMethods = connector.authMethods?.mapNotNull { Connector.Auth.fromBackendValue(it) }.orEmpty()
)

/**
 * A null receiver, or a blank name and a blank phone, gives null. Otherwise blank parts become
 * null, so name " " with phone "123" yields Contact(null, "123").
 */
fun Contact?.mapContact(): POIDetails.Contact? =
    this?.name.nullIfBlank()
        .let { name -> name to this?.phone.nullIfBlank() }
        .takeIf { it.first != null || it.second != null }
        ?.let { POIDetails.Contact(it.first, it.second) }

/**
 * Picks the most precise form available: a full date wins over year and month, which wins over
 * year and quarter, which wins over the year alone. When year, month and quarter are all set, the
 * quarter is ignored. When neither a date nor a year is present, the result is null.
 */
@VisibleForTesting
fun EstimatedOpening.mapEstimatedOpening(): POIDetails.EstimatedOpening? {
    val year = this.year
    val month = this.month
    val quarter = this.quarter
    val date = this.date

    return when {
        date != null -> POIDetails.EstimatedOpening.FullDate(
            date.parseDateTimePattern(pattern = "yyyy-MM-dd").toLocalDate()
        )

        year != null && month != null -> POIDetails.EstimatedOpening.Month(
            YearMonth(year, month)
        )

        year != null && quarter != null -> POIDetails.EstimatedOpening.Quarter(
            year,
            quarter
        )

        year != null -> POIDetails.EstimatedOpening.Year(year)
        else -> null
    }
}

/**
 * A null receiver gives null, and a missing priceError becomes an empty string. The return inside
 * the map lambda is non-local, so it exits this whole function, not just the current item.
 */
fun PriceInformation?.mapPriceInformation(): POIDetails.PriceInformation? {
    if (this == null) return null

    return POIDetails.PriceInformation(
        priceError = this.priceError.orEmpty(),
        priceList = this.priceList.orEmptyList().map { item ->
            // An entry without a currency invalidates the whole price information
            val currency = item.currency ?: return null
            // Each fee list is mapped with a fixed FeeItemType and cast to the matching subclass;
            // a missing list becomes empty.
            POIDetails.PriceListItem(
                powerType = POIDetails.Connector.PowerType.fromBackendValue(item.powerType.orEmpty()),
                freeCharge = item.freeCharge.isTrue(),
                currency = currency,
                startFees = item.startFees.orEmptyList().map { it.mapFee(FeeItemType.START) as ChargerPriceComponents.StartFee },
                timeBasedFees = item.timeBasedFees.orEmptyList().map { it.mapFee(FeeItemType.TIMEBASED) as ChargerPriceComponents.TimeFee },
                energyBasedFees = item.energyBasedFees.orEmptyList().map { it.mapFee(FeeItemType.ENERGYBASED) as ChargerPriceComponents.EnergyFee },
                parkingFees = item.parkingFees.orEmptyList().map { it.mapFee(FeeItemType.PARKING) as ChargerPriceComponents.ParkingTimeFee },
            )
        }
    )
}

/**
 * The percentage is bounded by clampPercent, and the estimated opening is mapped only when
 * present. The description is copied unchanged.
 */
private fun ProgressDetails.mapProgressDetails(): POIDetails.ProgressDetails =
    POIDetails.ProgressDetails(
        POIDetails.ProgressDetails.Phase.fromBackendValue(this.phase),
        this.percentage?.clampPercent(),
        this.estimatedOpening?.mapEstimatedOpening(),
        this.description
    )

/**
 * A review is built only when both the average and the count are present, so the count is known to
 * be non-null where orZero is applied. The average is rounded with roundFloat.
 */
fun Review?.mapReview(): POIDetails.Review? {
    val average = this?.average
    val numberOfReviews = this?.numberOfReviews
    return average
        ?.roundFloat()
        ?.takeIf { numberOfReviews != null }
        ?.let { POIDetails.Review(it, numberOfReviews.orZero()) }
}

/**
 * When open24h is true the result is AlwaysOpen, whatever schedule is sent. A null schedule gives
 * null opening hours. Otherwise Scheduled holds one entry per WeekDay, in enum order, each with
 * the intervals whose dayOfWeek maps to that day; a day with no matching intervals gets an empty
 * list.
 */
fun POIDetailsResponse.mapPoiDetails(): POIDetails {
    val openingHours = this.openingHours
    return POIDetails(
        openingHours =
            if (this.open24h == true) POIDetails.OpeningHours.AlwaysOpen
            else openingHours?.let {
                POIDetails.OpeningHours.Scheduled(
                    WeekDay.entries.map { weekDay ->
                        POIDetails.OpeningHoursWeekDays(
                            weekDay,
                            openingHours
                                .filter { WeekDay.fromApiValue(it.dayOfWeek) == weekDay }
                                .mapNotNull {
                                    // Joda's kk pattern accepts clock hour 24, so a time such as
                                    // "24:00" parses, as midnight; HH only covers 0 to 23. Each
                                    // pattern is tried both with and without seconds.
                                    val opensFormats =
                                        if (it.opens?.startsWith("24") == true) arrayOf("kk:mm:ss", "kk:mm") else arrayOf("HH:mm:ss", "HH:mm")
                                    val closesFormats =
                                        if (it.closes?.startsWith("24") == true) arrayOf("kk:mm:ss", "kk:mm") else arrayOf("HH:mm:ss", "HH:mm")
                                    // A missing opening or closing time leaves the value null, and
                                    // the interval is then dropped by the check below.
                                    val opens = it.opens?.parseLocalTime(*opensFormats)
                                    val closes = it.closes?.parseLocalTime(*closesFormats)
                                    // A closing time of midnight is accepted even when it precedes the opening time
                                    if (opens != null &&
                                        closes != null &&
                                        (closes == closes.withMillisOfDay(0) || opens <= closes)
                                    ) {
                                        // For example, opens "08:00" with closes "24:00" is kept,
                                        // because the closing time parses to midnight. Opens
                                        // "18:00" with closes "09:00" is dropped.
                                        POIDetails.OpeningHoursWeekDays.OpensCloses(opens, closes)
                                    } else null
                                }
                        )
                    })
            },
        id = this.id.orEmpty(),
        latLng = MapLatLng(this.lat, this.lon),
        name = this.name.orEmpty(),
        host = this.host.orEmpty(),
        connectors = this.chargingStation?.mapConnectors().orEmpty(),
        address = this.location.let {
            // An Address is always built, even when location is null, in which case every field is
            // null.
            Address(
                street = it?.street,
                city = it?.city,
                postalCode = it?.zipCode,
                country = it?.countryCode,
                houseNumber = it?.houseNumber,
                storey = it?.storey,
                description = it?.description
            )
        },
        contact = this.contact?.mapContact(),
        review = this.review?.mapReview(),
        priceInformation = this.priceInformation?.mapPriceInformation(),
        access = this.access?.let { POIDetails.Access.fromBackendValue(it) },
        status = POIBase.Status.fromApiValue(this.status),
        fuelTypes = this.fuelTypes?.mapNotNull { POIDetails.FuelTypes.fromReturnedValue(it) }.orEmpty(),
        availableEvseIds = this.chargingStation?.availableEvseIds.orEmptyList(),
        progressDetails = progressDetails?.mapProgressDetails(),
        userRating = null,
        favourite = POIDetails.FavouritePoiState()
    )
}

/**
 * Missing address, name and place id become empty strings. The fifth constructor argument is
 * always null, and the phone number is wrapped only when present. toEntity writes the columns that
 * are read here.
 */
fun RecentChargingStationEntity.mapRecentStation() =
    PlaceSearch.RecentSearches(
        address.orEmpty(),
        MapLatLng(latitude, longitude),
        PoiName(name.orEmpty()),
        placeId.orEmpty(),
        null,
        phoneNumber?.let { PoiPhoneNumber(it) },
        website,
    )

/**
 * Passes cluster, lat, lon and type to bind together with mapItemToDomain, whose parameters take
 * them as non-null values.
 */
fun Item.mapToDomain(): POISearch.POISearchItem? = bind(cluster, lat, lon, type, this::mapItemToDomain)

/**
 * Availability is mapped only when the item carries it, and the status goes through
 * POIBase.Status.fromApiValue.
 */
private fun Item.mapItemToDomain(
    cluster: Boolean, lat: Double, lon: Double, type: String
): POISearch.POISearchItem? =
// Filtering out some cases we do not recognize
    POIBase.StationType.fromApiValue(type)?.let { stationType ->
        POISearch.POISearchItem(
            id = this.id,
            type = stationType,
            status = POIBase.Status.fromApiValue(this.status),
            cluster = cluster,
            latLng = MapLatLng(lat, lon),
            availability = this.availability?.mapAvailability()
        )
    }

/**
 * A missing items list becomes empty, and null entries are removed before mapping.
 */
fun POISearchResponse.mapSearchResponse() = POISearch(
    items = this.items?.filterNotNull()?.mapItems().orEmpty()
)

/**
 * Returns null when both id and status are absent, which includes a null receiver. Otherwise any
 * missing id, charging station id or status becomes an empty string; for example, a response with
 * only a status gives id "".
 */
fun UnlockStationResponse?.mapUnlockResult() =
    if (listOf(
            this?.id,
            this?.status
        ).any { it != null }
    ) {
        UnlockStationStatus(
            id = this?.id.orEmpty(),
            evseId = this?.requestDetails?.chargingStationId.orEmpty(),
            status = ChargingRequestStatus.fromApiValue(this?.status.orEmpty()),
        )
    } else null

/**
 * Time, energy, power and duration bounds are copied unchanged. Each date string is parsed as
 * yyyy-MM-dd into a java Date; a parse exception is logged and that date becomes null, so one bad
 * date does not fail the whole fee. Day names are upper-cased before lookup, and unrecognized days
 * are dropped.
 */
fun FeeRestriction.mapFeeRestriction() = ChargerPriceRestrictions(
    priceStartTime = this.startTime,
    priceEndTime = this.endTime,
    priceStartDate = try {
        startDate?.parseDateTimePattern(pattern = "yyyy-MM-dd")?.toDate()
    } catch (exception: Exception) {
        logThrowable(this.javaClass, exception)
        null
    },
    priceEndDate = try {
        endDate?.parseDateTimePattern(pattern = "yyyy-MM-dd")?.toDate()
    } catch (exception: Exception) {
        logThrowable(this.javaClass, exception)
        null
    },
    minKwh = this.minKwh,
    maxKwh = this.maxKwh,
    minPower = this.minPower,
    maxPower = this.maxPower,
    minDuration = this.minDuration,
    maxDuration = this.maxDuration,
    priceDayOfWeek = this.dayOfWeek?.mapNotNull { WeekDay.fromApiValue(it.uppercase()) }.orEmpty()
)

/**
 * userGuid may be null, and latitude and longitude are null when the place has no location.
 */
fun PlaceSearch.toEntity(userGuid: String?) =
    RecentChargingStationEntity(
        userGuid = userGuid,
        placeId = this.id,
        name = this.name.value,
        address = this.address,
        latitude = this.location?.latitude,
        longitude = this.location?.longitude,
        phoneNumber = this.phoneNumber?.value,
        website = this.website
    )

/**
 * The same location is sent as both the location and the routing point, and a missing type
 * defaults to GENERAL.
 */
fun PlaceSearch.toMyDestinationRequest() = LocationDetails(
    name = this.name.value,
    formattedAddress = this.address,
    location = this.location,
    routing = this.location,
    locationType =this.type ?: AlbeLioType.GENERAL
)

/**
 * Copies each charging filter field by field into the network request model.
 */
private fun ChargingStationRequestData.mapChargingStationData() =
    POISearchRequest.ChargingStationData(
        plugTypes = this.plugTypes,
        minPowerLevel = this.minPowerLevel,
        maxPowerLevel = this.maxPowerLevel,
        authMethods = this.authMethods,
        cableAttached = this.cableAttached,
        open24h = this.open24h,
        available = this.available
    )

/**
 * Each hydrogen station status is sent as its apiValue string.
 */
private fun HrFuelStationRequestData.mapHydrogenStationData() =
    POISearchRequest.HydrogenStationData(this.status.map { it.apiValue })

/**
 * The search area is the box between the NW and SE corners. stationData is downcast, so at most
 * one station block is filled and the other stays null; any other stationData type leaves both
 * null.
 */
fun POISearchRequest2.toSearchRequest() =
    POISearchRequest(
        coordinatesNW = POISearchRequest.Coordinates(position.nwCorner.lat, position.nwCorner.lng),
        coordinatesSE = POISearchRequest.Coordinates(position.seCorner.lat, position.seCorner.lng),
        types = this.types.map { it.apiValue },
        precision = this.position.precision.value,
        chargingStation = (this.stationData as? ChargingStationRequestData)?.mapChargingStationData(),
        hydrogenStation = (this.stationData as? HrFuelStationRequestData)?.mapHydrogenStationData()
    )

/**
 * Sorts by connector type enum ordinal ascending, then by speed descending. For example, two
 * connectors of the same type at 50 and 150 come out as 150 first. sortedWith is stable, so full
 * ties keep the backend order.
 */
private fun List<Connector>.sortConnectors(): List<Connector> =
    sortedWith(
        compareBy<Connector> { it.type.ordinal }
            .thenByDescending { it.speed })
