/*
 * A row view model for an overview list that renders a button item. bind copies the title, value
 * and icon from an OverviewItem.ButtonItem into observable fields. The inflated layout reads these
 * fields because inflateLayout sets this object as its overview item. A wrapper holding any other
 * item kind gets only the base bind and leaves the fields unchanged. Every payload update rebinds
 * in full, and a click hands a RowItem with the wrapper and its tag to actionCallback through
 * letBoth.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonButtonBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth
import app.resources.LayoutIds
import app.rowlist.RowItem

class ButtonVM : ItemBaseVM(),
    ClickableValueItem {
    private val layoutRes = LayoutIds.item_common_button
    override val icon = ObservableInt()
    override val title = ObservableInt()
    override val value = ObservableFieldKt<String>()

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        if (data.item !is OverviewItem.ButtonItem) {
            return
        }

        title.set(data.item.titleResId)
        value.set(data.item.value)
        icon.set(data.item.iconResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val dataBinding: ItemCommonButtonBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(pParent.context),
                layoutId,
                pParent, false
            )
        dataBinding.setOverviewItem(this)
        return dataBinding
    }


    override fun shouldUpdate(
        data: CommonItemWrapper,
        payload: CommonOverviewAdapter.OverviewPayload
    ): Boolean {
        // The payload is ignored here, so each update call rebinds every field and always reports
        // that the row changed.
        bind(data)
        return true
    }


    override fun onClick() {
        // Passes the clicked row, with the button's tag when present, to the bound action.
        letBoth(actionCallback, holder) { action, holder ->
            action.bind(
                RowItem(
                    position = holder.getSize(),
                    item = wrapper,
                    tag = (wrapper.item as? OverviewItem.ButtonItem)?.tag
                )
            )
        }
    }
}
