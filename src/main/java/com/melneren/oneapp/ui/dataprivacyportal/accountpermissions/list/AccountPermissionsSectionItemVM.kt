/*
 * Binds a section label row. bind stores the wrapper and copies a SectionItem's label resource id
 * into an observable int. inflateLayout creates the data binding and attaches this view model to
 * it. shouldUpdate rebinds only for payloads of the section kind.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list

import accountpermissions.AccountPermissionsItemWrapper
import accountpermissions.CategoryKeys
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemAccountPermissionsSectionLabelBinding

class AccountPermissionsSectionItemVM :
    AccountPermissionsBaseVM(),
    CategoryKeys {

    override val layoutId: Int = LayoutIds.item_account_permissions_section_label

    private val label = ObservableInt()
    lateinit var binding: ItemAccountPermissionsSectionLabelBinding

    fun getLabel(): ObservableInt = label

    override fun bind(data: AccountPermissionsItemWrapper) {
        super.bind(data)
        // Wrappers holding any other item kind keep the previous label.
        val item = data.item as? AccountPermissionsItem.SectionItem ?: return
        getLabel().set(item.labelResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding
    }

    /**
     * A null payload type or a non-section type returns false without rebinding; a SectionItem
     * payload rebinds with the new data and returns true.
     */
    override fun shouldUpdate(data: AccountPermissionsItemWrapper, payload: AccountPermissionsAdapter.Payload) = payload.type?.let {
        if (it is AccountPermissionsItem.SectionItem) {
            bind(data)
            true
        } else {
            false
        }
    } ?: false
}
