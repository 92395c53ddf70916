/*
 * Applies one LocationDetails to a Locations in place and returns the same instance. It may fill
 * the home or work slot, then it reconciles the favorites and recents lists. A separate lookup
 * searches home, work and favorites by id.
 */
package locations

import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utilsnative.extensions.equalsIgnoreCase

fun Locations.updateLocations(locationDetails: LocationDetails?, contextType: AlbeLioType): Locations {
    when (contextType) {
        // A null entry, or one whose type differs from the context, resets the slot, so passing a
        // WORK entry under HOME context clears home.
        AlbeLioType.HOME -> home = locationDetails?.takeIf { it.locationType == AlbeLioType.HOME } ?: LocationDetails()
        AlbeLioType.WORK -> work = locationDetails?.takeIf { it.locationType == AlbeLioType.WORK } ?: LocationDetails()
        else -> Unit
    }

    // If a location is given, update favorite and recent lists
    locationDetails?.run {
        updateFavorites(this)
        updateRecents(this)
    }
    return this
}

private fun Locations.updateFavorites(locationDetails: LocationDetails) {
    // Any non-favorite entry with the same id evicts the stored favorite, so a type change removes
    // it from the list.
    favList.removeAll { it.id == locationDetails.id && locationDetails.locationType != AlbeLioType.FAVORITE }
    // An existing favorite with that id is kept as it is, not replaced by the newer data.
    if (locationDetails.locationType == AlbeLioType.FAVORITE &&
        favList.none { it.id == locationDetails.id }
    ) {
        favList.add(0, locationDetails)
    }
}

private fun Locations.updateRecents(locationDetails: LocationDetails) {
    // A stored recent is kept only when its timestamp and type equal the incoming ones, which then
    // blocks a duplicate insert below.
    s2cList.removeAll {
        it.id == locationDetails.id && (it.timestamp == null ||
                it.timestamp != locationDetails.timestamp || it.locationType != locationDetails.locationType)
    }
    // Only timestamped, non-general entries with an id are added, once per id
    if (s2cList.none { it.id == locationDetails.id } &&
        locationDetails.timestamp != null &&
        locationDetails.locationType != AlbeLioType.GENERAL &&
        locationDetails.id != null
    ) {
        s2cList.add(0, locationDetails)
    }
}

/**
 * Home wins over work, and work wins over favorites; recents are not searched, and a null receiver
 * yields null.
 */
fun Locations?.findLocationById(id: String): LocationDetails? =
    when {
        this?.home?.id.equalsIgnoreCase(id) -> this?.home
        this?.work?.id.equalsIgnoreCase(id) -> this?.work
        else -> this?.favList?.firstOrNull { it.id.equalsIgnoreCase(id) }
    }
