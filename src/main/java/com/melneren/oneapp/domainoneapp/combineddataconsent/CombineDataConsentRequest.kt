package com.melneren.oneapp.domainoneapp.combineddataconsent

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a request for combine data consent.
 *
 * @property products List of [Product] instances for which consent is being requested.
 * @property productCodes Optional list of product codes to specify the products for which consent is being requested.
 * @property flowType Optional flow type of the consent request.
 */
data class CombineDataConsentRequest(
    @SerializedName("products")
    var products: MutableList<Product>?,
    @SerializedName("productCodes")
    var productCodes: List<String>? = null,
    @SerializedName("flowType")
    var flowType: String? = null
)
