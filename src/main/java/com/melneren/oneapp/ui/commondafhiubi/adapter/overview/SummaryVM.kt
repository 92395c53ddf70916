/*
 * Binds one summary row of the overview list. bind copies the title resource, value text, icon
 * resource and clickable flag of an OverviewItem.SummaryItem into observable fields. The
 * ItemCommonSummaryBinding created by inflateLayout reads those fields through setViewModel. On a
 * click, the row's holder size, the wrapper and the item's tag go to the action callback's bind.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonSummaryBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth
import app.resources.LayoutIds
import app.rowlist.RowItem

@StabilityInferred(parameters = 0)
class SummaryVM : ItemBaseVM(), ClickableIconItem {

    override val layoutId: Int = LayoutIds.item_common_summary

    override val icon = ObservableInt()

    override val title = ObservableInt()

    override val value = ObservableFieldKt<String>()

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        // If the item is any other type, bind returns here after super.bind, and the fields keep
        // whatever they held before.
        with(data.item as? OverviewItem.SummaryItem ?: return) {
            title.set(titleResId)
            // The label is needed because inside with, a bare value refers to the item's own value
            // property.
            this@SummaryVM.value.set(value)
            icon.set(iconResId)
            visible.set(clickable)
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemCommonSummaryBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply {
            setViewModel(this@SummaryVM)
        }

    /**
     * The payload is ignored: every update rebinds the whole row and reports true.
     */
    override fun shouldUpdate(data: CommonItemWrapper, payload: CommonOverviewAdapter.OverviewPayload): Boolean {
        bind(data)
        return true
    }

    /**
     * Enabled state follows the item's clickable flag, which bind copies into visible.
     */
    override val isEnabled get() = visible

    /**
     * This holds the item's clickable flag and reads false until a summary item is bound.
     */
    private val visible = ObservableBoolean()

    /**
     * The tag passed on is null when the bound item is not a SummaryItem.
     */
    override fun onClick() {
        // Hands the row position, the bound item and the summary tag to the row action
        letBoth(actionCallback, holder) { action, holder ->
            action.bind(
                RowItem(
                    holder.getSize(),
                    wrapper,
                    (wrapper.item as? OverviewItem.SummaryItem)?.tag
                )
            )
        }
    }
}
