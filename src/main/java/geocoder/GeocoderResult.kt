/*
 * Holds one geocoder hit: its identifiers, name parts and coordinates, optional distance and time
 * estimates, routing points and nested place metadata with photos and parking. The label property
 * and formatAddress turn the raw fields into display strings, and formatAddress falls back to the
 * coordinates when there is no address. fromLatLng builds a result that carries only a point, with
 * every text field set to String.empty and every optional value null. Equality and hashing are
 * written by hand over every constructor property, private ones included. Metadata, ParkingData
 * and ImageInfo follow the same pattern, so nested values compare by content as well.
 */
package geocoder

import androidx.annotation.Px
import app.domain.map.PoiPhoneNumber
import java.util.Locale
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.utilsnative.extensions.comma
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.space

/**
 * I contain geocoder result information.
 *
 * @property id I am the identifier of the result.
 * @property label I am a human-friendly label for the result, made of the name
 * and the admin area when both are present.
 * @property latLng I am the geographic point of the result.
 * @property countryCode I am the result's country code.
 * @property adminArea I am the result's administrative area.
 * @property address I am the result's address.
 */
class GeocoderResult(

    val id: String,

    val name: String,

    val matchingName: String,

    private val descriptionText: String,

    val metadata: Metadata?,

    private val address: String,

    val latLng: MapLatLng,

    private val adminArea: String,

    private val countryCode: String,

    /**
     * Estimated distance in meters.
     */
    val estimatedDistanceInMeters: Double?,

    /**
     * Estimated travel time in minutes.
     */
    val estimatedTimeMinutes: Double?,

    val routing: MapLatLng?,

    val originLatLng: MapLatLng?,
) {

    val label: String?
        get() = when {
            name.isNotBlank() && adminArea.isNotBlank() -> {
                "${name}${String.comma}${String.space}${adminArea}"
            }

            // The order of branches matters: when only one part is present, adminArea is checked
            // before name. When neither is present the label is null, so callers must handle a
            // missing label.
            adminArea.isNotBlank() -> adminArea
            name.isNotBlank() -> name
            else -> null
        }

    /**
     * Formats my [address], defaulting to a formatted string representation of the [latLng],
     * when my [address] is blank.
     *
     * @param locale The locale when I am about to be displayed - i.e.,
     * the user's current locale.
     *
     * @return The formatted address.
     */
    fun formatAddress(locale: Locale = Locale.getDefault()) =
        if (address.isBlank()) {
            // The locale only matters on this branch, where the text comes from latLng's own
            // format call.
            latLng.format(locale)
        } else {
            // A non-blank address is returned exactly as stored, and the locale is ignored.
            address
        }


    /**
     * The private fields are included too, so logs show everything that takes part in equals.
     */
    override fun toString() =
        "GeocoderResult(id=$id, name=$name, matchingName=$matchingName, descriptionText=$descriptionText, metadata=$metadata, address=$address, latLng=$latLng, adminArea=$adminArea, countryCode=$countryCode, estimatedDistanceInMeters=$estimatedDistanceInMeters, estimatedTimeMinutes=$estimatedTimeMinutes, routing=$routing, originLatLng=$originLatLng)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check also smart-casts other, so the private fields of the other result can be read
        // below.
        if (other !is GeocoderResult) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (matchingName != other.matchingName) return false
        if (descriptionText != other.descriptionText) return false
        if (metadata != other.metadata) return false
        if (address != other.address) return false
        if (latLng != other.latLng) return false
        if (adminArea != other.adminArea) return false
        if (countryCode != other.countryCode) return false
        // The cast to Any? makes Kotlin compare the values with Double.equals instead of IEEE
        // comparison. As a result, NaN equals NaN and 0.0 differs from -0.0, which keeps equals
        // consistent with the Double hashCode used below.
        if ((estimatedDistanceInMeters as Any?) != other.estimatedDistanceInMeters) return false
        if ((estimatedTimeMinutes as Any?) != other.estimatedTimeMinutes) return false
        if (routing != other.routing) return false
        if (originLatLng != other.originLatLng) return false

        return true
    }

    /**
     * The classic 31-multiplier accumulation over the same properties, in the same order as
     * equals. A null optional contributes 0, so equal results always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + matchingName.hashCode()
        result = 31 * result + descriptionText.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + adminArea.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + (estimatedDistanceInMeters?.hashCode() ?: 0)
        result = 31 * result + (estimatedTimeMinutes?.hashCode() ?: 0)
        result = 31 * result + (routing?.hashCode() ?: 0)
        result = 31 * result + (originLatLng?.hashCode() ?: 0)
        return result
    }

    /**
     * Extra place details attached to a result. The description and parking are private and appear
     * only in equality, hashing and toString.
     */
    class Metadata(
        val review: POIDetails.Review?,
        val phone: PoiPhoneNumber?,
        val website: String?,
        private val description: String?,
        val primaryPhotos: List<ImageInfo>,
        val otherPhotos: List<ImageInfo>,
        val openHours: POIDetails.OpeningHours?,
        private val parking: ParkingData?,
    ) {
        override fun toString(): String =
            "Metadata(review=$review, phone=$phone, website=$website, description=$description, primaryPhotos=$primaryPhotos, otherPhotos=$otherPhotos, openHours=$openHours, parking=$parking)"

        /**
         * Parking counts for a place, compared and hashed by both numbers.
         */
        class ParkingData(
            private val totalCapacity: Int,
            private val reservedForDisabilities: Int,
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ParkingData) return false

                if (totalCapacity != other.totalCapacity) return false
                if (reservedForDisabilities != other.reservedForDisabilities) return false

                return true
            }

            override fun hashCode(): Int {
                var result = totalCapacity.hashCode()
                result = 31 * result + reservedForDisabilities.hashCode()
                return result
            }

            override fun toString(): String =
                "ParkingData(totalCapacity=$totalCapacity, reservedForDisabilities=$reservedForDisabilities)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Metadata) return false

            if (review != other.review) return false
            if (phone != other.phone) return false
            if (website != other.website) return false
            if (description != other.description) return false
            // The photo lists compare element by element and in order, so this relies on
            // ImageInfo.equals; the same photos in a different order are not equal.
            if (primaryPhotos != other.primaryPhotos) return false
            if (otherPhotos != other.otherPhotos) return false
            if (openHours != other.openHours) return false
            if (parking != other.parking) return false

            return true
        }

        override fun hashCode(): Int {
            // review is nullable, but Kotlin's hashCode on a nullable receiver returns 0 for null,
            // matching the elvis fallbacks on the following lines.
            var result = review.hashCode()
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + (website?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + primaryPhotos.hashCode()
            result = 31 * result + otherPhotos.hashCode()
            result = 31 * result + (openHours?.hashCode() ?: 0)
            result = 31 * result + (parking?.hashCode() ?: 0)
            return result
        }
    }

    class ImageInfo(
        val url: String,
        @Px private val width: Int,
        @Px private val height: Int,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageInfo) return false

            if (url != other.url) return false
            if (width != other.width) return false
            if (height != other.height) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + height.hashCode()
            return result
        }

        override fun toString(): String =
            "ImageInfo(url=$url, width=$width, height=$height)"
    }

    companion object {
        /**
         * Wraps a bare coordinate, for example a tapped map point, as a result. Its label uses the
         * same blank checks on name and adminArea, and formatAddress uses the same blank check on
         * address.
         */
        fun fromLatLng(latLng: MapLatLng): GeocoderResult =
            GeocoderResult(
                id = String.empty,
                name = String.empty,
                latLng = latLng,
                countryCode = String.empty,
                adminArea = String.empty,
                address = String.empty,
                matchingName = String.empty,
                descriptionText = String.empty,
                metadata = null,
                estimatedTimeMinutes = null,
                estimatedDistanceInMeters = null,
                routing = null,
                originLatLng = null,
            )
    }
}
