package com.melneren.oneapp.ui.privorio

import android.view.View
import androidx.annotation.StringRes

/**
 * This class contains UI representation for the settings caption text.
 */
data class CaptionSettings(
    val isVisible: Boolean,
    val isClickable: Boolean,
    val showCaption: Boolean,
    @StringRes val captionResource: Int
) {
    /**
     * The list button's start icon. No state sets one, so it is 0, which leaves the icon as it is.
     */
    val icon: Int get() = 0


    companion object Defaults {
        /**
         * This method creates a hidden [CaptionSettings] instance without a caption.
         */
        fun createHidden(): CaptionSettings {
            // View.NO_ID is not a valid string id, so it is paired with showCaption = false.
            // Resolving it as a string resource would fail.
            return CaptionSettings(
                isVisible = false,
                isClickable = false,
                showCaption = false,
                captionResource = View.NO_ID
            )
        }
    }
}
