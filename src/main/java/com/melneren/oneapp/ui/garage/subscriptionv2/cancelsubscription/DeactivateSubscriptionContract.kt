/*
 * Screen contract for deactivating a subscription: it exposes observable title and description
 * text, takes service details and a VIN in bind, and reacts to confirm.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import oneapp.utils.bases.binding.ObservableFieldKt

interface DeactivateSubscriptionContract {
    fun getTitle(): ObservableFieldKt<String>
    fun getDescription(): ObservableFieldKt<String>
    fun bind(serviceDetailUIModel: ServiceDetailUIModel, vin: String)
    fun onConfirmClicked()
}
