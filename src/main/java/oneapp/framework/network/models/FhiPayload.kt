/*
 * Mutable Gson model with a contract id, from and to strings, a contract type and a nested
 * summary. Every field is nullable.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class FhiPayload(
    @SerializedName(value = "contractId")
    var contractId: String?,
    @SerializedName(value = "from")
    var from: String?,
    @SerializedName(value = "to")
    var to: String?,
    @SerializedName(value = "contractType")
    var contractType: String?,
    @SerializedName(value = "summary")
    var summary: FhiSummaryPayload?
)
