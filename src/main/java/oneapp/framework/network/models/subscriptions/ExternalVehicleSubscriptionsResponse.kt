/*
 * Gson model for a list of external vehicle subscriptions, supplied as the payload type of
 * ABaseCommandResponse.
 */
package oneapp.framework.network.models.subscriptions

import com.google.gson.annotations.SerializedName

import oneapp.framework.network.models.base.ABaseCommandResponse

import org.joda.time.DateTime

class ExternalVehicleSubscriptionsResponse : ABaseCommandResponse<List<ExternalVehicleSubscriptionsResponse.Payload>>() {

    /**
     * One subscription entry; startDate is a Joda DateTime, so Gson needs a type adapter for that
     * class to read it.
     */
    data class Payload(
        @SerializedName("imageURL") val imageURL: String? = null,
        @SerializedName("productCode") val productCode: String? = null,
        @SerializedName("redirectURL") val redirectURL: String? = null,
        @SerializedName("startDate") val startDate: DateTime? = null,
        @SerializedName("status") val status: String? = null
    )
}
