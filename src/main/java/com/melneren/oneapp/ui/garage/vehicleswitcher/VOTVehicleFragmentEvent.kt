/*
 * Lists, as one sealed hierarchy, the navigation, dialog, toast and vehicle actions a vehicle
 * screen can ask its fragment to perform, so a when over it can be exhaustive. Objects carry no
 * data, while data classes carry the payload the destination needs. Many payloads are nullable, so
 * a handler must cope with a missing URL, list or value.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import com.melneren.oneapp.domainoneapp.garage.HowToVideo
import com.melneren.oneapp.domainoneapp.garage.TirePressure
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecs
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaItem
import oneapp.domain.dto.dealer.Dealer

sealed class VOTVehicleFragmentEvent {
    /**
     * These are plain objects, not data objects, so toString shows a class name with a hash rather
     * than just the name.
     */
    object NavigateToAccount : VOTVehicleFragmentEvent()
    object NavigateToAlerts : VOTVehicleFragmentEvent()
    object NavigateToConnectedServices : VOTVehicleFragmentEvent()
    object NavigateToDashboard : VOTVehicleFragmentEvent()
    object NavigateHome : VOTVehicleFragmentEvent()
    object NavigateToBravaRel : VOTVehicleFragmentEvent()
    object NavigateToEvreZa : VOTVehicleFragmentEvent()
    data class NavigateToFAQ(val faqURL: String?) : VOTVehicleFragmentEvent()
    /**
     * Typed as a concrete ArrayList, so callers must build that type, not any List.
     */
    data class NavigateToHowToVideos(val howToVideos: ArrayList<HowToVideo>?) :
        VOTVehicleFragmentEvent()

    data class NavigateToLinkMultiMedia(val legacyHeadUnitUrl: String?) :
        VOTVehicleFragmentEvent()

    object NavigateToMaintenance : VOTVehicleFragmentEvent()
    object NavigateToManuals : VOTVehicleFragmentEvent()
    data class NavigateToMultiMediaLoginPage(val is21MMVehicle: Boolean) : VOTVehicleFragmentEvent()
    data class NavigateToPersonalSettings(val personalSettingsURL: String?) : VOTVehicleFragmentEvent()
    /**
     * Needs a non-null dealer, unlike the nullable URL payloads nearby.
     */
    data class NavigateToSelriVexDetails(val dealer: Dealer) : VOTVehicleFragmentEvent()
    object NavigateToRemoteCommands : VOTVehicleFragmentEvent()
    object NavigateToServiceHistory : VOTVehicleFragmentEvent()
    data class NavigateToShopGenuineParts(val shopGenuinePartsURL: String?) :
        VOTVehicleFragmentEvent()

    data class NavigateToTirePressureDetails(val tirePressure: TirePressure?) :
        VOTVehicleFragmentEvent()

    /**
     * The list is non-null, unlike the video list above, so an empty list is the only way to send
     * no capabilities.
     */
    data class NavigateToVehicleCapabilities(val capabilities: ArrayList<CapabilityItem>) :
        VOTVehicleFragmentEvent()

    data class NavigateToVehicleSpecs(val vehicleSpecs: VehicleSpecs) : VOTVehicleFragmentEvent()
    data class NavigateToDraveRia(val draveRia: ArrayList<DraveRiaItem>) :
        VOTVehicleFragmentEvent()

    /**
     * The URL is non-null, in contrast to OwnerPortal and the other URL events.
     */
    data class OpenBrowserForManual(val url: String) : VOTVehicleFragmentEvent()
    object RefreshVehicle : VOTVehicleFragmentEvent()
    object RemoveVehicle : VOTVehicleFragmentEvent()
    data class ShowTessDisableDialog(val serviceTitle: String) : VOTVehicleFragmentEvent()
    data class ShowTessErrorToast(val serviceTitle: String) : VOTVehicleFragmentEvent()
    /**
     * keyId defaults to null, so the event can be sent with no argument, and two events built that
     * way are equal under data class equality.
     */
    data class ShowTessMoreInfo(val keyId: String? = null) : VOTVehicleFragmentEvent()
    object ShowVehicleRemoved : VOTVehicleFragmentEvent()
    /**
     * AddVehicle and AddVehicleRequested are distinct objects, and a when must handle each one
     * separately.
     */
    object AddVehicle : VOTVehicleFragmentEvent()
    object AddVehicleRequested : VOTVehicleFragmentEvent()
    object ConfirmPreferredVehicle : VOTVehicleFragmentEvent()
    object EditNickname : VOTVehicleFragmentEvent()
    object ManageSubscription : VOTVehicleFragmentEvent()
    data class OwnerPortal(val url: String?) : VOTVehicleFragmentEvent()
    object PrivacyMode : VOTVehicleFragmentEvent()
    object ScheduleService : VOTVehicleFragmentEvent()
    object SelectDealer : VOTVehicleFragmentEvent()
    data class VehicleSpecsScreen(val is21MMVehicle: Boolean) : VOTVehicleFragmentEvent()
    object VehicleSwitched : VOTVehicleFragmentEvent()
    object OpenSignIn : VOTVehicleFragmentEvent()
}
