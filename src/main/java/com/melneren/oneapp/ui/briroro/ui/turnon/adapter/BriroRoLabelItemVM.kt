/*
 * Binds a section label row. bind puts the label's string resource ID into indicator, and the
 * inflated layout reads it through its view model.
 */
package com.melneren.oneapp.ui.briroro.ui.turnon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import briroro.BriroRoItemWrapper
import briroro.IndicatorSource
import com.melneren.oneapp.databinding.ItemBriroRoLabelBinding
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel

/**
 * Section label row of the climate start screen; shows the string of a LabelItem.
 */
class BriroRoLabelItemVM : RecyclerUIViewModel<BriroRoItemWrapper>(), IndicatorSource {

    /**
     * Holds 0 until a LabelItem is bound.
     */
    override val indicator: ObservableInt = ObservableInt()

    override val layoutId: Int = LayoutIds.item_full_climate_label

    override fun bind(data: BriroRoItemWrapper) {
        // A wrapper that holds any other item returns early and leaves indicator at its previous
        // value.
        val item = data.item as? TurnOnItem.LabelItem ?: return
        indicator.set(item.labelResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemBriroRoLabelBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false).apply {
            setViewModel(this@BriroRoLabelItemVM)
        }
}
