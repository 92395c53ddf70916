/*
 * Value holder pairing a country's ISO key and name with its boundary coordinates.
 */
package geo.country

import oneapp.domain.dto.map.MapLatLng

data class CountryBoundaries(
    val iso: CountryIsoKey,
    val countryName: String,
    val boundaries: List<MapLatLng>,
)
