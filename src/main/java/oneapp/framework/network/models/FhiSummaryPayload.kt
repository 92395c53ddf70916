/*
 * Summary figures held as nullable doubles, so an absent or null JSON value stays null rather than
 * zero.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class FhiSummaryPayload(
    @SerializedName(value = "savingsPercentage")
    var savingsPercentage: Double?,
    @SerializedName(value = "evDistance")
    var evDistance: Double?,
    @SerializedName(value = "evUsage")
    var evUsage: Double?
)
