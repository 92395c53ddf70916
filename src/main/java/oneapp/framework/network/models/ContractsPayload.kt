/*
 * Wraps the list of contract entries found under the JSON key contracts.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ContractsPayload(
    @SerializedName("contracts") var contracts: List<ContractItem>?
)
