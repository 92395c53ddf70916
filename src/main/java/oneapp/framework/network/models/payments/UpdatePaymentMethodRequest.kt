/*
 * Request body with a nullable defaultPaymentMethod flag that defaults to null.
 */
package oneapp.framework.network.models.payments

import com.google.gson.annotations.SerializedName

data class UpdatePaymentMethodRequest(
    @SerializedName("defaultPaymentMethod") val defaultPaymentMethod: Boolean? = null
)
