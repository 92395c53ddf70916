/*
 * Binds the gallery row of the unified map bottom sheet as a horizontal RecyclerView. Its adapter
 * is made once per inflation and receives a fresh list on every bind, with each image wrapped in
 * UnifiedMapGalleryItemWrapper. onCleared drops the adapter reference.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetGalleryBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.galleryadapter.UnifiedMapGalleryAdapter
import gallery.UnifiedMapGalleryItemWrapper

class UnifiedMapBottomSheetGalleryVM :
    UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetGalleryBinding>() {

    override val layoutId: Int = LayoutIds.item_unified_map_bottom_sheet_gallery

    /**
     * Lives from createBinding until onCleared. While it is null, bind drops the list.
     */
    private var galleryAdapter: UnifiedMapGalleryAdapter? = null

    override fun bind(data: ItemWrapper) {
        super.bind(data)
        val item = data.item as? DetailSheetItem.Gallery ?: return
        // Makes one wrapper per image, in the same order; an empty images list submits an empty
        // list.
        galleryAdapter?.submitList(item.images.map { UnifiedMapGalleryItemWrapper(it) })
    }

    override fun inflateLayout(
        pParent: ViewGroup,
        layoutId: Int
    ): ItemUnifiedMapBottomSheetGalleryBinding {
        // Created before inflation so it can be attached once here; bind then only submits
        // new lists.
        galleryAdapter = UnifiedMapGalleryAdapter()
        viewBinding = ItemUnifiedMapBottomSheetGalleryBinding.inflate(
            LayoutInflater.from(pParent.context),
            pParent,
            false
        )
        viewBinding.gallery.apply {
            adapter = galleryAdapter
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        }
        return viewBinding
    }

    override fun onCleared() {
        super.onCleared()
        // Only the field is cleared; the RecyclerView keeps the adapter it was given in
        // inflateLayout.
        galleryAdapter = null
    }
}
