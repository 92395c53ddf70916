/*
 * Holds sheet rows for plug chips and a user rating, each passing its fixed row type to the base
 * constructor so TypedItem.type needs no override.
 */
package app.dashboard.bottomsheet

import chips.RegularTopIconChip
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemType

sealed class SheetItem(
    override val type: UnifiedMapBottomSheetItemType
) : TypedItem {

    data class Plugs(
        val plugs: List<RegularTopIconChip>
    ) : SheetItem(UnifiedMapBottomSheetItemType.PLUGS)

    data class UserRating(
        val rating: Int,
        val dateText: String?,
        val action: SheetEvent?
    ) : SheetItem(UnifiedMapBottomSheetItemType.USER_RATING)
}
