/*
 * Two optional external identifiers, read from JSON keys dcs and h2l.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ExternalIdsPayload(
    @SerializedName(value = "dcs")
    val dcs: String? = null,
    @SerializedName(value = "h2l")
    val h2l: String? = null
)
