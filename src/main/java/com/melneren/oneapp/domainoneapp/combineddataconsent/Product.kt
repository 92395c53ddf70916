/*
 * Holds one product name, read from the JSON key productName, possibly null.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("productName")
    var productName: String?
)
