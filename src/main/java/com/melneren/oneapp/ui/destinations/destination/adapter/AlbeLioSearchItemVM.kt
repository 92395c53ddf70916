/*
 * Backs one destination row: it inflates the data-binding layout with itself as the view model,
 * and bind fills three observable fields from the item. The caption comes from the location's name
 * or a localized label, the text from its address, and the icon from its type. shouldUpdate
 * ignores the payload and always rebinds the whole item. currentItem keeps the last bound wrapper
 * so that onClick can send it to the action callback.
 */
package com.melneren.oneapp.ui.destinations.destination.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemSearchMydestinationBinding
import app.destinations.items.AlbeLioItemWrapper
import app.destinations.items.ItemActions
import app.res.DrawableIds
import app.resources.LayoutIds
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem
import app.resources3.StringResourceIds
import app.strings.StringResolver

/**
 * View model for a destination search item
 */
class AlbeLioSearchItemVM (private val stringProvider: StringResolver) :
    BaseRecyclerViewModelWithPayload<AlbeLioItemWrapper, AlbeLioItemAdapter.Payload, ViewDataBinding>(),
    ItemActions{
    /**
     * Stays null until the first bind, and onClick does nothing while it is null.
     */
    private var currentItem: AlbeLioItemWrapper? = null

    override val layoutId: Int
        get() = LayoutIds.item_search_mydestination

    override fun inflateLayout(pParent: ViewGroup,layoutId: Int): ViewDataBinding {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        val itemBinding   = DataBindingUtil.inflate<ItemSearchMydestinationBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        itemBinding.setViewModel(this)
        return itemBinding
    }

    override fun shouldUpdate(data: AlbeLioItemWrapper, payload: AlbeLioItemAdapter.Payload): Boolean? {
        //the payload is not used, the whole item is rebound.
        bind(data)
        // Returning true means the item is fully bound, so no further rebind is needed.
        return true
    }
    override fun bind(data: AlbeLioItemWrapper){
        currentItem = data
        // WORK and HOME rows show a localized label whatever their name. Other rows show the name,
        // or an empty string when locationDetails or its name is null. For example, a RECENT row
        // named Office shows Office.
        caption.set(
            when (data.item.locationDetails?.locationType) {
                AlbeLioType.WORK -> stringProvider.getLabel(StringResourceIds.albelio_work)
                AlbeLioType.HOME -> stringProvider.getLabel(StringResourceIds.albelio_home)
                else ->  data.item.locationDetails?.name.orEmpty()
            }
        )
        // Set to null when locationDetails is missing.
        text.set(data.item.locationDetails?.formattedAddress)
        // Four types have their own icon, and any other type or missing locationDetails falls back
        // to the pin.
        iconRes.set(
            when (data.item.locationDetails?.locationType) {
                AlbeLioType.WORK -> DrawableIds.oa_ic_work_dashboard
                AlbeLioType.HOME -> DrawableIds.oa_ic_home_dashboard
                AlbeLioType.RECENT -> DrawableIds.oa_ic_clock
                AlbeLioType.FAVORITE -> DrawableIds.oa_ic_favorites_dashboard
                else -> DrawableIds.oa_ic_pin
            }
        )
    }

    /**
     * The click is dropped unless both rowAction and rowHolder are set, and before the first bind.
     * It sends the row index at click time with the last bound item.
     */
    override fun onClick() {
        // The item sent is the whole wrapper from the last bind, not the item shown at the time of
        // the click.
        safeLet(actionCallback, holder) { action, holder ->
            currentItem?.let { action.bind(RowItem(holder.getSize(), it, null)) }
        }
    }

    override val text = ObservableFieldKt<String>()
    override val caption = ObservableFieldKt<String>()
    /**
     * Holds 0 until the first bind sets a drawable id.
     */
    override val iconRes = ObservableInt()

}
