/*
 * Holds a gallery cell's binding and view model, typed to UnifiedMapGalleryItemWrapper data and
 * ImagePayload updates. UnifiedMapGalleryAdapter calls its shouldUpdate and bindItem, which come
 * from the base holder.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.galleryadapter

import androidx.viewbinding.ViewBinding

import gallery.UnifiedMapGalleryItemWrapper

import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class UnifiedMapGalleryItemVH(
    binding: ViewBinding,
    viewModel: BaseRecyclerViewModelWithPayload<UnifiedMapGalleryItemWrapper, UnifiedMapGalleryAdapter.ImagePayload, out ViewBinding>
) : BindingViewHolderWithPayload<UnifiedMapGalleryItemWrapper, UnifiedMapGalleryAdapter.ImagePayload, ViewBinding>(
    binding,
    viewModel,
)
