package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import androidx.databinding.ObservableField

/**
 * Provides access to a subscription title item in the RecyclerView.
 */
interface SubscriptionTitleItemSource {

    /**
     * Title rows only expose data and have no callbacks.
     */
    val item: ObservableField<EnableTrialItem.Title>

}
