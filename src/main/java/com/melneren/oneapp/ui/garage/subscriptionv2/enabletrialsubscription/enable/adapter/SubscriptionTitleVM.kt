package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemSubscriptionTitleBinding
import managesubscription.ManageSubscriptionItemWrapper

/**
 * ViewModel for the title section in the manage subscriptions flow.
 * Handles the binding and management of title items for subscription lists.
 */
class SubscriptionTitleVM : BaseManageSubscriptionVM(), SubscriptionTitleItemSource {

    /**
     * Observable holding the current title item data.
     */
    private val titleItem = ObservableField<EnableTrialItem.Title>()

    /**
     * Creates and configures the ViewDataBinding for the subscription title item.
     *
     * @param parent The [ViewGroup] into which the new ViewDataBinding will be added.
     * @param layoutId The layout resource ID for the view binding.
     * @return The configured [ViewDataBinding] instance.
     */
    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemSubscriptionTitleBinding>(
            /** inflater = */ LayoutInflater.from(parent.context),
            /** layoutId = */ layoutId,
            /** parent = */ parent,
            /** attachToParent = */ false
        ).also { binding -> binding.setViewModel(this) }

    /**
     * Binds the provided [ManageSubscriptionItemWrapper] data to the title view model.
     *
     * @param item Wrapper containing the title data object.
     */
    override fun bind(item: ManageSubscriptionItemWrapper) {
        // This cast throws ClassCastException unless the wrapped item is a EnableTrialItem.Title.
        // Unlike the other rows, the wrapper is not stored, and this row sends no actions.
        titleItem.set(item.item as EnableTrialItem.Title)
    }

    /**
     * Observable title item for data binding.
     */
    override val item: ObservableField<EnableTrialItem.Title>
        get() = titleItem

    /**
     * Layout resource ID for the title item view.
     */
    override val layoutId: Int
        get() = LayoutIds.item_subscription_title

}
