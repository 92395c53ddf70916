/*
 * Year and month keys for a histogram bucket, both nullable and reassignable.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UbiHistogramBucket(
    @SerializedName("year") var year: Int?,
    @SerializedName("month") var month: Int?
)
