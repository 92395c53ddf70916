/*
 * Gson model of a dealer's contact details, with every field null by default.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys address1 and address2 map to addressFirst and addressSecond.
 */
data class DealerDetails(
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("address1")
    var addressFirst: String? = null,
    @SerializedName("address2")
    var addressSecond: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null
    )
