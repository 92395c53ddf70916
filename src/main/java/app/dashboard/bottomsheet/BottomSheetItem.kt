/*
 * Lists bottom sheet entries as typed items. ParkTime fixes its type to PARK_TIME and may carry a
 * null time.
 */
package app.dashboard.bottomsheet

import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemType
import org.joda.time.DateTime

sealed class BottomSheetItem(override val type: UnifiedMapBottomSheetItemType) : TypedItem {
    data class ParkTime(val parkTime: DateTime?) : BottomSheetItem(
        UnifiedMapBottomSheetItemType.PARK_TIME
    )
}
