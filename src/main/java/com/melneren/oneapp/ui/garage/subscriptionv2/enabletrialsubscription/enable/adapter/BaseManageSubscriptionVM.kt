/*
 * Base for the subscription row view models: subclasses store their row's wrapper, and
 * triggerAction sends a RowItem of holder size, wrapper and tag to the action callback.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import androidx.databinding.ViewDataBinding
import managesubscription.ManageSubscriptionItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utilsnative.extensions.letBoth
import app.rowlist.RowItem

abstract class BaseManageSubscriptionVM : BaseRecyclerViewModelWithPayload<ManageSubscriptionItemWrapper, ManageSubscriptionAdapter.ManagePayloadObject, ViewDataBinding>() {

    /**
     * Reading it before bind has set it throws UninitializedPropertyAccessException.
     */
    lateinit var wrapper: ManageSubscriptionItemWrapper

    protected fun triggerAction(tag: Any?) {
        letBoth(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, tag))
        }
    }
}
