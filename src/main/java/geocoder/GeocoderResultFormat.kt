package geocoder

import oneapp.domain.dto.map.MapLatLng

/**
 * Formats my address if I am not `null`, otherwise formats [latLng].
 */
fun GeocoderResult?.formatAddressOrCoordinates(latLng: MapLatLng): String =
    if (this == null) latLng.format() else this.formatAddress()
