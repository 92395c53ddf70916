/*
 * Gson model for one vehicle order, holding its transmission, engine, model code and name,
 * exterior colour, an image link, a display label and a stopped flag.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Properties are mutable vars, so callers can change a parsed instance in place, and each one
 * defaults to null when its key is missing.
 */
data class OrderDetails(
    @SerializedName(value = "transmission")
    var transmission: String? = null,
    @SerializedName(value = "orderId")
    var orderId: String? = null,
    @SerializedName(value = "engine")
    var engine: String? = null,
    @SerializedName(value = "modelCode")
    var modelCode: String? = null,
    @SerializedName(value = "imageUrl")
    var imageUrl: String? = null,
    @SerializedName(value = "vehicleModel")
    var vehicleModel: String? = null,
    @SerializedName(value = "vehicleExternalColor")
    var vehicleExternalColor: String? = null,
    @SerializedName(value = "orderToBeDisplayed")
    var orderToBeDisplayed: String? = null,
    @SerializedName(value = "stopped")
    var stopped: Boolean? = null
)
