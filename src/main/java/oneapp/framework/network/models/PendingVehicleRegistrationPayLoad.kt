/*
 * Gson payload for a pending vehicle registration, holding a VIN, a numeric status and a guid,
 * each nullable.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class PendingVehicleRegistrationPayLoad(
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("guid")
    val guid: String? = null
)
