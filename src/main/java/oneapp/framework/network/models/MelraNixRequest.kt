/*
 * Gson request body that carries a required whole-number mileage and its unit string.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class MelraNixRequest(
    @SerializedName("mileage")
    val mileage: Int,
    @SerializedName("unit")
    val unit: String
)
