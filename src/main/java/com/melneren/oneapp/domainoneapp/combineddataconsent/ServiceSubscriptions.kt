/*
 * Pairs a title with a nullable list of SubscriptionProduct entries, carried together as one
 * Parcelable.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceSubscriptions(
    var productDetails: MutableList<SubscriptionProduct>? = null,
    var title: String = ""
) : Parcelable
