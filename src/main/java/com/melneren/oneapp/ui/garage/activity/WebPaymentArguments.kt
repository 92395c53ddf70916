/*
 * Carries the launch inputs that WebPaymentContract writes as intent extras for
 * WebPaymentActivity.
 */
package com.melneren.oneapp.ui.garage.activity

import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager.WebPaymentType

data class WebPaymentArguments(
    val type: WebPaymentType,
    val hasPaymentMethods: Boolean,
    val accountId: String?,
    val vehicleBrand: String,
    val vehicleRegion: String,
    val vehicleGeneration: String,
)
