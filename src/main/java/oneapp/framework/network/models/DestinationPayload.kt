/*
 * Carries a single destination entry, with identifiers, a timestamp string and a nested location,
 * for the destination command responses.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable and default to null, so partial payloads still deserialize.
 */
data class DestinationPayload(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("guid")
    val guid: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null,

    @SerializedName("location")
    val location: LocationPayload? = null,
)
