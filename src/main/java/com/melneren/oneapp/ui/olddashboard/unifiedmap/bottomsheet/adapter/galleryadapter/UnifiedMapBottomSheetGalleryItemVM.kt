/*
 * Drives one gallery cell by inflating its binding and loading the item's image URL into it.
 * UnifiedMapGalleryAdapter resolves an instance from the dependency scope for each holder it
 * creates. bind reads viewBinding, so it depends on inflateLayout having stored that field first.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.galleryadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetGalleryItemBinding
import gallery.UnifiedMapGalleryItemWrapper
import app.resources.LayoutIds

import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.image.GlideFit
import oneapp.utils.extensions.loadImageUrl

class UnifiedMapBottomSheetGalleryItemVM :
    BaseRecyclerViewModelWithPayload<UnifiedMapGalleryItemWrapper, UnifiedMapGalleryAdapter.ImagePayload, ItemUnifiedMapBottomSheetGalleryItemBinding>() {
    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_gallery_item


    /**
     * Stores the binding in viewBinding as well as returning it, because bind reads that field
     * later; attachToParent is false because the RecyclerView adds the view itself.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ItemUnifiedMapBottomSheetGalleryItemBinding {
        viewBinding = ItemUnifiedMapBottomSheetGalleryItemBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }
    override fun bind(data: UnifiedMapGalleryItemWrapper) {
        // Loads the image from data.item.url again on every bind, using GlideFit.CROP; there is no
        // payload-specific path in this class.
        viewBinding.OAGalleryImage.loadImageUrl(data.item.url, fill = GlideFit.CROP)
    }
}
