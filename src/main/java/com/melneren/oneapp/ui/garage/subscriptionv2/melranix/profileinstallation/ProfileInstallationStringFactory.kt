/*
 * Builds the localized texts for the profile installation screens by resolving fixed string
 * resource ids through a StringResolver. It also formats countdown durations as minutes:seconds
 * for the countdown display.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MINUTES
import app.resources3.StringResourceIds
import app.strings.StringResolver

class ProfileInstallationStringFactory(private val provider: StringResolver) {
    fun getInstallingTitle(): String = provider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_applyActivationParameter_installing_title)
    fun getInstallingDescription(): String = provider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_applyActivationParameter_installing_description)
    fun getInstallingRemark(): String = provider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_applyActivationParameter_installing_remark)
    /**
     * getConfirmLabel, getProceedLabel and getContinueLabel all resolve general_continue, so they
     * return the same text.
     */
    fun getConfirmLabel(): String = provider.getLabel(StringResourceIds.general_continue)
    fun getTurnVehicleOnTitle(): String = provider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOn_title)
    fun getTurnVehicleOnDescription(): String = provider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOn_description)
    fun getProceedLabel(): String = provider.getLabel(StringResourceIds.general_continue)
    fun getContinueLabel(): String = provider.getLabel(StringResourceIds.general_continue)
    fun getTurnVehicleOffTitle(): String = provider.getLabel(StringResourceIds.verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOff_title)
    fun getTurnVehicleOffDescription(): String {
        return provider.getLabel(
            StringResourceIds.verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOff_description
        )
    }

    fun formatCountdown(time: Long, unit: TimeUnit): String {
        val minutes = unit.toMinutes(time)
        // TimeUnit conversions truncate, so this line keeps only the seconds left over after the
        // whole minutes. For 150 SECONDS, minutes is 2 and seconds is 30.
        val seconds = unit.toSeconds(time) - MINUTES.toSeconds(minutes)

        // Seconds are zero-padded to two digits but minutes are not. For example, 65 seconds gives
        // "1:05" and 2 MINUTES gives "2:00".
        return "$minutes:${"%02d".format(seconds)}"
    }
}
