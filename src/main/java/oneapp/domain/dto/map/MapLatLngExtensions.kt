/*
 * Null-safe helpers that treat null like the (0,0) empty coordinate.
 */
package oneapp.domain.dto.map

fun MapLatLng?.isNotEmpty(): Boolean = this.isNullOrEmpty().not()

fun MapLatLng?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun MapLatLng?.orEmpty(): MapLatLng =
    this ?: MapLatLng.empty()
