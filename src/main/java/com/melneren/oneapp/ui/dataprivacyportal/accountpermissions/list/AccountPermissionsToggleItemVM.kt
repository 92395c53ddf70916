/*
 * Binds one toggle row of the account permissions list to observable fields that its data-binding
 * layout reads, and reports taps back as row actions. bind copies a ToggleItem's fields into the
 * observables and stores its wrapper. inflateLayout creates the binding and sets this object as
 * its view model. The toggle and info listeners then send a RowItem, holding a copy of that stored
 * wrapper and a PermissionAction, to actionCallback.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsContract
import accountpermissions.AccountPermissionsItemWrapper
import accountpermissions.AccountPermissionsToggleItemContract
import app.resources.LayoutIds
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemAccountPermissionsToggleBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth

class AccountPermissionsToggleItemVM : AccountPermissionsBaseVM(), AccountPermissionsContract, AccountPermissionsToggleItemContract {

    override val layoutId: Int = LayoutIds.item_account_permissions_toggle
    lateinit var binding: ItemAccountPermissionsToggleBinding

    /**
     * These are the action payloads sent inside a RowItem: Toggle carries the row's new checked
     * state, while InfoAction carries nothing.
     */
    sealed class PermissionAction {
        data class Toggle(val enabled: Boolean) : PermissionAction()
        object InfoAction : PermissionAction()
    }

    override val sectionResId = ObservableFieldKt<Int>()
    override val descriptionResId = ObservableFieldKt<Int>()
    override val labelResId = ObservableFieldKt<Int>()
    override val isChecked = ObservableBoolean()
    override val additionalContent = ObservableFieldKt<SpannableStringBuilder>()

    override fun bind(data: AccountPermissionsItemWrapper) {
        // For any item that is not a ToggleItem, the fields and wrapper keep their previous
        // values, but super.bind still runs with the new data.
        when (val item = data.item) {
            is AccountPermissionsItem.ToggleItem -> {
                this.wrapper = data
                sectionResId.set(item.sectionResId)
                descriptionResId.set(item.descriptionResId)
                labelResId.set(item.labelResId)
                isChecked.set(item.isChecked)
                additionalContent.set(item.additionalContentResId)
            }
            else -> Unit
        }
        super.bind(data)
    }


    /**
     * Inflates without attaching to pParent and keeps the binding in the lateinit field, which
     * must not be read before this call.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        binding = DataBindingUtil.inflate<ItemAccountPermissionsToggleBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding
    }

    // Flips the checked state and reports it as a toggle action for this row
    override fun setToggleListener() {
        // Runs only when letBoth yields both holder and actionCallback. The flip happens before
        // the RowItem is built, so the action carries the new state: tapping a checked row sends
        // Toggle(false).
        letBoth(holder, actionCallback) { holder, action ->
            isChecked.set(isChecked.get().not())
            action.bind(
                RowItem(
                    holder.getSize(),
                    wrapper.copy(),
                    PermissionAction.Toggle(isChecked.get())
                )
            )
        }
    }

    // Reports an info action for this row
    fun setInfoListener() {
        letBoth(holder, actionCallback) { holder, action ->
            action.bind(
                RowItem(
                    holder.getSize(),
                    wrapper.copy(),
                    PermissionAction.InfoAction
                )
            )
        }
    }

    /**
     * Returns true only when the payload's type is a ToggleItem, after rebinding the data. A null
     * payload or any other type returns false without rebinding.
     */
    override fun shouldUpdate(data: AccountPermissionsItemWrapper, payload: AccountPermissionsAdapter.Payload): Boolean {
        return when (payload?.type) {
            is AccountPermissionsItem.ToggleItem -> bind(data).let { true }
            else -> false
        }
    }
}
