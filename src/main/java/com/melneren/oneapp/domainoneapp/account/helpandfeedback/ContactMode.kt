/*
 * Lists the two contact channels, each serialized by Gson as its code string.
 */
package com.melneren.oneapp.domainoneapp.account.helpandfeedback

import com.google.gson.annotations.SerializedName

enum class ContactMode(val value: String) {
    @SerializedName("0")
    EMAIL("0"),
    @SerializedName("1")
    PHONE("1")
}
