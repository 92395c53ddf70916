/*
 * Creates view holders for the account permissions list. The view type picks a row view model,
 * which creates its own binding, and the two are paired in an AccountPermissionsVH. Row view
 * models are resolved from the Koin scope of the component behind the parent view's context.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list

import accountpermissions.AccountPermissionsItemWrapper
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.koin2.getScope
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder

class AccountPermissionsAdapter :
    UniversalAdapter<AccountPermissionsItemWrapper>(null) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UniversalViewHolder<AccountPermissionsItemWrapper> {
        // View type 1 gives a section label row and 2 a toggle row; any other type throws, so
        // items may only report these two types.
        val viewModel: AccountPermissionsBaseVM = when (viewType) {
            1    -> parent.context.getViewModel<AccountPermissionsSectionItemVM>()
            2    -> parent.context.getViewModel<AccountPermissionsToggleItemVM>()

            else -> throw UnsupportedOperationException("missing type")
        }
        val binding: ViewDataBinding = viewModel.createBinding(parent)

        return AccountPermissionsVH(binding, viewModel)
    }

    // Resolves the view model from the scope of the nearest ComponentCallbacks in the context chain
    private inline fun <reified T : Any> Context.getViewModel(): T {
        // Themed and wrapped contexts are unwrapped one level to their base context; if that base
        // is not ComponentCallbacks the cast throws ClassCastException.
        val callbacks: ComponentCallbacks = when (this) {
            is ComponentCallbacks                          -> this
            is ContextThemeWrapper                         -> baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
            is ContextWrapper                              -> baseContext as ComponentCallbacks
            else                                           -> throw TypeCastException(
                "Context ${javaClass} cannot be cast to ComponentCallbacks"
            )
        }
        return getScope(callbacks).get(T::class, null, null)
    }

    /**
     * Names the item kind that changed, so a row rebinds in shouldUpdate only when the payload
     * matches its own kind.
     */
    data class Payload(val type: AccountPermissionsItem)
}
