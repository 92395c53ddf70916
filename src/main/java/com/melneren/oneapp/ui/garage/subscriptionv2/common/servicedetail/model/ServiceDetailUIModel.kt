/*
 * Holds a service product's display data and components, parcelable as one unit.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import oneapp.domain.dto.subscriptions.SubscriptionActivationType

@Parcelize
data class ServiceDetailUIModel(
    val productName: String,
    val productDescription: String,
    val productImageUrl: String?,
    val subscriptionActivationType: SubscriptionActivationType,
    val isSubscriptionActive: Boolean,
    val expirationDate: String?,
    val productCode: String?,
    val subscriptionIds: List<String>,
    val childProducts: List<String>,
    val parentProducts: List<String>,
    var termsTime: Int,
    val components: List<ServiceComponentUIModel>,
    val category: String,
    val assetsBaseUrl: String
) : Parcelable {

    /**
     * Parcelable as well, so the components list can be parcelled with its parent.
     */
    @Parcelize
    data class ServiceComponentUIModel(
        val productCode: String,
        val productName: String
    ) : Parcelable
}
