/*
 * Gson-mapped request body with one optional float charging power.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class PrivorioSettingsChargingPowerRequest(
    @SerializedName("chargingPower")
    val chargingPower: Float? = null
)
