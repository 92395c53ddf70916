/*
 * Holds batch reverse geocode results as untyped Gson JsonObject entries, so each caller must read
 * the fields itself.
 */
package oneapp.framework.network.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ReverseGeocodeBatchResponse(
    @SerializedName("batch")
    val batch: List<JsonObject>? = null
)
