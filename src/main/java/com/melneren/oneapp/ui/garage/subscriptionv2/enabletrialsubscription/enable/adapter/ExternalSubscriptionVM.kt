/*
 * Row view model for the external subscription row: inflateLayout binds the inflated layout to
 * this instance, bind keeps the wrapper and exposes its item through the observable field, and a
 * click reports ExternalSubscriptionClick via triggerAction.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemSubscriptionExternalBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.ManageSubscriptionVM
import managesubscription.ManageSubscriptionItemWrapper
import app.resources.LayoutIds

class ExternalSubscriptionVM : BaseManageSubscriptionVM(), ClickableSubscriptionItem {

    override val item = ObservableField<EnableTrialItem.ExternalSubscriptionItem>()
    override val layoutId = LayoutIds.item_subscription_external

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemSubscriptionExternalBinding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setItem(this)
        return binding
    }

    override fun bind(data: ManageSubscriptionItemWrapper) {
        wrapper = data
        // Unchecked cast: a wrapper holding any other item type throws ClassCastException here.
        item.set(data.item as EnableTrialItem.ExternalSubscriptionItem)
    }

    override fun onClick() {
        // Reads wrapper, so bind must have run before a click.
        triggerAction(ManageSubscriptionVM.ListAction.ExternalSubscriptionClick)
    }
}
