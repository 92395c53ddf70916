/*
 * Converts destinations between network payloads, geocoder results, cached place predictions and
 * the LocationDetails model, and groups a list of destinations into a Locations value. Incoming
 * data reaches LocationDetails through fromPayload, fromResponse, fromSearchItem and
 * fromCachedItem; the first two share toMapLatLng and preferredExternalId. Outgoing data takes the
 * opposite path: toLocationDetailsRequest calls toLocationPayload, which calls
 * toCoordinatesPayload. splitDestinations builds the kind of Locations value that resolveLocation
 * matches a single location against.
 */
package oneapp.framework.transformations

import geocoder.GeocoderResult
import locations.LocationDetails
import locations.Locations
import locations.hasSameNameAndAddress
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.framework.network.models.CoordinatesPayload
import oneapp.framework.network.models.DestinationPayload
import oneapp.framework.network.models.DestinationResponse
import oneapp.framework.network.models.ExternalIdsPayload
import oneapp.framework.network.models.LocationDetailsRequest
import oneapp.framework.network.models.LocationPayload
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.parseIsoDateTime
import app.place.AutocompletePrediction as CachedPlace

// Returns the saved destination matching this location's name and address,
// otherwise this location, possibly with an adjusted type.
fun LocationDetails.resolveLocation(locations: Locations?): LocationDetails = if (locations == null) {
    this
} else {
    // Home is checked before work, and both are checked before favourites, so a location that
    // matches several saved entries resolves to the first match in that order.
    when {
        locations.home.hasSameNameAndAddress(this.name, this.formattedAddress) -> locations.home
        locations.work.hasSameNameAndAddress(this.name, this.formattedAddress) -> locations.work
        else -> (
            locations.favList.firstOrNull { it.hasSameNameAndAddress(this.name, this.formattedAddress) }
                ?: when {
                    // With no favourites at all, the s2cList lookup is skipped. A location typed
                    // FAVORITE is retyped GENERAL when it has no timestamp and S2C when it has
                    // one; any other type yields null and falls back to this. With favourites
                    // present but none matching, an s2cList match is returned retyped as RECENT,
                    // and no match falls back to this.
                    locations.favList.isEmpty() -> if (this.locationType == AlbeLioType.FAVORITE) {
                        this.copy(
                            locationType = if (this.timestamp == null) {
                                AlbeLioType.GENERAL
                            } else {
                                AlbeLioType.S2C
                            },
                        )
                    } else {
                        null
                    }
                    else -> locations.s2cList
                        .firstOrNull { it.hasSameNameAndAddress(this.name, this.formattedAddress) }
                        ?.let { it.copy(locationType = AlbeLioType.RECENT) }
                }
            ) ?: this
    }
}

/**
 * Every field except id and timestamp is read through the nullable location, so a payload without
 * a location yields null name, address, coordinates and external id, plus the type that
 * fromLocationTypeOrDefault gives for null.
 */
fun DestinationPayload.fromPayload(): LocationDetails {
    val name = location?.name
    val formattedAddress = location?.formattedAddress
    val geolocation = location?.location?.toMapLatLng()
    val routing = location?.routing?.toMapLatLng()
    val locationType = AlbeLioType.fromLocationTypeOrDefault(location?.locationType)
    val identifier = id
    val timestamp = timestamp?.parseIsoDateTime()
    val externalId = location?.externalIds?.preferredExternalId()
    return LocationDetails(
        name,
        formattedAddress,
        geolocation,
        routing,
        locationType = locationType,
        id = identifier,
        timestamp = timestamp,
        externalId = externalId,
    )
}

/**
 * Same mapping as fromPayload one level deeper under payload, except that a missing name is passed
 * through orEmpty rather than left null.
 */
fun DestinationResponse.fromResponse(): LocationDetails {
    val name = payload?.location?.name.orEmpty()
    val formattedAddress = payload?.location?.formattedAddress
    val geolocation = payload?.location?.location?.toMapLatLng()
    val routing = payload?.location?.routing?.toMapLatLng()
    val locationType = AlbeLioType.fromLocationTypeOrDefault(payload?.location?.locationType)
    val id = payload?.id
    val timestamp = payload?.timestamp?.parseIsoDateTime()
    val externalId = payload?.location?.externalIds?.preferredExternalId()
    return LocationDetails(
        name,
        formattedAddress,
        geolocation,
        routing,
        locationType = locationType,
        id = id,
        timestamp = timestamp,
        externalId = externalId,
    )
}

/**
 * dcs takes precedence over h2l when both are non-blank. For example, a blank dcs with a non-blank
 * h2l returns h2l, and both blank returns null.
 */
fun ExternalIdsPayload.preferredExternalId(): String? = when {
    dcs.isNotBlank() -> dcs
    h2l.isNotBlank() -> h2l
    else -> null
}

fun CoordinatesPayload.toMapLatLng(): MapLatLng = MapLatLng(latitude, longitude)

/**
 * withId decides whether the geocoder id is carried over. The address comes from formatAddress,
 * and timestamp is set to null, so splitDestinations never counts the result as recent.
 */
fun GeocoderResult.fromSearchItem(withId: Boolean): LocationDetails {
    val name = this.matchingName
    val formattedAddress = this.formatAddress()
    val geolocation = this.latLng
    val id = if (withId) {
        this.id
    } else {
        null
    }
    val distance = this.estimatedDistanceInMeters
    val duration = this.estimatedTimeMinutes
    val routing = this.routing
    return LocationDetails(
        name,
        formattedAddress,
        geolocation,
        routing,
        id = id,
        timestamp = null,
        distanceInMeters = distance,
        durationInMinutes = duration,
    )
}

/**
 * Mirrors fromSearchItem for a cached prediction: primaryLine becomes the name,
 * displaySecondaryLine the address, and placeId the id only when withId is true.
 */
fun CachedPlace.fromCachedItem(withId: Boolean): LocationDetails {
    val name = this.primaryLine
    val address = this.displaySecondaryLine
    val geolocation = this.latLng
    val id = if (withId) {
        this.placeId
    } else {
        null
    }
    val distance = this.estimatedDistanceInMeters
    val duration = this.estimatedTimeMinutes
    val routing = this.routing
    return LocationDetails(
        name,
        address,
        geolocation,
        routing,
        id = id,
        timestamp = null,
        distanceInMeters = distance,
        durationInMinutes = duration,
    )
}

fun LocationDetails.toLocationDetailsRequest(locationType: AlbeLioType): LocationDetailsRequest =
    LocationDetailsRequest(this.id, this.toLocationPayload(locationType))

fun LocationDetails.toLocationPayload(locationType: AlbeLioType): LocationPayload {
    val geolocation = this.location?.toCoordinatesPayload()
    val name = this.name
    // The type sent is the locationType argument, not this.locationType, so callers can save a
    // location under a different type.
    val type = locationType.locationType
    // Routing falls back to the main coordinates when no separate routing point exists, and is
    // null only if location is null too.
    val routing = this.routing?.toCoordinatesPayload() ?: geolocation
    val formattedAddress = this.formattedAddress
    val providerId = "mapbox_maps"
    // externalId is written to at most one slot, chosen by the requested type: dcs for
    // CHARGING_STATION, h2l for H2_STATION, and neither for any other type.
    val externalIds = ExternalIdsPayload(
        dcs = when (locationType) {
            AlbeLioType.CHARGING_STATION -> this.externalId
            else -> null
        },
        h2l = when (locationType) {
            AlbeLioType.H2_STATION -> this.externalId
            else -> null
        },
    )
    return LocationPayload(
        name,
        type,
        geolocation,
        routing,
        formattedAddress,
        providerId,
        externalIds,
    )
}

fun MapLatLng.toCoordinatesPayload(): CoordinatesPayload = CoordinatesPayload(lat, lng)

fun List<LocationDetails>.splitDestinations(): Locations {
    // Only the first HOME and first WORK entries are kept; a missing one becomes an empty
    // LocationDetails() rather than null.
    val home = this.firstOrNull { it.locationType == AlbeLioType.HOME } ?: LocationDetails()
    val work = this.firstOrNull { it.locationType == AlbeLioType.WORK } ?: LocationDetails()
    // Favourites include CHARGING_STATION and H2_STATION entries, kept in input order.
    val favList = this.filter {
        it.locationType == AlbeLioType.FAVORITE ||
            it.locationType == AlbeLioType.CHARGING_STATION ||
            it.locationType == AlbeLioType.H2_STATION
    }.toMutableList()
    // Recents are all timestamped entries of any type, newest first and capped at 20, so one entry
    // can appear in both lists.
    val recentList = this.filter { it.timestamp != null }
        .sortedByDescending { it.timestamp }
        .take(20)
        .toMutableList()
    return Locations(home, work, favList, recentList)
}
