/*
 * Shows a disclaimer row: bind copies a DisclaimerItem's resource id into a private observable
 * int, exposed as title so the layout bound to this view model can read it. The layout id also
 * serves as the row's item type.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonDisclaimerBinding
import app.resources.LayoutIds

@StabilityInferred(parameters = 0)
class DisclaimerVM : ItemBaseVM(), TitleProvider {
    override val layoutId = LayoutIds.item_common_disclaimer
    private val disclaimer = ObservableInt()

    override val title: ObservableInt
        get() = disclaimer

    fun getItemType(): Int {
        return layoutId
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        val item = data.item
        // Any item that is not a disclaimer returns here, so the last resource id set stays shown.
        if (item !is OverviewItem.DisclaimerItem) return

        title.set(item.disclaimerResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemCommonDisclaimerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )

        binding.setViewModel(this)

        return binding
    }

    /**
     * Rebinds with the new data whatever the payload holds, and always reports that the row
     * changed.
     */
    override fun shouldUpdate(data: CommonItemWrapper, payload: CommonOverviewAdapter.OverviewPayload): Boolean {
        bind(data)
        return true
    }
}
