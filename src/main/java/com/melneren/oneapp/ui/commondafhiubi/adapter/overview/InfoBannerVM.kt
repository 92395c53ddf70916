/*
 * Shows a disclaimer row whose icon resource id is taken from an InfoBannerItem. The inflated
 * binding holds this view model, so setting icon in bind updates the view, and shouldUpdate
 * rebinds for every payload.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonListDisclaimerBinding
import app.resources.LayoutIds

internal class InfoBannerVM : ItemBaseVM(), IconProvider {

    override val layoutId: Int = LayoutIds.item_common_list_disclaimer

    override val icon: ObservableInt = ObservableInt()

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        // For a non-matching item the icon keeps whatever id was set before; only the wrapper
        // changes.
        if (item !is OverviewItem.InfoBannerItem) return

        icon.set(item.disclaimerResId)
    }

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        // Inflated with attachToParent false, which leaves attaching the row view to the parent
        // list.
        return DataBindingUtil.inflate<ItemCommonListDisclaimerBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setItem(this@InfoBannerVM)
        }
    }

    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        bind(data)
        return true
    }
}
