/*
 * Sizes a spacer row. bind copies a SpaceItem's margin into icon, and the inflated binding holds
 * this view model to read it. shouldUpdate rebinds for every payload and reports true.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonSpaceBinding
import app.resources.LayoutIds

internal class SpaceVM : ItemBaseVM(), IntValueHolder {

    override val layoutId: Int = LayoutIds.item_common_space

    override val icon: ObservableInt = ObservableInt()

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemCommonSpaceBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setViewModel(this@SpaceVM)
        }
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        // Any other item type leaves the margin from the previous bind.
        if (item !is OverviewItem.SpaceItem) return

        // The field named icon carries the margin value here, not an icon id.
        icon.set(item.margin)
    }

    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        bind(data)
        return true
    }
}
