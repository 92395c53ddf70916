/*
 * Provides a plain divider row in the overview list that carries no data of its own; bind only
 * passes the wrapper to the base class, and the layout gets this object as its item variable.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonDividerBinding
import app.resources.LayoutIds

@StabilityInferred(parameters = 1)
class DividerVM : ItemBaseVM(), OverviewItemMarker {
    override val layoutId = LayoutIds.item_common_divider

    fun getItemType(): Int {
        return layoutId
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        val item = data.item
        val isPlaceholder = item is OverviewItem.EmptyItem
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemCommonDividerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        // Set through setItem rather than setViewModel as in the other rows, so this layout's
        // binding variable is named item.
        binding.setItem(this)

        return binding
    }

    /**
     * Always rebinds and returns true, whatever the payload holds.
     */
    override fun shouldUpdate(data: CommonItemWrapper, payload: CommonOverviewAdapter.OverviewPayload): Boolean {
        bind(data)
        return true
    }
}
