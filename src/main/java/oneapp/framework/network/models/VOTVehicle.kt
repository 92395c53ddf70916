/*
 * Gson model grouping four optional sections of a vehicle record, each read from its annotated
 * JSON key and left null when absent.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class VOTVehicle(
    @SerializedName("orderDetails")
    var orderDetails: OrderDetails? = null,

    @SerializedName("preprocessed")
    var preprocessed: Preprocessed? = null,

    @SerializedName("currentStatus")
    var currentStatus: CurrentStatus? = null,

    @SerializedName("dealerDetails")
    var dealerDetails: DealerDetails? = null
)
