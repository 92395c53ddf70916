/*
 * Seven geocoder criteria, from country down to address and POI.
 */
package oneapp.domain.dto.map.geocoder

enum class GeocoderCriteriaType {
    TYPE_COUNTRY,
    TYPE_REGION,
    TYPE_POSTCODE,
    TYPE_PLACE,
    TYPE_NEIGHBORHOOD,
    TYPE_ADDRESS,
    TYPE_POI;
}
