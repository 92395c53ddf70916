/*
 * Request body that Gson serializes with the JSON keys vin and brand.
 */
package oneapp.framework.network.models.evreza

import com.google.gson.annotations.SerializedName

data class DKSelfRegisterRequest(
    @SerializedName("vin") val vin: String,
    @SerializedName("brand") val brand: String
)
