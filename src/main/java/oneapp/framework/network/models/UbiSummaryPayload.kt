/*
 * Holds the same five top-level scores that UbiHistogramData carries per bucket, plus the list of
 * those histogram buckets.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * The histogram list can be null as well as empty, so callers check both.
 */
data class UbiSummaryPayload(
    @SerializedName("drivingStyleScore")
    var drivingStyleScore: Int?,

    @SerializedName("accelerationScore")
    var accelerationScore: Int?,

    @SerializedName("brakingScore")
    var brakingScore: Int?,

    @SerializedName("corneringScore")
    var corneringScore: Int?,

    @SerializedName("speedingScore")
    var speedingScore: Int?,

    @SerializedName("histogram")
    var histogram: List<UbiHistogramItem>?
)
