/*
 * Gson model of a user rating; ratedAt is kept as a raw string and is not parsed as a date.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

data class UserRatingResponse(
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("ratedAt") val ratedAt: String? = null
)
