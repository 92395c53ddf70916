/*
 * Shows a review summary. bind puts a Review item's average on the rating bar and its review
 * count, in parentheses, beside it. inflateLayout creates and keeps the binding that bind writes
 * into.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetReviewBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM

@StabilityInferred(parameters = 1)
class UnifiedMapBottomSheetReviewItemVM : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetReviewBinding>() {

    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_review

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        // Any other item type returns early, leaving the previous rating and count on screen.
        val item = data.item as? DetailSheetItem.Review ?: return

        val review  = item.review
        viewBinding.ratingBar.rating = review.average
        // For example, 12 reviews shows as (12).
        viewBinding.ratingCount.text = "(${review.numberOfReviews})"
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ItemUnifiedMapBottomSheetReviewBinding {
        // The binding is stored before it is returned, and attachToParent is false so the caller
        // decides when to add the view.
        viewBinding = ItemUnifiedMapBottomSheetReviewBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }
}
