/*
 * Drives a text row with an optional icon, right text and bottom text, built from a ListItem. bind
 * copies each ListItem field into observables the layout watches and keeps tag and event as plain
 * fields. shouldUpdate reuses bind when a payload carries a ListItem. onClick then reports the row
 * to the action callback, with the stored wrapper and tag.
 */
package oneapp.app.ui.brilelix.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import brilelix.BrileLixItemWrapper
import brilelix.ItemBindings
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemBrileLixListItemBinding
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem

class BrileLixListItemVM : BrileLixItemBaseVM(),
    ItemBindings {

    override val icon = ObservableInt()

    override val text = ObservableFieldKt<String>()

    override val rightText = ObservableFieldKt<String>()

    override val bottomText = ObservableFieldKt<String?>()

    override val clickable = ObservableBoolean()
    override val layoutId: Int = LayoutIds.item_ev_status_list_item

    lateinit var binding: ItemBrileLixListItemBinding

    var tag: String? = null

    var event: EvPhevStatus.NextChargingEvent? = null

    override fun bind(data: BrileLixItemWrapper) {
        super.bind(data)
        // A wrapper holding any other item kind returns here, leaving every observable, tag and
        // event as the previous bind left them.
        val item = data.item as? ItemFactory.ListItem ?: return
        // A null iconResId is stored as 0, the same value a fresh ObservableInt holds.
        icon.set(item.iconResId ?: 0)
        text.set(item.text)
        rightText.set(item.rightText)
        bottomText.set(item.bottomText)
        clickable.set(item.canBeClicked)
        this.tag = item.tag
        event = item.event
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Returns true only after rebinding from data; a payload whose type is any other ItemFactory
     * kind returns false and leaves the row untouched.
     */
    override fun shouldUpdate(data: BrileLixItemWrapper, payload: BrileLixAdapter.Payload): Boolean =
        when (payload?.type) {
            is ItemFactory.ListItem -> {
                bind(data)
                true
            }

            else -> false
        }

    /**
     * Clicks do nothing unless the bound item set canBeClicked, or while holder or
     * actionCallback is null. The tag goes along so the handler can tell rows apart.
     */
    override fun onClick() {
        if (clickable.get()) {
            safeLet(holder, actionCallback) { holder, action ->
                action.bind(RowItem(holder.getSize(), wrapper, tag))
            }
        }
    }
}
