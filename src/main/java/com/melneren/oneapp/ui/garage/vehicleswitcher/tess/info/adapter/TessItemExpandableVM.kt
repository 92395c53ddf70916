/*
 * View model for an expandable row. Bind copies an ExpandableItem's title, four description lines
 * and two images into observable fields that the inflated layout reads. The isLoading field holds
 * the collapsed state, and onClick flips it. updateChevron derives the trailing chevron type and
 * descriptionColor from that state. Partial updates from the adapter rebind only for payload type
 * 2.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.garage.tess.TessItemBindings
import app.garage.tess.TessItemWrapper
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemTessExpandableBinding
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.isNotNullOrZero

class TessItemExpandableVM : TessItemBaseVM(), TessItemBindings {

    override val layoutId = LayoutIds.item_tess_expandable

    override val title = ObservableInt()

    override val isLoading = ObservableBoolean()

    /**
     * Starts as CHEVRON_DOWN, which matches the collapsed value that updateChevron sets.
     */
    override val trailingType = ObservableFieldKt(OABaseListButton.TrailingItemType.CHEVRON_DOWN)

    override val descriptionColor = ObservableInt()

    override val subtitle = ObservableFieldKt<String>()

    override val accessibilityText = ObservableFieldKt<String>()

    override val description = ObservableFieldKt<String>()

    override val detail = ObservableFieldKt<String>()

    override val trailingImage = ObservableFieldKt<TessItemImage>()

    override val leadingImage = ObservableFieldKt<TessItemImage>()

    override val isEnabled = ObservableBoolean()

    override val isVisible = ObservableBoolean()

    /**
     * Collapsed gives CHEVRON_DOWN with 0, and expanded gives CHEVRON_UP with View.INVISIBLE. Both
     * branches set both fields, so the two stay in step.
     */
    private fun updateChevron(isCollapsed: Boolean) {
        if (isCollapsed) {
            trailingType.set(OABaseListButton.TrailingItemType.CHEVRON_DOWN)
            descriptionColor.set(0)
        } else {
            trailingType.set(OABaseListButton.TrailingItemType.CHEVRON_UP)
            descriptionColor.set(View.INVISIBLE)
        }
    }

    override fun bind(data: TessItemWrapper) {
        super.bind(data)
        // A wrapper whose item is not an ExpandableItem is still stored, but every field keeps its
        // previous value.
        val item = data.item as? TessListItem.ExpandableItem ?: return

        title.set(item.titleTextId ?: 0)
        // Copying the item's collapsed flag here means each rebind resets any toggle made by
        // onClick back to the item's own state.
        isLoading.set(item.isCollapsed)
        updateChevron(item.isCollapsed)

        subtitle.set(item.description.descriptionLine1)
        accessibilityText.set(item.description.descriptionLine2)
        description.set(item.description.descriptionLine3)
        detail.set(item.description.descriptionLine4)

        trailingImage.set(item.image1)
        leadingImage.set(item.image2)
        // Each flag is true only when the image exists and its imageId is neither null nor 0. For
        // example, an image1 with imageId 0 sets isEnabled to false.
        isEnabled.set(item.image1?.imageId.isNotNullOrZero())
        isVisible.set(item.image2?.imageId.isNotNullOrZero())
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemTessExpandableBinding>(
            LayoutInflater.from(pParent.context),
            layoutId, pParent, false
        )

        binding.setTessExpandableModel(this)

        return binding
    }

    /**
     * Type 2 rebinds from data and returns true. Any other type returns false, so the adapter
     * falls back to a full bind.
     */
    override fun shouldUpdate(data: TessItemWrapper, payload: TessInfoAdapter.Payload): Boolean {
        var success = false
        payload?.also {
            when(it.type) {
                2 -> {
                    bind(data)
                    success = true
                } else -> return@also
            }
        }
        return success
    }

    /**
     * Changes only this view model's fields, not the item's isCollapsed, so the next bind restores
     * the item's state. For example, if isLoading is true, a click sets it to false and the
     * chevron to CHEVRON_UP.
     */
    override fun onClick() {
        isLoading.set(!isLoading.get())
        updateChevron(isLoading.get())
    }
}
