/*
 * Exposes an observable bundle-description item for a bound view to read.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter

import androidx.databinding.ObservableField

interface BundleDescriptionHandler {

    val item: ObservableField<SubscriptionServiceDetailsItem.BundleDescription>

}
