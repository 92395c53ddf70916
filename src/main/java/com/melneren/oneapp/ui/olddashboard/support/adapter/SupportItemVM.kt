/*
 * Drives a single support row. inflateLayout inflates the item layout through data binding, with
 * this view model as its variable. bind copies the item type's title and icon resource ids into
 * observable ints that the layout reads. onSelected reports the row through the action callback.
 */
package com.melneren.oneapp.ui.olddashboard.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemSupportBinding
import items.SupportItem
import support.SupportItemContract
import app.resources.LayoutIds
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utilsnative.extensions.letBoth
import app.rowlist.RowItem

/**
 * View model for support items.
 */
class SupportItemVM : BaseRecyclerViewModelWithPayload<SupportItem, SupportAdapter.SupportPayload, ViewDataBinding>(), SupportItemContract {

    override val title = ObservableInt()
    override val icon = ObservableInt()
    private val layoutResId = LayoutIds.item_support
    /**
     * Both lateinit fields are assigned only in bind, so onSelected before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: SupportItemType
    private lateinit var item: SupportItem

    override val layoutId: Int = layoutResId

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemSupportBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply { setViewModel(this@SupportItemVM) }

    /**
     * Each payload is handled by a full bind and reported as applied, so SupportAdapter never
     * falls back to bindItem for this holder.
     */
    override fun shouldUpdate(data: SupportItem, payload: SupportAdapter.SupportPayload): Boolean {
        bind(data)
        return true
    }

    override fun bind(data: SupportItem) {
        title.set(data.type.titleResId)
        icon.set(data.type.iconResId)
        type = data.type
        item = data
    }

    // Sends a click on this row, carrying the holder's position and the item type.
    override fun onSelected() {
        letBoth(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), item, type))
        }
    }
}
