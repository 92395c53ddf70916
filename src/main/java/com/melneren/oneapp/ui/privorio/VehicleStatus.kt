package com.melneren.oneapp.ui.privorio

import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.DrawableIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds

/**
 * This class contains UI representation for the Vehicle Status section.
 */
data class VehicleStatus(
    @DrawableRes val iconResource: Int,
    @ColorRes val iconTintResource: Int?,
    @StringRes val textResource: Int,
    val isContactSupportVisible: Boolean,
    val contactSupportLink: SpannableStringBuilder?,
) {

    companion object Defaults {

        /**
         * This method creates the default [VehicleStatus] instance
         * showing that no vehicle is plugged in.
         */
        fun createDefault(): VehicleStatus {
            // The default means no vehicle is plugged in: the unplugged icon tinted with
            // OA_blackHigh. Contact support is hidden and its link is null, so the two stay
            // consistent.
            return VehicleStatus(
                iconResource = DrawableIds.oa_ic_privorio_unplugged,
                iconTintResource = ColorResources.OA_blackHigh,
                textResource = StringResourceIds.calmelio_no_vehicle_plugged_in,
                isContactSupportVisible = false,
                contactSupportLink = null,
            )
        }
    }
}
