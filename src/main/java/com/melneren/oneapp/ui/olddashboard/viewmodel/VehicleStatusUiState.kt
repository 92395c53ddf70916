/*
 * Holds the resource ids and the support link that show the vehicle's status on the card.
 */
package com.melneren.oneapp.ui.olddashboard.viewmodel

import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * iconTint and contactSupportLink may be null, while the caption and the icon are always set.
 */
data class VehicleStatusUiState(
    @ColorRes val iconTint: Int?,
    val isContactSupportVisible: Boolean,
    @StringRes val textVehicleCaption: Int,
    val contactSupportLink: SpannableStringBuilder?,
    @DrawableRes val icon: Int
)
