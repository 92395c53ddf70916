/*
 * Holds one dealer record read from JSON by Gson, with each property bound to its JSON key through
 * @SerializedName. Every scalar field is nullable and defaults to null, so any key missing from
 * the payload simply stays null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. webUrls defaults to an empty list rather than null, though its elements may still
 * be null. Distance is kept as a Float next to a separate distanceUnit string.
 */
data class DealerItemResponse(
    @SerializedName("address")
    val address: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("dealerCode")
    val dealerCode: String? = null,

    @SerializedName("dealerName")
    val dealerName: String? = null,

    @SerializedName("dealerType")
    val dealerType: String? = null,

    @SerializedName("dealerUrl")
    val dealerUrl: String? = null,

    @SerializedName("distance")
    val distance: Float? = null,

    @SerializedName("distanceUnit")
    val distanceUnit: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("proximityMiles")
    val proximityMiles: Double? = null,

    @SerializedName("regionCode")
    val regionCode: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("statusMessage")
    val statusMessage: String? = null,

    @SerializedName("tdaCode")
    val tdaCode: String? = null,

    @SerializedName("webUrls")
    val webUrls: List<String?> = listOf(),

    @SerializedName("zip")
    val zip: String? = null,

    @SerializedName("status")
    val status: String? = null,
)
