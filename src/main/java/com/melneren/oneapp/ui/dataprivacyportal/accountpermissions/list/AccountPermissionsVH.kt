/*
 * Declares the view holder for account permissions rows; it adds no behaviour of its own, passing
 * the binding and a row view model typed to the wrapper and adapter Payload to
 * BindingViewHolderWithPayload.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list

import accountpermissions.AccountPermissionsItemWrapper
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class AccountPermissionsVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<AccountPermissionsItemWrapper, AccountPermissionsAdapter.Payload, out ViewDataBinding>
) : BindingViewHolderWithPayload<AccountPermissionsItemWrapper, AccountPermissionsAdapter.Payload, ViewDataBinding>(binding, viewModel)
