/*
 * Gson maps a point-of-interest search reply into metadata, read from the key _metadata, and a
 * list of Item entries. Every field defaults to null, so keys missing from the JSON stay null.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

import app.geo2.MetadataResponse

/**
 * Both the items list and each element in it are nullable, so callers must check for null at both
 * levels.
 */
data class POISearchResponse(
    @SerializedName("_metadata")
    val metadata: MetadataResponse? = null,
    @SerializedName("items")
    val items: List<Item?>? = null
) {
    /**
     * Each field may be null, including lat and lon and the cluster flag.
     */
    data class Item(
        @SerializedName("availability")
        val availability: Availability? = null,
        @SerializedName("cluster")
        val cluster: Boolean? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("lat")
        val lat: Double? = null,
        @SerializedName("lon")
        val lon: Double? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("status")
        val status: String? = null
    )

    /**
     * current, max and known are all optional.
     */
    data class Availability(
        @SerializedName("current")
        val current: Int? = null,
        @SerializedName("known")
        val known: Boolean? = null,
        @SerializedName("max")
        val max: Int? = null
    )
}
