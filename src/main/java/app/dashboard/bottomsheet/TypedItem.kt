/*
 * Exposes the row type that ItemWrapper uses as its id and ordinal count.
 */
package app.dashboard.bottomsheet

import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemType

interface TypedItem {
    val type: UnifiedMapBottomSheetItemType
}
