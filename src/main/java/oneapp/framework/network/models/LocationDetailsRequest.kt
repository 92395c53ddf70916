package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/*
 * Request data models
 */
data class LocationDetailsRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("location")
    val location: LocationPayload? = null
)
