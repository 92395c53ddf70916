/*
 * Serves as the view model for component rows. It inflates their layout with itself as the
 * binding's viewModel, keeps the bound Component in an observable field and forwards clicks to an
 * action callback. A click wraps the current row in a RowItem whose first value is the holder's
 * size and passes it to that callback's bind.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemSubscriptionServiceDetailsComponentBinding
import app.counter.CountableIdentifiable
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import oneapp.utilsnative.extensions.letBoth
import app.resources.LayoutIds
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem

class SubscriptionServiceDetailsComponentItemVM() :
    RecyclerUIViewModel<SubscriptionServiceDetailsItem>(), ComponentHandler {

    override val layoutId: Int = LayoutIds.item_subscription_service_details_component

    /**
     * This stays null until a Component row is bound, and an action click before then fails on the
     * cast.
     */
    override val item = ObservableField<SubscriptionServiceDetailsItem.Component>()



    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemSubscriptionServiceDetailsComponentBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply { setViewModel(this@SubscriptionServiceDetailsComponentItemVM) }

    /**
     * Rows that are not a Component are ignored, so the field keeps whatever component was bound
     * before.
     */
    override fun bind(data: SubscriptionServiceDetailsItem) = when (data) {
        is SubscriptionServiceDetailsItem.Component -> item.set(data)
        else -> Unit
    }

    override fun onActionClick() {
        // This runs only when both actionCallback and holder are set; otherwise a click does
        // nothing. The bound item must be set, or the cast throws.
        letBoth(actionCallback, holder) { action: RowBinder<in SubscriptionServiceDetailsItem>, holder: ItemCounter ->
            action.bind(RowItem(holder.getSize(), item.get() as SubscriptionServiceDetailsItem, null))
        }
    }

}
