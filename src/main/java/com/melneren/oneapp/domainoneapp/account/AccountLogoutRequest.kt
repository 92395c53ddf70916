package com.melneren.oneapp.domainoneapp.account

import com.google.gson.annotations.SerializedName

/**
 * Logs the device out: its push token and the selected vehicle's VIN.
 */
data class AccountLogoutRequest(
    @SerializedName("deviceToken")
    val deviceToken: String?,
    @SerializedName("vin")
    val vin: String?
)
