/*
 * Gson response model with an attempt count, state and subState strings, user, vin and the
 * vehicle's mileage unit; every field is nullable and defaults to null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class MelraNixResponse(
    @SerializedName("attempts")
    val attempts: Int? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("subState")
    val subState: String? = null,
    @SerializedName("vehicleMileageUnit")
    val vehicleMileageUnit: String? = null
)
