/*
 * Gson model of an additional vehicle association info response: an optional payload with two
 * nullable flags, and an optional status holding messages. Every property defaults to null, so
 * keys missing from the JSON read as null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class AdditionalVehicleAssociationInfoResponse(
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("status")
    val status: Status? = null
) {
    data class Payload(
        @SerializedName("qrCodeScan")
        val qrCodeScan: Boolean? = null,
        @SerializedName("remoteUser")
        val remoteUser: Boolean? = null
    )

    data class Status(
        @SerializedName("messages")
        val messages: List<Message?>? = null
    ) {
        data class Message(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("detailedDescription")
            val detailedDescription: String? = null,
            @SerializedName("responseCode")
            val responseCode: String? = null
        )
    }

}
