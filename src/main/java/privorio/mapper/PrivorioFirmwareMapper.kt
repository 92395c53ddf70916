/*
 * Builds the Settings CaptionSettings from the user's role: owners get the settings caption shown
 * and enabled. The firmware-update caption appears only for owners with a pending update.
 */
package privorio.mapper

import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.privorio.CaptionSettings
import oneapp.domain.dto.privorio.Privorio

/**
 * Returns the captions of Settings button
 * Output: captionSettingsVisible, captionSettingsEnabled, firmwareUpdateCaptionVisible, firmwareUpdateCaptionResourceId
 */
fun Privorio.toFirmwareUpdateState(): CaptionSettings {
    // A null user gives a null role, so isOwner is false.
    val isOwner = Privorio.UserRole.OWNER == user?.role
    val firmwareStringResourceId = if(hasPendingFirmwareUpdate && isOwner) StringResourceIds.calmelio_firmware_update_available else -1
    val isFirmwareUpdateVisible = hasPendingFirmwareUpdate && isOwner
    return CaptionSettings(isOwner, isOwner, isFirmwareUpdateVisible, firmwareStringResourceId)
}
