/*
 * Shows a description row in the overview list: bind takes the string resource id from a
 * DescriptionItem into an observable int, and the inflated data binding reads it through the view
 * model set on it. shouldUpdate rebinds on every payload.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonDescriptionBinding
import app.resources.LayoutIds

@StabilityInferred(parameters = 0)
class DescriptionVM : ItemBaseVM(), DescriptionHolder {
    override val layoutId = LayoutIds.item_common_description
    override val description = ObservableInt()

    fun getItemType(): Int {
        return layoutId
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        val item = data.item
        // Other item types leave description holding its previous value, though super.bind has
        // already run for them.
        if (item !is OverviewItem.DescriptionItem) return

        description.set(item.descResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // The parent supplies layout params only; attaching the view is left to the list.
        val binding: ItemCommonDescriptionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        binding.setViewModel(this)

        return binding
    }

    override fun shouldUpdate(data: CommonItemWrapper, payload: CommonOverviewAdapter.OverviewPayload): Boolean {
        bind(data)
        return true
    }
}
