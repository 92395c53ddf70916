/*
 * Holds the payload of a UbiResponse: contract identifiers, the from/to range and interval as
 * strings, and the score summary.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * calendarInterval is a val, unlike the other fields, so it cannot be reassigned.
 */
data class UbiPayload(
    @SerializedName("contractId")
    var contractId: String?,

    @SerializedName("from")
    var from: String?,

    @SerializedName("to")
    var to: String?,

    @SerializedName("contractType")
    var contractType: String?,

    @SerializedName("calendarInterval")
    val calendarInterval: String?,

    @SerializedName("summary")
    var summary: UbiSummaryPayload?
)
