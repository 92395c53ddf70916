/*
 * Binds a DetailSheetItem.Title to a single title view. The text is parsed as HTML in compact
 * mode, flattened back to plain text and shown, and the view is hidden when the text is blank.
 * inflateLayout must run first, because bind writes through the viewBinding that inflateLayout
 * stores.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetTitleBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import oneapp.utils.extensions.setVisibleOrHidden
import oneapp.utilsnative.extensions.orEmpty

/**
 * Shows an HTML enabled title text of a [oneapp.domain.dto.unifiedmap.poi.POIBase].
 * See [DetailSheetItem.Title]!
 */
@StabilityInferred(parameters = 1)
class UnifiedMapBottomSheetTitleItemVM : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetTitleBinding>() {

    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_title

    override fun bind(data: ItemWrapper) {
        super.bind(data)
        val item = data.item as? DetailSheetItem.Title ?: return

        viewBinding.title.apply {
            // toString drops the spans, so formatting tags are stripped and only the decoded plain
            // characters remain.
            text = HtmlCompat.fromHtml(item.text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            setVisibleOrHidden(item.text.isNotBlank())
        }
    }

    /**
     * Inflated with attachToParent set to false; the binding is kept so that bind can reach the
     * title view.
     */
    override fun inflateLayout(parent: ViewGroup, layoutId: Int) = ItemUnifiedMapBottomSheetTitleBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .let {
            viewBinding = it
            viewBinding
        }
}
