/*
 * Shared base for the list's row view models that keeps the last bound item wrapper; subclasses
 * overriding bind must call super so wrapper is set before it is read.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list

import accountpermissions.AccountPermissionsItemWrapper
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class AccountPermissionsBaseVM :
    BaseRecyclerViewModelWithPayload<AccountPermissionsItemWrapper, AccountPermissionsAdapter.Payload, ViewDataBinding>() {

    lateinit var wrapper: AccountPermissionsItemWrapper

    @CallSuper
    override fun bind(data: AccountPermissionsItemWrapper) {
        wrapper = data
    }
}
