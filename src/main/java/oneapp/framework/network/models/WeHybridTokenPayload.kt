/*
 * Gson-mapped payload holding one optional token string.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class WeHybridTokenPayload(
    @SerializedName("token")
    val token: String? = null
)
