/*
 * Immutable autocomplete result whose equality, hashing and text form are written by hand instead
 * of coming from a data class. The private fields secondaryLine, name and address are not visible
 * outside the class, yet they still count toward equality and hashing. Callers read the secondary
 * text through displaySecondaryLine, which falls back to address.
 */
package app.place

import com.mapbox.geojson.BoundingBox
import oneapp.domain.dto.map.MapLatLng

/**
 * Autocomplete prediction result.
 */
class AutocompletePrediction(
    val placeId: String?,
    val primaryLine: String?,
    private val secondaryLine: String?,
    private val name: String? = null,
    val latLng: MapLatLng? = null,
    private val address: String? = null,
    val phoneNumber: String? = null,
    val bbox: BoundingBox? = null,
    val estimatedDistanceInMeters: Double?,
    val estimatedTimeMinutes: Double?,
    val routing: MapLatLng? = null,
    val website: String? = null
) {

    /**
     * Secondary line for displaying, falling back to the address when missing.
     */
    val displaySecondaryLine: String?
        get() = secondaryLine ?: address

    /**
     * Two predictions are equal only when all twelve constructor properties match, including the
     * private ones. Any property added later must be added here and in hashCode, or equal objects
     * could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompletePrediction) return false

        if (placeId != other.placeId) return false
        if (primaryLine != other.primaryLine) return false
        if (secondaryLine != other.secondaryLine) return false
        if (name != other.name) return false
        if (latLng != other.latLng) return false
        if (address != other.address) return false
        if (phoneNumber != other.phoneNumber) return false
        if (bbox != other.bbox) return false
        if (estimatedDistanceInMeters != other.estimatedDistanceInMeters) return false
        if (estimatedTimeMinutes != other.estimatedTimeMinutes) return false
        if (routing != other.routing) return false
        if (website != other.website) return false

        return true
    }

    /**
     * This uses the same twelve properties in the same order. Each step multiplies the running
     * result by 31 and adds the field's hash, with null counting as 0. Because of this, swapping
     * primaryLine and secondaryLine usually changes the result.
     */
    override fun hashCode(): Int {
        var result = placeId?.hashCode() ?: 0
        result = 31 * result + (primaryLine?.hashCode() ?: 0)
        result = 31 * result + (secondaryLine?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (latLng?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (bbox?.hashCode() ?: 0)
        result = 31 * result + (estimatedDistanceInMeters?.hashCode() ?: 0)
        result = 31 * result + (estimatedTimeMinutes?.hashCode() ?: 0)
        result = 31 * result + (routing?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        return result
    }

    /**
     * The output includes the private fields, so name and address appear in logs even though
     * callers cannot read them.
     */
    override fun toString(): String {
        return "AutocompletePrediction(placeId=$placeId, primaryLine=$primaryLine, secondaryLine=$secondaryLine, name=$name, latLng=$latLng, address=$address, phoneNumber=$phoneNumber, bbox=$bbox, estimatedDistanceInMeters=$estimatedDistanceInMeters, estimatedTimeMinutes=$estimatedTimeMinutes, routing=$routing, website=$website)"
    }
}
