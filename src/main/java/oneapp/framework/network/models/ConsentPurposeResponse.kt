/*
 * Gson-mapped purpose status for a data subject; every field is nullable and defaults to null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ConsentPurposeResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("domain") val domain: String? = null
)
