/*
 * Models a payment-page metadata response as an ABaseCommandResponse typed on the nested Payload.
 * Gson maps each Payload field from the JSON key named in its annotation. Every field is a
 * nullable String that defaults to null, so a missing key leaves null in that field.
 */
package oneapp.framework.network.models.payments

import com.google.gson.annotations.SerializedName

import oneapp.framework.network.models.base.ABaseCommandResponse

/**
 * Adds no members of its own, so only the Payload type argument and its fields define this
 * response.
 */
class IFrameMetadataResponse : ABaseCommandResponse<IFrameMetadataResponse.Payload>() {

    /**
     * Response payload.
     */
    data class Payload(
        @SerializedName("country")
        val country: String? = null,

        @SerializedName("currencyCode")
        val currencyCode: String? = null,

        @SerializedName("key")
        val key: String? = null,

        @SerializedName("language")
        val language: String? = null,

        @SerializedName("locale")
        val locale: String? = null,

        @SerializedName("method")
        val method: String? = null,

        @SerializedName("pageId")
        val pageId: String? = null,

        @SerializedName("paymentGateway")
        val paymentGateway: String? = null,

        @SerializedName("privacyLink")
        val privacyLink: String? = null,

        @SerializedName("signature")
        val signature: String? = null,

        @SerializedName("tenantId")
        val tenantId: String? = null,

        @SerializedName("token")
        val token: String? = null,

        @SerializedName("toyotaPayAccountId")
        val toyotaPayAccountId: String? = null,

        @SerializedName("uri")
        val uri: String? = null,
    )

}
