/*
 * Request body pairing a vehicle VIN with its mileage; every field, nested ones included, is
 * nullable and defaults to null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class OSBLinkRequest (
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("mileage") val mileage: Mileage? = null
) {

    data class Mileage (
        @SerializedName("value") val value: Int? = null,
        @SerializedName("unit")  val unit: String? = null
    )
}
