/*
 * Read-only checks on LocationDetails: whether it has coordinates, whether it is of a type, and
 * whether its name and address match.
 */
package locations

import oneapp.domain.dto.albelio.AlbeLioType

/**
 * Null location, or a zero latitude or longitude, counts as no coordinates.
 */
fun LocationDetails.hasCoordinates() = location?.let { it.lat != 0.0 && it.lng != 0.0 } ?: false

fun LocationDetails.isOfLocationType(expectedLocationType: AlbeLioType) =
    hasCoordinates() && locationType == expectedLocationType

fun LocationDetails.isHome() = isOfLocationType(AlbeLioType.HOME)

fun LocationDetails.isWork() = isOfLocationType(AlbeLioType.WORK)

/**
 * Case-sensitive; two null names match each other.
 */
fun LocationDetails.hasSameNameAndAddress(name: String?, formattedAddress: String?) =
    this.name.equals(name, false) && this.formattedAddress.equals(formattedAddress, false)
