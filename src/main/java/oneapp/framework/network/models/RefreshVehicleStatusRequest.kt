/*
 * Request body for a vehicle status refresh, carrying device id, guid and VIN.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class RefreshVehicleStatusRequest(
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("guid") val guid: String?,
    @SerializedName("vin") val vin: String?
) {
    /**
     * Gson writes this field as "deviceType": "Android" in every request. It is not a constructor
     * parameter, so equals, hashCode, copy and toString leave it out.
     */
    @SerializedName("deviceType")
    private val deviceType = "Android"
}
