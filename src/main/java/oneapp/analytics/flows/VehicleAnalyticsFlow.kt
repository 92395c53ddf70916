/*
 * Holds the fixed path strings and labels used to tag analytics events for the vehicle area. Each
 * FlowRoute subclass builds its path once, in its constructor, either from a literal or by
 * splicing a screen value into a template. The enums are plain string tables for button, screen,
 * asset, toast and ownership labels. Only Garage links two parts: it reads its segment from
 * OwningStatus.text. The basePath value stands apart, because no route here starts with it and
 * nothing in this object joins them.
 */
package oneapp.analytics.flows

import app.screen.NavigationRoute
import app.screen.Screen
import app.screen.ScreenId
import app.screen.StationRoute
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.analytics.utils.ClimateScheduleAnalyticsScreenType
import oneapp.analytics.utils.BriroRoAnalyticsScreenType
import oneapp.analytics.utils.AlbeLioAnalyticsScreenType
import oneapp.utilsnative.extensions.empty

/**
 * Analytics flow and button values for the Vehicle feature
 */
object VehicleAnalyticsFlow {

    /**
     * Route paths below begin at their own segment, such as "/map", not at this value.
     */
    val basePath = "/vehicle"

    /**
     * Flow routes
     */
    sealed class FlowRoute(val path: String) {

        /**
         * Unlike ClimateSchedule and BriroRo, this route and the other screen-based routes do
         * not filter blank values. A blank screen leaves a trailing slash, as in "/map/".
         */
        data class UnifiedMap(val screen: StationRoute) : FlowRoute("/map/${screen.screen}")
        /**
         * Routes without parameters are singletons, so their paths are fixed at compile time and
         * every reference shares one instance.
         */
        object MapRoute: FlowRoute("/map")
        object MyCarRoute: FlowRoute("/my-car")
        object MyCarPurchasedRoute: FlowRoute("/my-car-purchased")
        object NoCarRoute: FlowRoute("/no-car")
        /**
         * A null or blank symbol adds nothing, giving "/warning-lights/details". Otherwise, "AB"
         * gives "/warning-lights/details/ab". Only the added segment is lowercased, and inner or
         * surrounding spaces are kept, so " X " becomes "/ x ".
         */
        data class DraveRiaDetails(val warningLightSymbol: String?): FlowRoute("/warning-lights/details"+warningLightSymbol.isNullOrBlank().let{
            if(it)
                String.empty
            else
                "/$warningLightSymbol".lowercase()
        })
        object DraveRiaOverviewRoute: FlowRoute("/warning-lights/overview")
        /**
         * The segment comes from OwningStatus.text, so OWNED gives "/garage/owned" and
         * SHARED_RALTATO gives "/garage/shared-digital-key".
         */
        data class Garage(val type: OwningStatus): FlowRoute("/garage/${type.text}")
        /**
         * The same ScreenId values also feed AddPrivorio below, which puts "/add" before the
         * segment under the same "/privorio" base.
         */
        data class Privorio(val screen: ScreenId): FlowRoute("/privorio/${screen.screen}")
        /**
         * The segment comes from screen.route, not screen.screen as in the other screen routes.
         * This keeps wallbox screens under "/garage/wallboxes/...". Garage(OwningStatus.WALLBOXES)
         * yields "/garage/wallboxes" with no further segment.
         */
        data class Wallboxes(val screen: Screen): FlowRoute("/garage/wallboxes/${screen.route}")
        object PrivacyModeRoute: FlowRoute("/privacy-mode")
        object TallaTraAboutRoute: FlowRoute("/driving-analytics/about")
        object TallaTraExportRoute: FlowRoute("/driving-analytics/preferences/export")
        object TallaTraLearnMoreRoute: FlowRoute("/driving-analytics/learn-more")
        object TallaTraOverviewRoute: FlowRoute("/driving-analytics/overview")
        object TallaTraPreferencesRoute: FlowRoute("/driving-analytics/preferences")
        object TallaTraTripDetailRoute: FlowRoute("/driving-analytics/trip-detail")
        /**
         * Only a null subScreen is dropped. Page 2 with no subScreen gives
         * "/driving-analytics/trips/2". Page 2 with "filter" gives
         * "/driving-analytics/trips/2/filter". An empty subScreen still adds a slash, giving
         * "/driving-analytics/trips/2/".
         */
        data class TallaTraTrips(val page: Int, val subScreen: String? = null): FlowRoute("/driving-analytics/trips/$page${subScreen?.let { "/$it" } ?: String.empty}")
        object FhiAboutRoute: FlowRoute("/insurance/fhi/about")
        object FhiOverviewRoute: FlowRoute("/insurance/fhi/overview")
        object UbiAboutRoute: FlowRoute("/insurance/ubi/about")
        object UbiOverviewRoute: FlowRoute("/insurance/ubi/overview")
        object UbiTripDetailRoute: FlowRoute("/insurance/ubi/trip-detail")
        /**
         * The page number is inserted as written, with no range check, so 0 or a negative page
         * appears in the path unchanged.
         */
        data class UsageBasedInsuranceTrips(val page: Int): FlowRoute("/insurance/ubi/trips/$page")
        object ServiceHistoryRoute: FlowRoute("/service-history")
        object WebOsbRoute: FlowRoute("/service/web-osb")
        object VehicleStatusRoute: FlowRoute("/vehicle-status")
        object SelriVexListRoute: FlowRoute("/preferred-dealer/list")
        object SelriVexDetailsRoute: FlowRoute("/preferred-dealer/details")
        object SelriVexMapRoute: FlowRoute("/preferred-dealer/map")

        /**
         * As a data object, its toString prints "ManageDashboard". The plain objects above print a
         * class name with a hash.
         */
        data object ManageDashboard: FlowRoute("/manage-dashboard")

        /**
         * Charging station screens sit one level below the "/map" paths that MapRoute and
         * UnifiedMap produce.
         */
        data class ChargingStation(val screen: NavigationRoute) : FlowRoute("/map/charging-station/${screen.screen}")
        data class AlbeLio(val screen: AlbeLioAnalyticsScreenType) : FlowRoute("/my-destinations/${screen.screen}")
        /**
         * Blank parts are dropped before the parts are joined with "/". Screen "edit" gives
         * "/climate-schedule/schedule-list/edit", and a blank screen gives
         * "/climate-schedule/schedule-list". A screen that starts with "/" would produce a double
         * slash.
         */
        data class ClimateSchedule(val screen: ClimateScheduleAnalyticsScreenType) : FlowRoute(listOf("/climate-schedule/schedule-list", screen.screen).filter { it.isNotBlank() }.joinToString("/"))
        /**
         * The parameter type is written with its full package because its simple name clashes with
         * this sealed class.
         */
        data class EvreZa(val screen: app.screen.FlowRoute) : FlowRoute("/digital-key/${screen.screen}")
        /**
         * This follows the same blank-dropping join as ClimateSchedule. A blank screen leaves
         * "/remote-control/full", which differs from RemoteControlRoute's "/remote-control".
         */
        data class BriroRo(val screen: BriroRoAnalyticsScreenType) : FlowRoute(listOf("/remote-control/full", screen.screen).filter { it.isNotBlank() }.joinToString("/"))
        object RemoteControlRoute : FlowRoute("/remote-control")
        object AdvancedControlsRoute : FlowRoute("/advanced-remote-control")
        object AcceptDisclaimerRoute : FlowRoute("/remote-control/accept-disclaimer")
        object ViewDisclaimerRoute : FlowRoute("/remote-control/view-disclaimer")
        object ProtectingDataIntroRoute : FlowRoute("/data-consent-activation/protecting-data/intro")
        object VehicleProtectingDataSettingsRoute : FlowRoute("/data-consent-activation/vehicle/protecting-data/settings")

        /**
         * The segment is spliced in without a blank check, so a blank screen leaves
         * "/battery-status/".
         */
        data class BatteryStatus(val screen: BatteryStatusAnalyticsScreenType) : FlowRoute("/battery-status/${screen.screen}")
        data class AddPrivorio(val screen: ScreenId) : FlowRoute("/privorio/add/${screen.screen}")
    }

    /**
     * Button text values
     */
    enum class ButtonText(val text: String) {
        /**
         * Labels are used as written, with no case or separator normalising. Most are hyphenated,
         * some use spaces, EnterStationId keeps "ID" upper-case, and SaveCalibration is just
         * "save".
         */
        RejectAll("reject all"),
        AcceptAll("accept all"),
        SaveSelection("save selection"),
        ScheduleOn("schedule-on"),
        ScheduleOff("schedule-off"),
        AddSchedule("add-schedule"),
        UpdateSchedule("update-schedule"),
        DeleteSchedule("delete-schedule"),
        StartClimate("start-climate"),
        StopClimate("stop-climate"),
        ChargeNow("charge-now"),
        ChargingScheduleOn("charging-schedule-on"),
        ChargingScheduleOff("charging-schedule-off"),
        DeleteChargingSchedule("delete-charging-schedule"),
        AddChargingSchedule("add-charging-schedule"),
        UpdateChargingSchedule("update-charging-schedule"),
        SaveChargingTime("save-charging-time"),
        DeleteReview("delete-review"),
        SaveReview("save-review"),
        EnterStationId("enter-station-ID"),
        Return("return"),
        ReturnMap("return-map"),
        Retry("retry"),
        BatteryStatus("battery-status"),
        Unlock("unlock"),
        StopCharging("stop-charging"),
        ApplyFilterMap("apply-filter-map"),
        FilterMapApplied("filter-map-applied"),
        ResetFilterMap("reset-filter-map"),
        DeactivateEvreza("deactivate-digital-key"),
        ShareEvreZa("share-digital-key"),
        ChooseFromContacts("choose-from-contacts"),
        AddPrivorio("add-privorio"),
        SeeOwnerManual("see-owner manual"),
        SaveCalibration("save"),
    }

    /**
     * Screen type values
     */
    enum class ScreenType(val type: String) {
        /**
         * These strings also appear in AssetType, but the two enums are distinct types. A
         * parameter typed as one will not accept the other.
         */
        ChargingStationDetails("charging-station-details"),
        ChargingStationUnlock("charging-station-unlock")
    }

    /**
     * Asset type values
     */
    enum class AssetType(val type: String) {
        /**
         * Texts mix spaced forms such as "driving analytics" with hyphenated ones, and each is
         * used exactly as written.
         */
        CarDataSharingConsent("car-data-sharing-consent"),
        Vehicle("vehicle"),
        User("user"),
        Insurance("insurance"),
        TallaTra("driving analytics"),
        HybridCoaching("hybrid coaching"),
        EvCoaching("ev coaching"),
        AlbeLio("my destinations"),
        ChargingStationMap("charging-station-map"),
        ChargingStationMenu("charging-station-menu"),
        ChargingStationDetails("charging-station-details"),
        ChargingStation("charging-station"),
        RemoteControl("remote-control"),
        AdvancedControls("advanced-remote-control"),
        EvreZaDeactivation("digital-key-deactivation"),
        PrivorioDetails("privorio-details"),
        PrivorioQuickAccess("privorio-quick-access"),
        PrivorioRemoteControl("privorio-remote-control"),
        PrivorioWelviVia("privorio-charging-history"),
        BatteryStatus("battery-status"),
        TormeVik("smart-charging"),
        PrivorioRfid("privorio-rfid"),
        AccessSharing("access-sharing"),
        PrivorioAccess("privorio-access"),
        PrivorioUsers("privorio-users"),
        PrivorioInvite("privorio-invite"),
        AddPrivorio("add-privorio"),
        EvreZaSharing("digital-key-sharing"),
        EvreZaCalibration("digital-key-calibration"),
        MonthPicker("month-picker"),
        EnableTripCategory("enable-trip-category"),
        TripFilter("trip-filter"),
        TripCategory("trip-category"),
        ExportTrip("export-trip"),

        /**
         * Peak & off-peak charging
         */
        OffPeakCharging("uk-off-peak-charging"),
        /**
         * OffPeakTime1 and OffPeakTime2 carry the text "peak-time-N", without "off-", so the label
         * differs from the entry name.
         */
        OffPeakTime1("peak-time-1"),
        OffPeakTime2("peak-time-2"),

        GarageMenu("garage-menu"),
        PersonalDetails("personal-details"),
        EmailAddress("email-address"),
        PhoneNumber("phone-number"),
        PreferredLanguage("preferred-language"),
        ServiceBooking("service-booking"),
        ACN("acn"),
        ManageDashboard("manage-dashboard")
    }

    /**
     * Toast text values
     */
    enum class ToastText(val text: String) { ShareConfirmation("share-confirmation") }

    /**
     * Owning status values
     */
    enum class OwningStatus(val text: String) {
        /**
         * Garage reads text from these entries, so PURCHASED yields "/garage/purchased". This is a
         * different path from MyCarPurchasedRoute's "/my-car-purchased".
         */
        OWNED("owned"),
        PURCHASED("purchased"),
        WALLBOXES("wallboxes"),
        SHARED_RALTATO("shared-digital-key")
    }
}
