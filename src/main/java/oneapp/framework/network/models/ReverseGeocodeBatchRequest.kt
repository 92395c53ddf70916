/*
 * Parameters for a batch reverse geocode lookup around one coordinate, serialized by Gson with the
 * JSON keys shown.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * The lng and lat properties map to the JSON keys longitude and latitude; every field is nullable
 * with a null default.
 */
data class ReverseGeocodeBatchRequest(
     @SerializedName("longitude")
     val lng: Double? = null,

     @SerializedName("latitude")
     val lat: Double? = null,

     @SerializedName("limit")
     val limit: Int? = null,

     @SerializedName("proximity")
     val proximity: String? = null,

     @SerializedName("types")
     val types: String? = null,

     @SerializedName("language")
     val language: String? = null
)
