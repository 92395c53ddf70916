/*
 * Shows a label row whose icon comes from a LabelItem's resource id. inflateLayout inflates the
 * layout, keeps the binding and attaches this view model to it. Both bind and shouldUpdate push
 * the item's labelResId into the observable icon that the layout reads.
 */
package oneapp.app.ui.brilelix.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import brilelix.BrileLixItemWrapper
import brilelix.StatusIconHolder
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemBrileLixLabelBinding

class BrileLixLabelItemVM : BrileLixItemBaseVM(), StatusIconHolder {

    lateinit var binding: ItemBrileLixLabelBinding
    override val layoutId: Int = LayoutIds.item_ev_status_label

    override val icon = ObservableInt()
    override fun bind(data: BrileLixItemWrapper) {
        super.bind(data)
        // Any other item kind leaves icon at its last value, though super has already replaced
        // wrapper.
        val item = data.item as? ItemFactory.LabelItem ?: return
        icon.set(item.labelResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    override fun shouldUpdate(data: BrileLixItemWrapper, payload: BrileLixAdapter.Payload): Boolean =
        when (payload?.type) {
            is ItemFactory.LabelItem -> {
                bind(data)
                true
            }

            else -> false
        }
}
