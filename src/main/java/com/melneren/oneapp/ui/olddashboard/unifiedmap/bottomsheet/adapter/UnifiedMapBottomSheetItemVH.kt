/*
 * Pairs a bottom-sheet row's view binding with its view model, with ItemWrapper as the data type
 * and UnifiedMapBottomSheetPayloadObject as the partial-update payload; all behaviour comes from
 * the base holder.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter

import androidx.viewbinding.ViewBinding

import app.dashboard.bottomsheet.ItemWrapper

import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

/**
 * The view model's binding type is declared as out ViewBinding, so view models for any concrete
 * binding class fit this one holder.
 */
class UnifiedMapBottomSheetItemVH(
    binding: ViewBinding,
    viewModel: BaseRecyclerViewModelWithPayload<ItemWrapper, UnifiedMapBottomSheetAdapter.UnifiedMapBottomSheetPayloadObject, out ViewBinding>
) : BindingViewHolderWithPayload<ItemWrapper, UnifiedMapBottomSheetAdapter.UnifiedMapBottomSheetPayloadObject, ViewBinding>(
    binding,
    viewModel,
)
