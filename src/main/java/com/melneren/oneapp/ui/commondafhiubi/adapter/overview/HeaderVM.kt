/*
 * Shows a header row whose title is a string resource id taken from a HeaderItem. The adapter
 * inflates the layout through inflateLayout, which hands this view model to the binding, then
 * calls bind or shouldUpdate. Both store the wrapper and push the id into title, which the binding
 * observes.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonHeaderBinding
import app.resources.LayoutIds

internal class HeaderVM :
    ItemBaseVM(),
    TitleHolder {

    override val layoutId: Int = LayoutIds.item_common_header

    override val title: ObservableInt = ObservableInt()

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemCommonHeaderBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setItem(this@HeaderVM)
        }
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        // Any other item type still updates the stored wrapper but leaves title at its previous
        // value.
        if (item !is OverviewItem.HeaderItem) return

        title.set(item.headerResId)
    }

    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        bind(data)
        return true
    }
}
