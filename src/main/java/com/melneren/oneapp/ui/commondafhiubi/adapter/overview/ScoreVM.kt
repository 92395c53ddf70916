/*
 * Shows a score row whose label is formatted by one of two formatters, chosen by the kind of
 * score, while payload keeps the raw score. bind fills the label, the payload, the info icon
 * visibility and the colour, and shouldUpdate simply rebinds. A toggle sends a RowItem built from
 * the holder and the stored wrapper to the action callback, so bind must have run first.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import app.rowlist.RowItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonScoreBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.formatValue
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds
import app.units.UnitFormatter
import app.units.UnitValueFormatter

internal class ScoreVM(
    private val numberFormatter: UnitValueFormatter,
    private val valuesBasedOnUnitTypeManager: UnitFormatter
) :
    ItemBaseVM(),
    ExpandableViewModel {

    override val layoutId: Int = LayoutIds.item_common_score

    override val payload: ObservableFieldKt<Any> = ObservableFieldKt()

    override val label: ObservableFieldKt<String> = ObservableFieldKt()

    override val isVisible = ObservableBoolean()

    override val color = ObservableInt()

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemCommonScoreBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setViewModel(this@ScoreVM)
        }
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        if (item !is OverviewItem.ScoreItem) return

        val score = item.score
        // Declared without a value and assigned in each branch. Because the when is an expression
        // over the score type, it must cover every case, so value is always set before payload
        // reads it.
        val value: Any?
        label.set(
            when (score) {
                is OverviewItem.ScoreItem.Score.Driver -> {
                    value = score.score
                    score.score.formatValue(numberFormatter)
                }
                is OverviewItem.ScoreItem.Score.Percentage -> {
                    value = score.score
                    // Percentage scores go through formatDefault of the UnitFormatter instead of
                    // numberFormatter.
                    valuesBasedOnUnitTypeManager.formatDefault(score.score)
                }
            }
        )
        payload.set(value)

        isVisible.set(item.infoIconVisible)
        // Without a finishedColor, the previous colour stays.
        item.finishedColor?.let { color.set(it) }
    }

    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        bind(data)
        return true
    }

    /**
     * Passes null as the RowItem's third argument, so the callback gets only the holder's
     * getSize() value and the wrapper.
     */
    override fun onToggle() {
        // Dispatched only when both the action handler and the view holder are attached
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, null))
        }
    }
}
