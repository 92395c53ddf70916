/*
 * Gson body carrying a single nullable integer rating; no range is checked here.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

data class UserRatingRequest(
    @SerializedName("rating") val rating: Int? = null
)
