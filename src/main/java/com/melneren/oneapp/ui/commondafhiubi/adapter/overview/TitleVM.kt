/*
 * Shows a section title row: bind copies the titleResId of an OverviewItem.TitleItem into the
 * observable title, and the ItemCommonTitleBinding from inflateLayout reads it through
 * setViewModel.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonTitleBinding
import app.resources.LayoutIds

@StabilityInferred(parameters = 0)
class TitleVM : ItemBaseVM(), TitleOwner {

    override val layoutId: Int = LayoutIds.item_common_title

    override val title = ObservableInt()

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        // Other item types return after the base bind, leaving title unchanged; it holds 0 until a
        // title item is bound.
        with(data.item as? OverviewItem.TitleItem ?: return) {
            title.set(titleResId)
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemCommonTitleBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false,
        ).apply {
            setViewModel(this@TitleVM)
        }

    /**
     * The payload is not used; each update rebinds and returns true.
     */
    override fun shouldUpdate(data: CommonItemWrapper, payload: CommonOverviewAdapter.OverviewPayload): Boolean {
        bind(data)
        return true
    }
}
