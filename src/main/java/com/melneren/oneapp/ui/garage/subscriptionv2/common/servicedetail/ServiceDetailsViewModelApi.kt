/*
 * Declares the contract a subscription service-detail screen binds to: observable adapter,
 * expiration text, button label and action visibility, plus a one-shot event stream. The screen
 * calls setup with its adapter, the service data, a VIN and the activation type, then routes
 * main-button taps to onActionClick; relatedProducts picks which linked product list a description
 * shows.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import app.result.DataAdapter

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel

import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface ServiceDetailsViewModelApi {
    val adapter: ObservableField<DataAdapter<SubscriptionServiceDetailsItem>>
    val expirationText: ObservableFieldKt<String>
    val buttonTextRes: ObservableFieldKt<Int>
    val actionVisible: ObservableBoolean
    val event: SingleLiveEvent<SubscriptionServiceDetailsVM.SubscriptionServiceDetailsEvent>
    fun setup(
        adapter: DataAdapter<SubscriptionServiceDetailsItem>,
        data: ServiceDetailUIModel,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType
    )

    fun onActionClick()
    fun relatedProducts(data: ServiceDetailUIModel) : List<String>
}
