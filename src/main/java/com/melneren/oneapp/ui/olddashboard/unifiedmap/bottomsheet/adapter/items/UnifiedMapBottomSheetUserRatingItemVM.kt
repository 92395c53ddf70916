/*
 * Binds a SheetItem.UserRating row that shows a fixed subtitle, the user's rating and an optional
 * date text. Tapping the container calls showRatingActions, which builds a RowItem from the
 * holder's size, the wrapper and the item's action and hands it to actionCallback. bind only
 * writes views and sets the listener, so inflateLayout has to run before it.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import app.dashboard.bottomsheet.ItemWrapper
import app.dashboard.bottomsheet.SheetItem
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.strings.StringResolver
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetUserRatingBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.letBoth

/**
 * Shows the my Review button to allow adding a review to the POI or displays my existing rating.
 */
@StabilityInferred(parameters = 0)
class UnifiedMapBottomSheetUserRatingItemVM(
    private val stringProvider: StringResolver
) : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetUserRatingBinding>() {

    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_user_rating

    private fun showRatingActions() {
        // The item is read from wrapper when the click happens rather than captured in bind; if it
        // is not a UserRating, the click does nothing.
        val item = wrapper.item as? SheetItem.UserRating ?: return

        letBoth(holder, actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, item.action))
        }
    }

    override fun bind(data: ItemWrapper) {
        super.bind(data)
        val item = data.item as? SheetItem.UserRating ?: return
        viewBinding.apply {
            // Reset on every bind. Because showRatingActions looks up the item only when clicked,
            // the listener holds no per-item state.
            container.setOnClickListener { showRatingActions() }
            subtitle.text = stringProvider.getLabel(StringResourceIds.chargingnetwork_my_review_subtitle)
            // Converted to Float because the rating bar takes a float rating.
            ratingBar.rating = item.rating.toFloat()
            dateText.text = item.dateText
            // Setting isVisible to false sets GONE, so an empty date takes up no space in the row.
            dateText.isVisible = item.dateText.isNotBlank()
        }
    }

    override fun inflateLayout(parent: ViewGroup, layoutId: Int) = ItemUnifiedMapBottomSheetUserRatingBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .let {
            viewBinding = it
            viewBinding
        }
}
