/*
 * Builds one reverse-geocode batch request per coordinate, keeping the input order, and flattens
 * the batch reply into strings.
 */
package oneapp.framework.transformations

import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.network.models.ReverseGeocodeBatchRequest
import oneapp.framework.network.models.ReverseGeocodeBatchResponse
import oneapp.utilsnative.extensions.orEmptyList

/**
 * Longitude is passed before latitude, matching the request's constructor order.
 */
fun List<MapLatLng>.toBatchRequests(language: String): List<ReverseGeocodeBatchRequest> =
    map { mapLatLng ->
        ReverseGeocodeBatchRequest(
            mapLatLng.lng,
            mapLatLng.lat,
            5,
            "ip",
            "address",
            language
        )
    }

/**
 * A null batch yields an empty list. Each item is turned into text with toString.
 */
fun ReverseGeocodeBatchResponse.toAddressStrings(): List<String> =
    batch?.map(Any::toString).orEmptyList()
