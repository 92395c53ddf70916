package com.melneren.oneapp.ui.briroro.ui.turnon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import app.rowlist.RowItem
import briroro.BriroRoItemWrapper
import briroro.IconTitleItem
import climate.getIconRes
import climate.getLabelRes
import com.melneren.oneapp.databinding.ItemBriroRoToggleBinding
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import oneapp.utilsnative.extensions.safeLet

/**
 * One climate parameter switch of the climate start screen.
 */
class BriroRoToggleItemVM : RecyclerUIViewModel<BriroRoItemWrapper>(), IconTitleItem {

    override val icon: ObservableInt = ObservableInt()

    override val title: ObservableInt = ObservableInt()

    override val isEnabled: ObservableBoolean = ObservableBoolean()

    override val layoutId: Int = LayoutIds.item_full_climate_toggle

    private var wrapper: BriroRoItemWrapper? = null

    override fun bind(data: BriroRoItemWrapper) {
        wrapper = data
        val item = data.item as? TurnOnItem.ToggleItem ?: return
        // A null label or icon leaves the previous value in place, which is 0 on a new instance.
        item.param.getLabelRes()?.let { title.set(it) }
        item.category.getIconRes(item.param)?.let { icon.set(it) }
        isEnabled.set(item.checked)
    }

    /**
     * The switch shows the new state at once; the screen flips the matching parameter in its own
     * settings copy when it receives the row with ITEM_TAG.
     */
    override fun onClick() {
        isEnabled.set(!isEnabled.get())
        // Before the first bind there is no row to report.
        val data = wrapper ?: return
        safeLet(actionCallback, holder) { action, ctr ->
            action.bind(
                RowItem(
                    position = ctr.getSize(),
                    item = data,
                    tag = ITEM_TAG
                )
            )
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemBriroRoToggleBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            setViewModel(this@BriroRoToggleItemVM)
        }

    private companion object {
        /**
         * The tag BriroRoTurnOnVM checks before it flips a parameter.
         */
        const val ITEM_TAG = "toggle"
    }
}
