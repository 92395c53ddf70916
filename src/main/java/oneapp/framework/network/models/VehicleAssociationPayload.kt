/*
 * Gson model holding one nullable vin, null when the JSON omits it.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class VehicleAssociationPayload(
    @SerializedName("vin")
    var vin: String? = null
)
