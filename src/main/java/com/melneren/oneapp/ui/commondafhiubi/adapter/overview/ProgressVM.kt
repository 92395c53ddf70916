/*
 * Fills a progress row from a ProgressItem: a title id, the score both raw and formatted by the
 * injected UnitValueFormatter, an optional colour, and an optional description that decides
 * whether the row is expanded. bind does all the work and shouldUpdate just calls it.
 * inflateLayout links the binding to this view model, so the observable fields drive the layout.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonProgressBinding
import jalnonia.Score
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.formatValue
import oneapp.utilsnative.extensions.isNotNullOrZero
import app.resources.LayoutIds
import app.units.UnitValueFormatter

internal class ProgressVM(
    private val numberFormatter: UnitValueFormatter
) : ItemBaseVM(), TripProgressViewModel {

    override val layoutId: Int = LayoutIds.item_common_progress

    override val title: ObservableInt = ObservableInt()

    override val progress: ObservableFieldKt<String> = ObservableFieldKt()

    override val tripCategory: ObservableFieldKt<Score> = ObservableFieldKt()

    override val color: ObservableInt = ObservableInt()

    override val description: ObservableInt = ObservableInt()

    /**
     * Starts collapsed, and bind sets it back to false whenever the score fails isNotNullOrZero.
     */
    override val isExpanded: ObservableBoolean = ObservableBoolean(false)

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate<ItemCommonProgressBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            setItem(this@ProgressVM)
        }
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)

        val item = data.item
        if (item !is OverviewItem.ProgressItem) return

        title.set(item.titleResId)
        tripCategory.set(item.progress)
        progress.set(item.progress.formatValue(numberFormatter))
        // A null finishedColor leaves the colour from an earlier bind in place.
        item.finishedColor?.let { color.set(it) }

        // The row can expand only when the score passes isNotNullOrZero. Expansion then follows
        // whether descriptionResId passes the same check, and a null id leaves description
        // unchanged.
        if (item.progress.score.isNotNullOrZero()) {
            isExpanded.set(item.descriptionResId.isNotNullOrZero())
            item.descriptionResId?.let { description.set(it) }
        } else {
            isExpanded.set(false)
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
