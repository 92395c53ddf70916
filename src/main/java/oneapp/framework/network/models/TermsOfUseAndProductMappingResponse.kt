/*
 * Reads a top-level JSON array in which each element pairs a product code with that product's list
 * of consent entries.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson fill this type straight from a root JSON array, with no wrapping
 * object needed.
 */
class TermsOfUseAndProductMappingResponse : ArrayList<TermsOfUseAndProductMappingResponse.ProductConsent>() {

    data class ProductConsent(
        @SerializedName("consents") val consents: List<Consent>? = null,
        @SerializedName("productCode") val productCode: String? = null
    ) {
        /**
         * Each consent carries its category, channel and id, and any of them can be null.
         */
        data class Consent(
            @SerializedName("category") val category: String? = null,
            @SerializedName("channel") val channel: String? = null,
            @SerializedName("consentId") val consentId: String? = null
        )
    }
}
