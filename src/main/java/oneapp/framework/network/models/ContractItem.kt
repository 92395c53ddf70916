/*
 * Gson model of one contract entry, mapping each JSON key onto a same-named nullable, mutable
 * string property.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, so dates stay unparsed text and missing keys become null.
 */
data class ContractItem(
    @SerializedName("contractId") var contractId: String?,
    @SerializedName("vin") var vin: String?,
    @SerializedName("startDate") var startDate: String?,
    @SerializedName("endDate") var endDate: String?,
    @SerializedName("provider") var provider: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("brand") var brand: String?,
    @SerializedName("partNumber") var partNumber: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("countryCode") var countryCode: String?
)
