/*
 * Exposes an observable component item and a callback for its action click.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter

import androidx.databinding.ObservableField

interface ComponentHandler {

    val item: ObservableField<SubscriptionServiceDetailsItem.Component>

    fun onActionClick()
}
