/*
 * Request body for updating and verifying a profile; Gson takes the top-level key "customer" from
 * the property name.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UpdateAndVerifyProfileDataRequest(val customer: Customer) {
    /**
     * guid is the only non-nullable field. objectId must be passed but may be null, while emails,
     * phone numbers and the code default to null.
     */
    data class Customer(
        @SerializedName("objectId")
        val objectId: String?,
        @SerializedName("guid")
        val guid: String,
        @SerializedName("emails")
        val emails: List<UserPayload.User.Email>? = null,
        @SerializedName("phoneNumbers")
        val phoneNumbers: List<UserPayload.User.PhoneNumber>? = null,
        @SerializedName("verificationCode")
        val verificationCode: String? = null
    )
}
