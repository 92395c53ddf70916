package com.melneren.oneapp.ui.privorio

import android.view.View
import androidx.annotation.StringRes

/**
 * This class contains UI representation for the settings caption text.
 */
internal data class Settings(
    val isVisible: Boolean,
    val isClickable: Boolean,
    val showCaption: Boolean,
    @StringRes val captionResource: Int
) {

    companion object Defaults {
        /**
         * This method creates a hidden [Settings] instance without a caption.
         */
        fun createHidden(): Settings {
            // View.NO_ID is not a valid string id, so it is paired with showCaption = false.
            // Resolving it as a string resource would fail.
            return Settings(
                isVisible = false,
                isClickable = false,
                showCaption = false,
                captionResource = View.NO_ID
            )
        }
    }
}
