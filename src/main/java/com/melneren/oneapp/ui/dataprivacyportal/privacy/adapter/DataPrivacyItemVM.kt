/*
 * Backs one data privacy row. It inflates the row layout through data binding and copies the
 * wrapped item's section, description and button resource ids into observable fields that the
 * layout reads. A button tap becomes a RowItem passed to the action callback. bind must run before
 * onButtonClick, because wrapper is lateinit and is set only there.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.privacy2.DataPrivacyBinding
import app.privacy2.DataPrivacyItemWrapper
import app.resources.LayoutIds
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemDataPrivacyBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet

class DataPrivacyItemVM : BaseRecyclerViewModelWithPayload<DataPrivacyItemWrapper,
        DataPrivacyAdapter.DataPrivacyPayloadObject, ViewDataBinding>(), DataPrivacyBinding {

    private val layoutRes: Int = LayoutIds.item_data_privacy
    private lateinit var wrapper: DataPrivacyItemWrapper
    override val layoutId: Int
        get() = layoutRes
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int):
            ViewDataBinding {
        val inflater = LayoutInflater.from(pParent.context)
        // attachToRoot is false because the recycler view attaches item views itself.
        val binding = DataBindingUtil.inflate<ItemDataPrivacyBinding>(
            inflater,
            layoutId,
            pParent,
            false
        )
        // This gives the layout expressions access to the observable fields and to onButtonClick.
        binding.setViewModel(this)
        return binding
    }

    /**
     * Rebinds the whole item whatever the payload's type, then returns true so the caller does no
     * further binding.
     */
    override fun shouldUpdate(
        data: DataPrivacyItemWrapper,
        payload: DataPrivacyAdapter.DataPrivacyPayloadObject
    ): Boolean? {
        bind(data)
        return true
    }

    override fun bind(data: DataPrivacyItemWrapper) {
        wrapper = data
        sectionResId.set(data.item.sectionResId)
        descriptionResId.set(data.item.descriptionResId)
        buttonResId.set(data.item.buttonResId)
    }

    override val sectionResId = ObservableFieldKt<Int?>()
    override val descriptionResId = ObservableFieldKt<Int?>()
    override val buttonResId = ObservableFieldKt<Int?>()
    override fun onButtonClick() {
        // Does nothing unless both actionCallback and holder are set. The RowItem carries the
        // holder's size, the current wrapper and its section id.
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(
                RowItem(
                    holder.getSize(),
                    wrapper,
                    wrapper.item.sectionResId
                )
            )
        }
    }
}
