/*
 * Serializes a UUID, VIN and source under capitalised JSON keys that differ from the property
 * names.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class ConsentDataElementRequest(
    @SerializedName("UUID")
    val uuid: String,
    @SerializedName("VIN")
    val vin: String,
    @SerializedName("Source")
    val source: String
)
