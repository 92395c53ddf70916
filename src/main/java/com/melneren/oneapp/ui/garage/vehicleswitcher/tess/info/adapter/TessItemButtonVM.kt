/*
 * View model for a button row. It inflates its layout with itself as the binding model and copies
 * the item's button text id into badgeCount on bind. On selection, it forwards a RowItem built
 * from the holder's size and the stored wrapper to the action callback.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.garage.tess.TessItemCallbacks
import app.garage.tess.TessItemWrapper
import app.resources.LayoutIds
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemTessButtonBinding
import oneapp.utilsnative.extensions.letBoth

class TessItemButtonVM : TessItemBaseVM(), TessItemCallbacks {

    override val layoutId = LayoutIds.item_tess_button

    /**
     * Does nothing unless both actionCallback and holder are set.
     */
    override fun onSelected() {
        letBoth(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, null))
        }
    }

    /** Button text (string resource) */
    override val badgeCount = ObservableInt()

    override fun bind(data: TessItemWrapper) {
        super.bind(data)

        // Items that are not a ButtonItem leave badgeCount at its previous value, and a null text
        // id becomes 0.
        val item = data.item as? TessListItem.ButtonItem ?: return
        badgeCount.set(item.buttonTextId ?: 0)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemTessButtonBinding>(
            LayoutInflater.from(pParent.context),
            layoutId, pParent, false
        )

        binding.setTessButtonModel(this)

        return binding
    }

    /**
     * Only a payload whose type is 3 rebinds and returns true. Any other type returns false, which
     * makes the adapter bind the row fully.
     */
    override fun shouldUpdate(data: TessItemWrapper, payload: TessInfoAdapter.Payload): Boolean {
        var success = false
        payload?.also {
            when(it.type) {
                3 -> {
                    bind(data)
                    success = true
                } else -> return@also
            }
        }
        return success
    }
}
