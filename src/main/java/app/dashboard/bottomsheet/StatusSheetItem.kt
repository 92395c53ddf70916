/*
 * Status rows for a point of interest: one pairs a status with optional progress details, and the
 * other is a data-free single shared instance.
 */
package app.dashboard.bottomsheet

import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemType
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POIDetails

sealed class StatusSheetItem(override val type: UnifiedMapBottomSheetItemType) : TypedItem {
    data class Status(
        val status: POIBase.Status,
        val progressDetails: POIDetails.ProgressDetails?
    ) : StatusSheetItem(UnifiedMapBottomSheetItemType.STATUS)

    data object ContactOperatorInfoText : StatusSheetItem(UnifiedMapBottomSheetItemType.CONTACT_OPERATOR_INFO_TEXT)
}
