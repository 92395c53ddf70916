/*
 * Request body with four nullable strings, each of which Gson sends under the JSON key that
 * matches its property name.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class SetSelriVexRequest(
    @SerializedName("dlrCode")
    val dlrCode: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("vin")
    val vin: String?,
    @SerializedName("brandCode")
    val brandCode: String?,
)
