/*
 * Holds one status string from the key currentStatus, null by default.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class CurrentStatus(
    @SerializedName("currentStatus")
    var currentStatus: String? = null
)
