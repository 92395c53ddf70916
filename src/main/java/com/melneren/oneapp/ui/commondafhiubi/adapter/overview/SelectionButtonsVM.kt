/*
 * Drives a pair of category buttons from a SelectionButtonsItem whose buttons map is keyed by
 * TripCategory. bind copies the PERSONAL entry's fields into the first four observables and the
 * BUSINESS entry's fields into the last four. selectCategory reports a tap with the chosen
 * category to the action callback. inflateLayout links the binding to this view model, and
 * shouldUpdate rebinds for every payload.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import app.rowlist.RowItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonSelectionButtonsBinding
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds

internal class SelectionButtonsVM :
    ItemBaseVM(),
    TripCategoryViewModel {

    override val layoutId: Int = LayoutIds.item_common_selection_buttons

    override val color = ObservableInt()

    override val textRes = ObservableInt()

    override val isEnabled = ObservableBoolean()

    override val isSelected = ObservableBoolean()

    override val subtitleRes = ObservableInt()

    override val iconRes = ObservableInt()

    override val isVisible = ObservableBoolean()

    override val isClickable = ObservableBoolean()

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemCommonSelectionButtonsBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setViewModel(this@SelectionButtonsVM)
        }
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        if (item !is OverviewItem.SelectionButtonsItem) return

        // A category missing from the map skips its block, so its four fields keep the values from
        // the last bind that had it.
        item.buttons[TripCategory.PERSONAL]?.let {
            color.set(it.textResId)
            textRes.set(it.iconResId)
            isEnabled.set(it.isLoading)
            isSelected.set(it.selected)
        }

        // Reads the BUSINESS entry's fields in the same order as the PERSONAL block: textResId,
        // iconResId, isLoading, selected.
        item.buttons[TripCategory.BUSINESS]?.let {
            subtitleRes.set(it.textResId)
            iconRes.set(it.iconResId)
            isVisible.set(it.isLoading)
            isClickable.set(it.selected)
        }
    }

    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        bind(data)
        // Returns true whatever the payload, so the row is always treated as updated.
        return true
    }

    /**
     * The tapped category goes out as the RowItem's third argument, together with the holder
     * position and the current wrapper.
     */
    override fun selectCategory(category: TripCategory) {
        // Dispatched only when both the action handler and the view holder are attached
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, category))
        }
    }
}
