/*
 * Row view model for one destination search result. It inflates the item layout and sets itself as
 * the binding's viewModel. It keeps the last bound item and fills the title with the item's name.
 * Payload updates rebind fully, so every update path ends in bind. A click sends the kept item,
 * wrapped in a RowItem, through actionCallback.
 */
package com.melneren.oneapp.ui.searchlocation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemSearchDestinationBinding
import destination.DestinationItemWrapper
import destination.DestinationViewModel
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds
import app.rowlist.RowItem

//region Destination ViewModel
class SearchDestinationItemVM : DestinationViewModel,
    BaseRecyclerViewModelWithPayload<DestinationItemWrapper, SearchDestinationAdapter.Payload, ViewDataBinding>()
{
    //region Overrides
    override val layoutId: Int = LayoutIds.item_search_destination
    //endregion

    //region Properties
    private val titleField: ObservableFieldKt<String> = ObservableFieldKt()
    private val subtitleField: ObservableFieldKt<String> = ObservableFieldKt()
    /**
     * Null until the first bind. onClick checks it, so clicks before that do nothing.
     */
    private var item: DestinationItemWrapper? = null
    /**
     * Rows start with an arrow as the trailing item.
     */
    override val trailingItemType = ObservableFieldKt<OABaseListButton.TrailingItemType>(OABaseListButton.TrailingItemType.ARROW)
    override val badgeCount = ObservableInt()
    //endregion

    //region Lifecycle
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToParent is false, so the returned root can be attached by the RecyclerView
        // itself.
        val mapper = DataBindingUtil.inflate<ItemSearchDestinationBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false)
        // Layout expressions read title and description from this object.
        mapper.setViewModel(this)
        return mapper
    }
    //endregion

    //region Override
    override fun bind(data: DestinationItemWrapper) {
        // Kept so onClick can report the row's current item.
        item = data

        // title returns titleField, so this updates the observed field the layout is bound to.
        title.set(data.item.details.name)
    }

    /**
     * Any payload leads to a full bind. Returning true tells the adapter the row needs no further
     * work.
     */
    override fun shouldUpdate(data: DestinationItemWrapper, payload: SearchDestinationAdapter.Payload): Boolean {
        bind(data)
        return true
    }

    override fun onClick() {
        // The holder position is read at click time, so it matches the row's current place in the
        // list.
        // Nothing is sent before the first bind.
        safeLet(actionCallback, holder) { action, holder ->
            item?.let { action.bind(RowItem(holder.getSize(), it, null)) }
        }
    }

    /**
     * Each read gives the same titleField instance, so a binding always observes one field.
     */
    override val title: ObservableFieldKt<String>
        get() = titleField

    override val description: ObservableFieldKt<String>
        get() = subtitleField
    //endregion
}
//endregion
