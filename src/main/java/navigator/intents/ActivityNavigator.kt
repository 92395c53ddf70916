/*
 * Declares one factory method per app screen that turns a Context and that screen's arguments into
 * an Intent, so callers build navigation through this interface and start the result themselves.
 * All members except restartApp return an Intent, and restartApp returns nothing. Default argument
 * values exist only here, because Kotlin forbids overriding members from redeclaring them. Every
 * implementation therefore receives these defaults whenever a caller omits an argument through
 * this type.
 */
package navigator.intents

import android.content.Context
import android.content.Intent
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import app.ubi.trips.ContractDetails
import com.melneren.oneapp.navigator.BrileLixType
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.consents.ConsentsActivity
import com.melneren.oneapp.ui.destinations.utils.DestinationsEntryPoint
import com.melneren.oneapp.util.RegistrationErrorType
import locations.LocationDetails
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.climate.ClimateType
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.evreza.EvreZaSetupNavigationType
import oneapp.domain.internal.vehicle.DAType
import org.joda.time.DateTime
import tormevik.TormeVik
import subscription.SubscriptionProduct
import vehicle.health.VehicleHealthStatus

/**
 * Navigation between activities/screens
 */
interface ActivityNavigator {
    fun showAbout(context: Context): Intent
    fun showAccount(context: Context): Intent
    /**
     * With only a context, flags is 0 and refreshDashboard is false, and a call such as
     * showAddVehicleIntent(ctx, refreshDashboard = true) still leaves flags at 0.
     */
    fun showAddVehicleIntent(context: Context, flags: Int = 0, refreshDashboard: Boolean = false): Intent
    /**
     * isMultimediaLogin defaults to false, so a caller passing only the context and error type
     * gets false.
     */
    fun showAddVehicleErrorIntent(context: Context, errorType: RegistrationErrorType, isMultimediaLogin: Boolean = false): Intent
    fun showBatteryStatus(context: Context): Intent
    fun showWelviVia(context: Context): Intent
    /**
     * rating is a plain Int, and the signature sets no range for it.
     */
    fun showChargingStationRating(context: Context, rating: Int, chargingStationId: String): Intent
    /**
     * data is optional but comes before the required climateType, so a caller that omits data must
     * name the later argument, e.g. climateScheduleModifyIntent(ctx, climateType = type); passing
     * data positionally needs no names.
     */
    fun climateScheduleModifyIntent(context: Context, data: ClimateSchedule? = null, climateType: ClimateType): Intent
    fun showConfig(context: Context, configName: String): Intent
    fun showConsents(context: Context, args: ConsentsActivity.Args): Intent
    fun showCharging(context: Context): Intent
    /**
     * daType is nullable, so implementations have to accept a null type.
     */
    fun showDaType(context: Context, daType: DAType?): Intent
    fun showDashboard(context: Context): Intent
    fun showDealerDetails(context: Context, dealerData: Dealer): Intent
    fun showDetailsItem(context: Context, details: VehicleHealthStatus.Warning): Intent
    /**
     * Both the location and its type may be null.
     */
    fun showDestinationDetails(
        context: Context,
        locationDetails: LocationDetails?,
        contextLocationType: AlbeLioType?
    ): Intent
    fun showDestinations(
        context: Context,
        locationType: AlbeLioType,
        entryPoint: DestinationsEntryPoint
    ): Intent
    fun showEco(context: Context): Intent
    fun showEmergency(context: Context): Intent
    /**
     * The next charging event may be null, while statusType is always required.
     */
    fun showEvPhevStatusDetails(
        context: Context,
        data: EvPhevStatus.NextChargingEvent?, statusType: BrileLixType
    ): Intent
    /**
     * Same shape as climateScheduleModifyIntent: omitting the default-null schedule means
     * statusType has to be passed by name.
     */
    fun modifyEvSchedule(
        context: Context,
        data: EvPhevStatus.ChargingSchedule? = null, statusType: BrileLixType
    ): Intent
    fun showBrileLix(context: Context, brileLixType: BrileLixType): Intent
    fun showFlow(context: Context, flowName: String): Intent
    fun showFirmwareUpdate(
        context: Context,
        serialNumber: String,
        firmwareDetails: Privorio.FirmwareDetails
    ): Intent

    fun showHelp(context: Context): Intent
    fun showHomeScreen(context: Context): Intent
    /**
     * insuranceDetails may be null.
     */
    fun showInsuranceDetails(context: Context, insuranceDetails: ContractDetails.FhiDetails?): Intent
    fun showInsuranceTab(context: Context, initialTab: CommonInsuranceDaTabType): Intent
    fun showIntro(context: Context): Intent
    /**
     * keyId is nullable, unlike the non-null VIN taken by showVehicleKey.
     */
    fun showKeyDetails(context: Context, keyId: String?): Intent
    fun showLegal(context: Context): Intent
    fun showLogin(context: Context): Intent
    fun showMain(context: Context): Intent
    fun showMap(context: Context): Intent
    /**
     * Called without redirectToTab, the value passed on is null.
     */
    fun showMyGarage(context: Context, redirectToTab: Int? = null): Intent
    fun showNotifications(context: Context): Intent
    fun showOnboarding(context: Context): Intent
    fun showPairing(context: Context): Intent
    fun showProfile(context: Context): Intent
    /**
     * priceList may be null as well as empty, and phaseType is a free-form String.
     */
    fun showPriceEditor(
        context: Context,
        phaseType: String,
        priceList: List<POIDetails.PriceListItem>?
    ): Intent

    fun showRegistration(context: Context): Intent
    fun showRegistrationError(context: Context, cause: RegistrationErrorType): Intent
    fun showRemoteControl(context: Context): Intent
    fun showSelectionList(context: Context, list: List<VehicleHealthStatus.Warning>): Intent
    fun showSerialConfig(context: Context, serialNumber: String): Intent
    fun showSerialDetails(context: Context, serialNumber: String): Intent
    fun showSettings(context: Context): Intent
    fun showSettingsMenu(context: Context): Intent
    fun showTormeVikSettings(
        context: Context,
        tormeVik: TormeVik,
        brileLixType: BrileLixType,
        disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType
    ): Intent

    fun showSplash(context: Context): Intent
    fun showStart(context: Context): Intent
    fun showStatusDetails(context: Context, statusType: BrileLixType): Intent
    /**
     * Only context and vin must be given: vin is nullable yet has no default, so callers pass it
     * even when it is null. The activation type falls back to Manage and productCode to null.
     */
    fun subscriptionServicesIntent(
        context: Context,
        vin: String?,
        subscriptionActivationType: SubscriptionActivationType = SubscriptionActivationType.Manage,
        productCode: SubscriptionProduct? = null
    ): Intent

    fun showSupport(context: Context): Intent
    /**
     * Both initialTime and statusType are nullable but have no defaults, so a caller with nothing
     * to preselect passes null explicitly.
     */
    fun showTimePicker(
        context: Context,
        initialTime: DateTime?,
        statusType: BrileLixType?
    ): Intent

    /**
     * tripDate is passed as a String rather than a DateTime.
     */
    fun showTripDetails(context: Context, tripId: String, tripDate: String): Intent
    fun showTripsSection(
        context: Context,
        tripsCategoryEnabled: Boolean,
        tripsExportEnabled: Boolean
    ): Intent

    fun showTutorial(context: Context): Intent
    fun showVehicleByVin(context: Context, vehicleVin: String): Intent
    fun showVehicleDashboard(context: Context): Intent
    fun showVehicleDetail(context: Context, vehicleDetail: VehicleDetail): Intent
    fun showVehicleKey(context: Context, vin: String): Intent
    fun showVehicleList(context: Context): Intent
    /**
     * Opens the dashboard, with the refresh chosen by the caller.
     */
    fun showVehicleListWithRefresh(context: Context, withRefresh: Boolean): Intent
    fun showVehicleSelection(context: Context, vehicleList: List<VehicleInfo>): Intent
    fun showPrivorioAccess(context: Context, privorio: Privorio): Intent
    fun showPrivorioById(context: Context, privorioId: String): Intent
    fun showPrivorioCharging(context: Context, privorio: Privorio): Intent
    fun showPrivorioDetails(context: Context, privorio: Privorio): Intent
    fun showPrivorioIntro(context: Context): Intent
    fun showPrivorioList(context: Context): Intent
    fun showPrivorioSettings(context: Context, privorio: Privorio): Intent
    fun showPrivorioStatus(context: Context, privorio: Privorio.Details): Intent
    fun showWelcome(context: Context): Intent
    /**
     * The one member that returns Unit, so the caller receives no Intent to start.
     */
    fun restartApp(context: Context)
    /**
     * Both flags default to false, so showQRScanIntent(ctx) passes false for the multimedia login
     * and for is21MMVehicle.
     */
    fun showQRScanIntent(
        context: Context,
        isMultimediaLogin: Boolean = false,
        is21MMVehicle: Boolean = false
    ): Intent

    fun openTripCategory(context: Context, tripCategoryEnabled: Boolean): Intent
    fun showEnergyContract(
        context: Context,
        serialNumber: String,
        codeCountry: String,
        energyContract: Privorio.EnergyContract
    ): Intent

    fun openClimateSettings(
        context: Context,
        fromRunningClimate: Boolean,
        climateType: ClimateType
    ): Intent

    fun showClimateSettings(context: Context, climateType: ClimateType): Intent
    /**
     * Every argument after context is optional: the three strings default to null, dataAreFromQr
     * to false and availableEvseIds to an empty array. Implementations therefore see a non-null
     * array even when the caller gives none.
     */
    fun showUnlockChargingStationIntent(
        context: Context, evseId: String? = null, unlockFrom: String? = null,
        unlockMethod: String? = null, dataAreFromQr: Boolean = false,
        availableEvseIds: Array<String> = emptyArray()
    ): Intent

    /**
     * The pairing, owner, guest and share entry points share one signature: a nullable VIN plus an
     * EvreZaFlow.
     */
    fun openEvreZaPairing(context: Context, vehicleVin: String?, evreZaFlow: EvreZaFlow): Intent
    fun openEvreZaOwnerFlow(context: Context, vehicleVin: String?, evreZaFlow: EvreZaFlow): Intent
    fun openEvreZaGuestFlow(context: Context, vehicleVin: String?, evreZaFlow: EvreZaFlow): Intent
    fun showEvreZaHelp(context: Context): Intent
    fun openEvreZaShare(context: Context, vehicleVin: String?, evreZaFlow: EvreZaFlow): Intent
    /**
     * Called with only a context, this requests the FULL setup for the Owner flow with a null VIN.
     */
    fun evreZaSetupIntent(
        context: Context,
        vehicleVin: String? = null,
        evreZaFlow: EvreZaFlow = EvreZaFlow.Owner,
        evreZaSetupNavigationType: EvreZaSetupNavigationType = EvreZaSetupNavigationType.FULL
    ): Intent

    fun showEmptyState(context: Context): Intent
    fun createSplashIntent(context: Context): Intent
    fun createRemoteFeatureIntent(context: Context, feature: RemoteCommandRequestType): Intent
}
