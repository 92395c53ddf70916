package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import androidx.databinding.ObservableField

/**
 * Defines actions and bindings for a subscription header in the RecyclerView.
 */
interface SubscriptionHeaderActions {
    /**
     * Checkbox changes carry the new state. onManageClick handles the separate button.
     */
    val item: ObservableField<EnableTrialItem.Header>
    val onCheckedChanged: (Boolean) -> Unit
    fun onManageClick()
}
