/*
 * Gson model of a named place, with an address, a type code, a source, external identifiers, and
 * separate location and routing coordinate pairs.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field except externalIds defaults to null, so Kotlin callers must pass externalIds.
 */
data class LocationPayload(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("locationType")
    val locationType: Int? = null,
    @SerializedName("location")
    val location: CoordinatesPayload? = null,
    @SerializedName("routing")
    val routing: CoordinatesPayload? = null,
    @SerializedName("formattedAddress")
    val formattedAddress: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("externalIds")
    val externalIds: ExternalIdsPayload
)
