/*
 * Request body that pairs a vehicle's vin and its nickName with a guid, and any of the three may
 * be null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class SetVehicleNickNameRequest(
    @SerializedName("vin")
    val vin: String?,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("guid")
    val guid: String?,
)
