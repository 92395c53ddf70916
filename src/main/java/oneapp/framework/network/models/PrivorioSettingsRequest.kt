/*
 * Gson-mapped request body with one optional boolean under the key "open".
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class PrivorioSettingsRequest(
    @SerializedName("open")
    val open: Boolean? = null
)
