package com.melneren.oneapp.ui.privorio

import com.melneren.oneapp.ui.privorio.WallboxesTabUiModel.DefaultToggle
import com.melneren.oneapp.ui.privorio.WallboxesTabUiModel.RemoveCharger
import oneapp.domain.dto.privorio.Privorio
import oneapp.utilsnative.extensions.empty

/**
 * This class represents the Wallboxes Screen UI at given moment of time.
 *
 * @property [screenState] is the state of the screen.
 * @property [isRefreshing] is `true` while a refresh is in progress.
 * @property [privorioWrappers] is a list of Wallboxes shown on the screen.
 * @property [selectedPosition] is position which is mapped to [privorioWrappers].
 * @property [vehicleStatus] represents Vehicle Status of the selected Privorio.
 * @property [lastUpdated] last update date of Vehicle Status in [String] format.
 * @property [remoteCommandButton] represents the remote command button.
 * @property [nickname] is nickname of selected vehicle.
 * @property [serialNumber] is the Serial Number used to find the selected Privorio.
 * @property [defaultToggle] determines if default toggle is available or not.
 * @property [accessCaption] is a caption related to the Access feature.
 * @property [settings] represents the settings caption text.
 * @property [offPeakCharging] is used for 'Off peak charging' toggle.
 * @property [shouldShowWelviVia] represents if "Charging History" menu item should be
 * available.
 * @property [removeCharger] represents "Remove charger" button.
 * @property [showAddCharger] represents "Add another charger" button.
 * @property [isDataLoaded] is `true` once the wallbox list has loaded, `false` after an error.
 */
data class WallboxesUiState(
    val screenState: IWallboxesVM.ScreenState = IWallboxesVM.ScreenState.LOADING,
    val isRefreshing: Boolean = false,
    val privorioWrappers: List<PrivorioWrapper> = listOf(),
    val selectedPosition: Int = 0,
    val vehicleStatus: VehicleStatus = VehicleStatus.createDefault(),
    val lastUpdated: String = String.empty(),
    val remoteCommandButton: RemoteCommandButton = RemoteCommandButton.createDisabled(),
    val nickname: String = String.empty(),
    val serialNumber: String = String.empty(),
    val defaultToggle: DefaultToggle = DefaultToggle.HIDDEN,
    val accessCaption: String = String.empty(),
    val settings: CaptionSettings = CaptionSettings.createHidden(),
    val offPeakCharging: OffPeakCharging = OffPeakCharging.default,
    val shouldShowWelviVia: Boolean = false,
    val removeCharger: RemoveCharger = RemoveCharger.REMOVE,
    val showAddCharger: Boolean = false,
    val isDataLoaded: Boolean = false
) {

    /**
     * This method finds Privorio with [serialNumber] in [privorioWrappers]
     * list of UiState.
     *
     * @return the found Privorio, or **null** if it is not in the list
     */
    fun findPrivorioBySerial(): Privorio? {
        // The lookup goes by serialNumber and ignores selectedPosition, so if the two point at
        // different wallboxes, the serial number decides. When several wrappers share a serial
        // number, the first in list order wins. With an empty list or no match the result is null,
        // and callers have to handle that case.
        return privorioWrappers.firstOrNull { it.item.serialNumber == serialNumber }?.item
    }
}
