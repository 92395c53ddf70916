package com.melneren.oneapp.ui.privorio

import androidx.annotation.StringRes

/**
 * Captions of the wallbox screen's settings button: whether the settings caption is shown and
 * enabled, and whether the firmware-update caption is shown, with its string resource (-1 when
 * there is none).
 */
data class CaptionSettings(
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val isFirmwareUpdateVisible: Boolean,
    @StringRes val firmwareUpdateResId: Int,
)
