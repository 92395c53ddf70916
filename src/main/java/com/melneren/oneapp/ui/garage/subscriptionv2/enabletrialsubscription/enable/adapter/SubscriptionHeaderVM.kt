package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemSubscriptionHeaderBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.ManageSubscriptionVM
import managesubscription.ManageSubscriptionItemWrapper

/**
 * ViewModel displaying a subscription header inside a RecyclerView list.
 */
class SubscriptionHeaderVM : BaseManageSubscriptionVM(), SubscriptionHeaderActions {

    /**
     * Represents the header data item used for binding the view.
     */
    private val headerItem = ObservableField<EnableTrialItem.Header>()

    /**
     * Holds the layout resource ID associated with the subscription header view item.
     */
    override val layoutId: Int
        get() = LayoutIds.item_subscription_header

    /**
     * Creates and inflates the layout for a subscription header item in the RecyclerView.
     *
     * @param parent The [ViewGroup] into which the new View will be added after it is bound.
     * @param layoutId The layout resource ID for the subscription header item view.
     * @return The [ViewDataBinding] instance associated with the inflated layout.
     */
    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemSubscriptionHeaderBinding>(
            /** inflater = */ LayoutInflater.from(parent.context),
            /** layoutId = */ layoutId,
            /** parent   = */ parent,
            /** attachToParent = */ false
        ).also { binding -> binding.setItem(this) }

    /**
     * Binds the subscription header item data to this ViewModel.
     *
     * @param item Wrapper containing the header item data.
     */
    override fun bind(item: ManageSubscriptionItemWrapper) {
        wrapper = item
        // This cast throws ClassCastException unless the wrapped item is a
        // EnableTrialItem.Header. Only header rows may be routed to this view model.
        headerItem.set(item.item as EnableTrialItem.Header)
    }

    /**
     * Observable header item used in the data binding layer.
     */
    override val item: ObservableField<EnableTrialItem.Header>
        get() = headerItem

    /**
     * Listener invoked when the header checkbox selection state changes.
     */
    override val onCheckedChanged: (Boolean) -> Unit = { checked ->
        triggerAction(ManageSubscriptionVM.ListAction.SubscriptionHeaderSelectAllCheckedChanged(checked))
    }

    // ---------- Callbacks ----------

    /**
     * Callback triggered when the manage button is clicked.
     */
    override fun onManageClick() {
        // This reports SelectAllClicked with no checked state. Checkbox changes go through
        // onCheckedChanged, which carries the new value.
        triggerAction(ManageSubscriptionVM.ListAction.SelectAllClick)
    }
}
