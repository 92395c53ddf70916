/*
 * Shows a period row whose text comes from a PeriodItem's periodText. inflateLayout binds this
 * view model into the layout, and bind, also reached from shouldUpdate for any payload, sets the
 * text field that the binding reads.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonPeriodBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import app.resources.LayoutIds

internal class PeriodVM :
    ItemBaseVM(),
    TextValueHolder {

    override val layoutId: Int = LayoutIds.item_common_period

    override val text: ObservableFieldKt<String> = ObservableFieldKt()

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemCommonPeriodBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setItem(this@PeriodVM)
        }
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        // Other item types return here and keep the earlier text.
        if (item !is OverviewItem.PeriodItem) return

        text.set(item.periodText)
    }

    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        // Rebinds unconditionally and returns true, so the payload never narrows what gets
        // refreshed.
        bind(data)
        return true
    }
}
