/*
 * Pairs a histogram bucket with its scores; UbiSummaryPayload holds a list of these.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UbiHistogramItem(
    @SerializedName("bucket")
    var bucket: UbiHistogramBucket?,

    @SerializedName("data")
    var data: UbiHistogramData?
)
