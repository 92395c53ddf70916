package com.melneren.oneapp.ui.privorio

import androidx.annotation.StringRes
import oneapp.design.widgets.button.base.OABaseListButton

data class OffPeakCharging(
    val isVisible: Boolean,
    val isClickable: Boolean,
    @StringRes val captionTextResource: Int,
    val trailingItemType: OABaseListButton.TrailingItemType,
    val contentInfoText: String?
) {
    /**
     * The list button's start icon. No state sets one, so it is 0, which leaves the icon as it is.
     */
    val icon: Int get() = 0

    companion object {
        /**
         * A getter, so each access builds a new instance. It is hidden and not clickable, and -1
         * is not a valid resource ID, so the caption must not be resolved while isVisible is
         * false.
         */
        val default
            get() = OffPeakCharging(
                isVisible = false,
                isClickable = false,
                captionTextResource = -1,
                trailingItemType = OABaseListButton.TrailingItemType.NONE,
                contentInfoText = null
            )
    }
}
