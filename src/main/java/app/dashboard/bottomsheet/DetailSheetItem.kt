/*
 * Models the rows of a place-details bottom sheet as a sealed hierarchy, where each subclass
 * carries only the data its row shows and reports a fixed row type through TypedItem. Every
 * subclass is a data class or data object, so rows with equal fields compare equal, and a `when`
 * over DetailSheetItem can cover all cases without an else branch.
 */
package app.dashboard.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsType
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemType
import geocoder.GeocoderResult
import oneapp.domain.dto.unifiedmap.poi.POIDetails

/**
 * The row type is a base constructor argument, so each subclass pins one
 * UnifiedMapBottomSheetItemType constant that callers cannot change.
 */
sealed class DetailSheetItem(override val type: UnifiedMapBottomSheetItemType) : TypedItem {

    data class Title(val text: String) : DetailSheetItem(UnifiedMapBottomSheetItemType.TITLE)

    /**
     * Only the address and distance texts are required; the defaults leave the row not loading and
     * with no tap action.
     */
    data class Address(
        val addressText: String,
        val distanceText: String,
        val isAddressLoading: Boolean = false,
        val action: SheetEvent? = null
    ) : DetailSheetItem(UnifiedMapBottomSheetItemType.ADDRESS)

    data class ActionItems(val actions: List<SheetEvent>) :
        DetailSheetItem(UnifiedMapBottomSheetItemType.ACTION_ITEMS)

    data class Message(@StringRes val textResId: Int) :
        DetailSheetItem(UnifiedMapBottomSheetItemType.MESSAGE)

    data class OperatorDetailsInfo(
        val text: String,
        @DrawableRes val icon: Int,
        val action: SheetEvent? = null
    ) : DetailSheetItem(UnifiedMapBottomSheetItemType.OPERATOR_DETAILS_INFO)

    // Nested here, but a SheetItem rather than a DetailSheetItem.
    data class Review(val review: POIDetails.Review) :
        SheetItem(UnifiedMapBottomSheetItemType.REVIEW)

    data class Gallery(val images : List<GeocoderResult.ImageInfo>) :
        DetailSheetItem(UnifiedMapBottomSheetItemType.GALLERY)

    data class Error(val detailsType: UnifiedMapDetailsType)  :
        DetailSheetItem(UnifiedMapBottomSheetItemType.ERROR)

    /**
     * A single shared instance serves every loading row, since that row holds no data.
     */
    data object Loading : DetailSheetItem(UnifiedMapBottomSheetItemType.LOADING)

    data class Info(
        val title: String,
        val description: String,
        @DrawableRes val icon: Int?,
        val action: SheetEvent?
    ) : DetailSheetItem(UnifiedMapBottomSheetItemType.INFO)

    data class OpeningHoursTitle(
        val title : String,
        val expanded: Boolean,
    ) : DetailSheetItem(UnifiedMapBottomSheetItemType.OPENING_HOURS_TITLE)

    /**
     * The caller sets lastItem; nothing here works out which day comes last.
     */
    data class OpeningHoursDay(
        val name : String,
        val hours : String,
        val lastItem : Boolean
    ) : DetailSheetItem(UnifiedMapBottomSheetItemType.OPENING_HOURS_DAY)
}
