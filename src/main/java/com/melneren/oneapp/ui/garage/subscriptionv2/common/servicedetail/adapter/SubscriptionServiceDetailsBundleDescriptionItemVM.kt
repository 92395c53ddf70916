/*
 * Serves as the view model for bundle description rows. It inflates their layout, passes itself to
 * the binding and exposes the bound row through an observable field that the layout reads. The
 * adapter obtains it as a BundleDescriptionHandler, and only BundleDescription rows change its
 * state.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemSubscriptionServiceDetailsBundleDescriptionBinding
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import app.resources.LayoutIds

class SubscriptionServiceDetailsBundleDescriptionItemVM() :
    RecyclerUIViewModel<SubscriptionServiceDetailsItem>(),
    BundleDescriptionHandler {

    override val layoutId: Int = LayoutIds.item_subscription_service_details_bundle_description

    /**
     * This is null until bind first receives a BundleDescription row.
     */
    override val item = ObservableField<SubscriptionServiceDetailsItem.BundleDescription>()

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemSubscriptionServiceDetailsBundleDescriptionBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply {
            // The binding's item variable takes this view model, not the data row, so the layout
            // reaches the row through the item field.
            setItem(this@SubscriptionServiceDetailsBundleDescriptionItemVM)
        }


    /**
     * Other item kinds fall through to Unit and leave the previously bound row in place.
     */
    override fun bind(data: SubscriptionServiceDetailsItem) = when (data) {
        is SubscriptionServiceDetailsItem.BundleDescription -> item.set(data)
        else -> Unit
    }
}
