/*
 * Holds the five nullable scores that a UbiHistogramItem pairs with its bucket, read by Gson from
 * JSON keys of the same names.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UbiHistogramData(
    @SerializedName("drivingStyleScore")
    var drivingStyleScore: Int?,

    @SerializedName("accelerationScore")
    var accelerationScore: Int?,

    @SerializedName("brakingScore")
    var brakingScore: Int?,

    @SerializedName("corneringScore")
    var corneringScore: Int?,

    @SerializedName("speedingScore")
    var speedingScore: Int?
)
