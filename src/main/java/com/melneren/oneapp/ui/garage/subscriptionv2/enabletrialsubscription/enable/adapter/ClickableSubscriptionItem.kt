package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import androidx.databinding.ObservableField

/**
 * Defines the contract for a clickable subscription item within the RecyclerView.
 */
interface ClickableSubscriptionItem {
    /**
     * The layout observes this field. onClick handles taps on an external subscription row.
     */
    val item: ObservableField<EnableTrialItem.ExternalSubscriptionItem>
    fun onClick()
}
