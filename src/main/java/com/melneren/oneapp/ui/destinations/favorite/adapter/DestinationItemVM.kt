/*
 * Fills one destination row from a DestinationItemWrapper. bind writes observable title,
 * description, icon and trailing-button fields, which the inflated ItemDestinationBinding reads
 * because inflateLayout passes it this view model through setViewModel. Payload updates take the
 * same path as a full bind, and a click sends the last bound item to the action callback. bind
 * must run before clicks or hasPayload mean anything.
 */
package com.melneren.oneapp.ui.destinations.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.res.DrawableIds
import app.resources.LayoutIds
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import app.strings.StringResolver
import app.resources3.StringResourceIds
import com.melneren.oneapp.databinding.ItemDestinationBinding
import destination.DestinationItemWrapper
import destination.DestinationViewModel
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.safeLet

class DestinationItemVM(private val stringProvider: StringResolver) : DestinationItemBaseVM(), DestinationViewModel {
    override val layoutId = LayoutIds.item_destination

    override val title = ObservableFieldKt<String>()
    override val description = ObservableFieldKt<String>()
    /**
     * Despite its name, bind stores a drawable id here, not a count.
     */
    override val badgeCount = ObservableInt()
    override val trailingItemType = ObservableFieldKt<OABaseListButton.TrailingItemType>(OABaseListButton.TrailingItemType.ARROW)

    var item: DestinationItemWrapper? = null
    /**
     * Holds the bound details id, so hasPayload is true only after a bind whose id is non-null.
     */
    override var payload: Any? = null

    override fun shouldUpdate(
        data: DestinationItemWrapper,
        payload: DestinationsAdapter.Payload2
    ): Boolean {
        // The payload is ignored: every update is a full rebind, and returning true marks it
        // handled.
        bind(data)
        return true
    }

    override fun bind(data: DestinationItemWrapper) {
        item = data
        payload = data.item.details.id
        // WORK and HOME rows show a localized label; any other type shows its own name passed
        // through orEmpty.
        description.set(
            when (data.item.details.locationType) {
                AlbeLioType.WORK -> stringProvider.getLabel(StringResourceIds.albelio_work)
                AlbeLioType.HOME -> stringProvider.getLabel(StringResourceIds.albelio_home)
                else -> data.item.details.name.orEmpty()
            }
        )
        title.set(data.item.details.formattedAddress)
        // RECENT and FAVORITE get their own icons here although they share the name-based
        // description above; unlisted types fall back to the pin icon.
        badgeCount.set(
            when (data.item.details.locationType) {
                AlbeLioType.WORK -> DrawableIds.oa_ic_work_dashboard
                AlbeLioType.HOME -> DrawableIds.oa_ic_home_dashboard
                AlbeLioType.RECENT -> DrawableIds.oa_ic_clock
                AlbeLioType.FAVORITE -> DrawableIds.oa_ic_favorites_dashboard
                else -> DrawableIds.oa_ic_pin
            }
        )
        // A processing destination shows a spinner instead of the arrow, so processing=true yields
        // SPINNER and false yields ARROW.
        trailingItemType.set(
            if (data.item.details.processing) OABaseListButton.TrailingItemType.SPINNER
            else OABaseListButton.TrailingItemType.ARROW
        )
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding: ItemDestinationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        binding.setViewModel(this)
        return binding
    }

    override fun onClick() {
        safeLet(actionCallback, holder) { action, holder -> emitClick(action, holder) }
    }

    override val hasPayload: Boolean
        get() = payload != null

    private fun emitClick(action: RowBinder<in DestinationItemWrapper>, holder: ItemCounter) {
        // Sends the last bound item; nothing is sent before bindItem has run.
        item?.let { action.bind(RowItem(holder.getSize(), it, null)) }
    }
}
