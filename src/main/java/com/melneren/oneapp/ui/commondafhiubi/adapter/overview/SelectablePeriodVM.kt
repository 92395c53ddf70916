/*
 * Shows a tappable period row. bind formats the SelectablePeriodItem's date with the injected
 * DateFormatter into text, and onAction reports the tap to the action callback. The RowItem it
 * sends carries the wrapper stored by bind, so onAction relies on bind having run. shouldUpdate
 * rebinds for every payload.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import app.rowlist.RowItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonSelectablePeriodBinding
import app.datetime.DateFormatter
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds

internal class SelectablePeriodVM(
    private val dateTimeManager: DateFormatter
) : ItemBaseVM(), ActionTextHolder {

    override val layoutId: Int = LayoutIds.item_common_selectable_period

    override val text: ObservableFieldKt<String> = ObservableFieldKt()

    /**
     * Sends null as the RowItem's third argument, together with the holder's getSize() value and
     * the current wrapper.
     */
    override fun onAction() {
        // Dispatched only when both the action handler and the view holder are attached
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, null))
        }
    }

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemCommonSelectablePeriodBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setViewModel(this@SelectablePeriodVM)
        }
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        // A non-matching item keeps the previous text.
        if (item !is OverviewItem.SelectablePeriodItem) return

        text.set(item.date.format(dateTimeManager))
    }

    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        bind(data)
        return true
    }
}
