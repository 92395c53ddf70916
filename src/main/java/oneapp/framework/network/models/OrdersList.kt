/*
 * Wraps the orders list, which defaults to an empty list when the key is absent.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class OrdersList(
    @SerializedName("ordersList")
    val ordersList:List<VOTVehicle>? = emptyList()
)
