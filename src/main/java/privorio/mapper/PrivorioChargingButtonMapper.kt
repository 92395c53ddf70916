/*
 * Maps a Privorio to the OffPeakCharging item state, using the feature flag, the charger's
 * country, the user's role and the pending command list. The item is built only when the UK
 * feature is on, the country is UK and the user is an owner. Otherwise the shared default is
 * returned. Inside, a first-match when picks a state in a fixed priority: isTormeVikEnabled first,
 * then an in-flight OffPeaksUpdated command, then the normal on/off caption.
 */
package privorio.mapper

import app.calmelio.text.ChargingStrings
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.privorio.OffPeakCharging
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.containsMatchingCommand

/**
 * Returns view model state of the Off-Peak Hours item.
 *
 * @return Returns view model state of the Off-Peak Hours item.
 */
fun Privorio.toChargingButtonState(
    stringFactory: ChargingStrings,
    pendingCommands: List<Privorio.PendingCommand>,
    isUkRegulationsFeatureEnabled : Boolean
) : OffPeakCharging {
    // All three must hold, and a null user fails the owner check. Otherwise the item falls back to
    // OffPeakCharging.default.
    return if(isUkRegulationsFeatureEnabled && isCountryUk() && user?.role == Privorio.UserRole.OWNER) {
        // containsMatchingCommand is asked whether pendingCommands hold an OffPeaksUpdated command
        // for this charger's serialNumber, so only a save for this charger turns on the spinner.
        val isUpdating = pendingCommands.containsMatchingCommand(serialNumber, PrivorioCommand.OffPeaksUpdated)
        // This is always ARROW, and only the plain on/off branch uses it.
        val showTrailingItem = OABaseListButton.TrailingItemType.ARROW
        when {
            // This is checked before isUpdating, so when both are true the item shows the disabled
            // caption with no trailing item, not the spinner.
            isTormeVikEnabled -> {
                OffPeakCharging(
                    isVisible = true,
                    isClickable = false,
                    captionTextResource = StringResourceIds.calmelio_off_peak_charging_disabled,
                    trailingItemType = OABaseListButton.TrailingItemType.NONE,
                    contentInfoText = stringFactory.offPeakDisabledDescription()
                )
            }
            // This is reached only when isTormeVikEnabled is false. While saving, the item cannot
            // be clicked and its info text is cleared.
            isUpdating -> {
                OffPeakCharging(
                    isVisible = true,
                    isClickable = false,
                    captionTextResource = StringResourceIds.general_saving,
                    trailingItemType = OABaseListButton.TrailingItemType.SPINNER,
                    contentInfoText = null,
                )
            }
            else -> {
                // This is the only clickable outcome. The caption follows isPeakEnabled(): true
                // gives general_on and false gives general_off.
                OffPeakCharging(
                    isVisible = true,
                    isClickable = true,
                    captionTextResource = if (isPeakEnabled()) StringResourceIds.general_on else StringResourceIds.general_off,
                    trailingItemType = showTrailingItem,
                    contentInfoText = null,
                )
            }
        }
    } else {
        OffPeakCharging.default
    }
}
