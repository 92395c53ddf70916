/*
 * Turns each navigation request from the ActivityNavigator and IntentFactory interfaces into an
 * Intent for one fixed activity, mostly by calling that activity's own factory method. Almost
 * every method only builds and returns the Intent; the caller decides when to start it. Structured
 * domain objects are turned into JSON strings with the Gson held by gsonDomain before being passed
 * on, while strings, booleans, numbers and enum-typed values are passed as they are. restartApp is
 * the one method that acts instead of returning: it starts an activity, closes the task and ends
 * the process. The class keeps no mutable state, so its methods can be called in any order.
 */
package app.info2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.compose.runtime.internal.StabilityInferred
import app.ubi.trips.ContractDetails
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.navigator.BrileLixType
import com.melneren.oneapp.ui.LoginActivity
import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountActivity
import com.melneren.oneapp.ui.accountsettings.legalinfo.LegalInfoActivity
import com.melneren.oneapp.ui.accountsettings.profilepin.CreatePinActivity
import com.melneren.oneapp.ui.addvehicle.AddVINManualEntryActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleInfoActivity
import com.melneren.oneapp.ui.addvehicle.AddVehicleRegistrationPlateActivity
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.consents.ConsentsActivity
import com.melneren.oneapp.ui.dataprivacyportal.AccountPermissionsActivity
import com.melneren.oneapp.ui.dataprivacyportal.DataPrivacyPortalActivity
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import com.melneren.oneapp.ui.destinations.favorite.FavoriteActivity
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIActivity
import com.melneren.oneapp.ui.destinations.stclocation.StcLocationsActivity
import com.melneren.oneapp.ui.destinations.utils.DestinationsEntryPoint
import com.melneren.oneapp.ui.tallatra.export.TallaTraExportActivity
import com.melneren.oneapp.ui.tallatra.learnmore.TallaTraLearnMoreActivity
import com.melneren.oneapp.ui.tallatra.settings.TallaTraSettingsActivity
import com.melneren.oneapp.ui.tallatra.view.TallaTraActivity
import com.melneren.oneapp.ui.faq.FAQActivity
import com.melneren.oneapp.ui.briroro.ui.BriroRoActivity
import com.melneren.oneapp.ui.briroro.ui.schedule.list.ClimateScheduleActivity
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ModifyClimateScheduleActivity
import com.melneren.oneapp.ui.garage.privacy.PrivacyModeActivity
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.TessMoreInfoActivity
import com.melneren.oneapp.ui.insurance.ui.fhi.FullHybridInsuranceActivity
import com.melneren.oneapp.ui.insurance.ui.ubi.UsageBasedInsuranceActivity
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripActivity
import com.melneren.oneapp.ui.notification.settings.NotificationSettingsActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.RemoteCommandDetailsActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price.ChargingPriceActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.UserRatingActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockStationActivity
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.pressure.HydrogenStationPressureInfoActivity
import com.melneren.oneapp.ui.osb.web.OSBWelcomeScreenActivity
import com.melneren.oneapp.ui.qr.GenericQRScanActivity
import com.melneren.oneapp.ui.reacceptterms.VelriLorPrivacyTermsActivity
import com.melneren.oneapp.ui.rsa.RoadsideAssistanceActivity
import com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListActivity
import com.melneren.oneapp.ui.splash.SplashActivity
import com.melneren.oneapp.ui.vehiclestatus.VehicleStatusActivity
import com.melneren.oneapp.ui.vinscan.IncorrectQrErrorActivity
import com.melneren.oneapp.ui.vinscan.QRScanActivity
import com.melneren.oneapp.ui.vinscan.RegistrationErrorActivity
import com.melneren.oneapp.ui.vinscan.VINScanActivity
import com.melneren.oneapp.ui.draveria.details.DraveRiaDetailsActivity
import com.melneren.oneapp.ui.draveria.list.DraveRiaListActivity
import com.melneren.oneapp.util.RegistrationErrorType
import evreza.IntentFactory
import json.GsonDomain
import locations.LocationDetails
import navigator.intents.ActivityNavigator
import oneapp.app.ui.accountsettings.personalinfo.PersonalInfoActivity
import oneapp.app.ui.acn.ACNActivity
import oneapp.app.ui.connectedservices.ConnectedServicesActivity
import oneapp.app.ui.contactus.ContactUsActivity
import oneapp.app.ui.dashboard.ManageDashboardActivity
import oneapp.app.ui.evreza.guestdksetupprompt.GuestDKSetupPromptActivity
import oneapp.app.ui.evreza.manage.EvreZaManageActivity
import oneapp.app.ui.evreza.manage.calibration.EvreZaCalibrationActivity
import oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActivity
import oneapp.app.ui.evreza.manage.howto.EvreZaHowToActivity
import oneapp.app.ui.evreza.manage.share.EvreZaShareActivity
import oneapp.app.ui.evreza.setup.EvreZaSetupActivity
import oneapp.app.ui.brilelix.ui.BrileLixActivity
import oneapp.app.ui.brilelix.ui.chargingtime.ChargingTimeActivity
import oneapp.app.ui.brilelix.ui.nextchargingevent.ModifyNextChargingActivity
import oneapp.app.ui.brilelix.ui.schedule.list.EvScheduleActivity
import oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActivity
import oneapp.app.ui.selrivex.details.SelriVexDetailsActivity
import oneapp.app.ui.selrivex.select.SelectSelriVexActivity
import oneapp.app.ui.rewards.LoyaltyAndRewardsActivity
import oneapp.app.ui.support.supportform.SupportFormActivity
import oneapp.app.ui.unifiedmap.favourites.UnifiedMapFavouritesActivity
import oneapp.app.ui.privorio.access.mytuseraccess.AddMyTUserActivity
import oneapp.app.ui.privorio.add.AddPrivoRioActivity
import oneapp.app.ui.privorio.welvivia.PrivorioWelviViaActivity
import oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameActivity
import oneapp.app.ui.privorio.peakhours.UkPeakHoursConfigurationActivity
import oneapp.app.ui.privorio.removecharger.RemoveChargerActivity
import oneapp.app.ui.privorio.removewallbox.RemoveTransferPrivoRioActivity
import oneapp.app.ui.privorio.settings.PrivorioSettingsActivity
import oneapp.app.ui.privorio.settings.chargerfirmware.ChargerFirmwareActivity
import oneapp.app.ui.privorio.settings.energycontract.EnergyContractActivity
import oneapp.app.ui.privorio.tormevik.TormeVikActivity
import oneapp.app.ui.wallbox.access.PrivorioAccessActivity
import oneapp.app.ui.wehybrid.WeHybridActivity
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.unifiedmap.poi.POIDetails.PriceListItem
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.dto.vehicle.remote.EvPhevStatus.ChargingSchedule
import oneapp.domain.dto.vehicle.remote.EvPhevStatus.NextChargingEvent
import oneapp.domain.dto.vehicle.remote.RemoteCommandRequestType
import oneapp.domain.dto.privorio.DisableSchedulesDisclaimerType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.Privorio.Details
import oneapp.domain.dto.privorio.Privorio.FirmwareDetails
import oneapp.domain.dto.privorio.Privorio.EnergyContract
import oneapp.domain.internal.climate.ClimateType
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.evreza.EvreZaSetupNavigationType
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.bases.RestartActivity
import oneapp.utilsnative.extensions.orEmpty
import org.joda.time.DateTime
import tormevik.TormeVik
import subscription.SubscriptionProduct
import vehicle.health.VehicleHealthStatus.Warning

/**
 * Which screen a method opens is set only by the activity named in its body, so read the body and
 * not the method name to see where a call leads. Some pairs of methods return intents for the same
 * activity, so changing one target does not change the other.
 */
@StabilityInferred(parameters = 0)
class ActivityNavigatorImpl(
    private val gsonDomain: GsonDomain
) : ActivityNavigator, IntentFactory {

    /**
     * No extras or flags are added here; whatever the intent carries comes from
     * UsageBasedInsuranceActivity.createIntent.
     */
    override fun showMain(context: Context): Intent {
        return UsageBasedInsuranceActivity.createIntent(context)
    }

    override fun showRegistration(context: Context): Intent {
        return PersonalInfoActivity.createIntent(context)
    }

    /**
     * Uses the newIntent factory of AddVINManualEntryActivity, not a createIntent method, so the
     * two names must be kept apart when editing.
     */
    override fun showStart(context: Context): Intent {
        return AddVINManualEntryActivity.newIntent(context)
    }

    override fun showWelcome(context: Context): Intent {
        return RoadsideAssistanceActivity.createIntent(context)
    }

    override fun showLegal(context: Context): Intent {
        return AddVehicleRegistrationPlateActivity.createIntent(context)
    }

    override fun createSettingsIntent(context: Context): Intent {
        // Reuses showVehicleListWithRefresh with withRefresh false, which leads to
        // DashboardOldActivity.createIntent(context, false). The flags property is assigned here
        // rather than added to, so any flags that factory set are replaced by
        // FLAG_ACTIVITY_NEW_TASK alone. NEW_TASK allows the intent to be started from a Context
        // that is not an Activity, such as a service or the application.
        return showVehicleListWithRefresh(context, false).apply { flags = FLAG_ACTIVITY_NEW_TASK }
    }

    override fun showOnboarding(context: Context): Intent {
        // Calls a different DashboardOldActivity factory than showSettings, showDashboard and
        // showVehicleListWithRefresh use, so those four return intents that can differ for the
        // same activity.
        return DashboardOldActivity.createNewVehicleIntent(context)
    }

    override fun showVehicleDetail(context: Context, vehicleDetail: VehicleDetail): Intent {
        // The VehicleDetail goes in as an intent extra under the literal key
        // "KEY_VEHICLE_DETAILS". The receiving activity has to read that exact key; if the string
        // changes on only one side, the extra comes back absent and no compile error points to it.
        return Intent(context, AddVehicleInfoActivity::class.java)
            .putExtra("KEY_VEHICLE_DETAILS", vehicleDetail)
    }

    override fun showLogin(context: Context): Intent {
        return VelriLorPrivacyTermsActivity.createIntent(context)
    }

    override fun restartApp(context: Context) {
        // NEW_TASK is added because context may be a service or the application, and startActivity
        // from such a Context needs it.
        val newIntent = RestartActivity.createIntent(context).apply {
            addFlags(FLAG_ACTIVITY_NEW_TASK)
        }
        // The start request has to be issued before the process ends below. If the two steps were
        // swapped, nothing would open after the exit.
        context.startActivity(newIntent)
        // Only an Activity context can report a result and finish its task. For any other Context
        // this block is skipped and the process still ends below.
        if (context is Activity) {
            context.setResult(Activity.RESULT_CANCELED)
            // finishAffinity closes this activity and the activities under it in the same task
            // that share its affinity. RESULT_CANCELED is set first, so a caller waiting for a
            // result sees a cancel.
            context.finishAffinity()
        }

        // Ends the whole process with status 0, so this method never returns normally and code
        // after a restartApp call does not run.
        Runtime.getRuntime().exit(0)
    }

    override fun showVehicleDashboard(context: Context): Intent {
        return WeHybridActivity.createIntent(context)
    }

    override fun showAbout(context: Context): Intent {
        return AccountPermissionsActivity.createIntent(context)
    }

    override fun showConsents(
        context: Context,
        args: ConsentsActivity.Args
    ): Intent {
        // The Args object is handed over unchanged; how it is put into the intent is left to
        // ConsentsActivity.createIntent.
        return ConsentsActivity.createIntent(context, args)
    }

    override fun openEvreZaGuestFlow(
        context: Context,
        vehicleVin: String?,
        evreZaFlow: EvreZaFlow
    ): Intent {
       // vehicleVin may be null and is passed on as null; the four EvreZa methods with this
       // signature differ only in the activity they target.
       return EvreZaHowToActivity.createIntent(context, vehicleVin, evreZaFlow)
    }

    override fun showVehicleList(context: Context): Intent {
        return HydrogenStationPressureInfoActivity.createIntent(context)
    }

    override fun showPairing(context: Context): Intent {
        return ContactUsActivity.createIntent(context)
    }

    override fun showNotifications(context: Context): Intent {
        return VINScanActivity.createIntent(context)
    }

    override fun showTutorial(context: Context): Intent {
        return FavoriteActivity.createIntent(context)
    }

    override fun showQRScanIntent(
        context: Context,
        isMultimediaLogin: Boolean,
        is21MMVehicle: Boolean
    ): Intent {
        return QRScanActivity.createIntent(context, isMultimediaLogin, is21MMVehicle)
    }

    override fun showHelp(context: Context): Intent {
        return LegalInfoActivity.createIntent(context)
    }

    override fun showIntro(context: Context): Intent {
        return ServiceHistoryListActivity.createIntent(context)
    }

    override fun evreZaSetupIntent(
        context: Context,
        vehicleVin: String?,
        evreZaFlow: EvreZaFlow,
        evreZaSetupNavigationType: EvreZaSetupNavigationType
    ): Intent {
        // Every argument is passed through unchanged, including a null vehicleVin and both flow
        // values.
        return EvreZaSetupActivity.createIntent(context, vehicleVin, evreZaFlow, evreZaSetupNavigationType)
    }

    override fun showSplash(context: Context): Intent {
        return NotificationSettingsActivity.createIntent(context)
    }

    override fun openEvreZaShare(
        context: Context,
        vehicleVin: String?,
        evreZaFlow: EvreZaFlow
    ): Intent {
        // Same arguments as openEvreZaGuestFlow, but the target is EvreZaCalibrationActivity.
        return EvreZaCalibrationActivity.createIntent(context, vehicleVin, evreZaFlow)
    }

    override fun openEvreZaOwnerFlow(
        context: Context,
        vehicleVin: String?,
        evreZaFlow: EvreZaFlow
    ): Intent {
        // Same arguments again, with EvreZaDeactivateActivity as the target.
        return EvreZaDeactivateActivity.createIntent(context, vehicleVin, evreZaFlow)
    }

    override fun openEvreZaPairing(
        context: Context,
        vehicleVin: String?,
        evreZaFlow: EvreZaFlow
    ): Intent {
        // Same arguments again, with EvreZaManageActivity as the target.
        return EvreZaManageActivity.createIntent(context, vehicleVin, evreZaFlow)
    }

    override fun openClimateSettings(
        context: Context,
        fromRunningClimate: Boolean,
        climateType: ClimateType
    ): Intent {
        // Uses BriroRoActivity's newIntent; the boolean and the ClimateType go in as they are.
        return BriroRoActivity.newIntent(context, fromRunningClimate, climateType)
    }

    override fun showInsuranceDetails(
        context: Context,
        insuranceDetails: ContractDetails.FhiDetails?
    ): Intent {
        // A null insuranceDetails stays null, so the target receives no JSON. Otherwise it is
        // serialized with FhiDetails::class.java given as the type, so Gson writes the fields of
        // the declared class even if a subclass instance is passed.
        return FullHybridInsuranceActivity.createIntent(
            context,
            insuranceDetails?.let { gsonDomain.gson.toJson(it, ContractDetails.FhiDetails::class.java) }
        )
    }

    override fun showKeyDetails(context: Context, keyId: String?): Intent {
        // The intent comes from a Launcher object nested in TessMoreInfoActivity; keyId may be
        // null and is passed as given.
        return TessMoreInfoActivity.Launcher.createIntent(context, keyId)
    }

    override fun showFirmwareUpdate(
        context: Context,
        serialNumber: String,
        firmwareDetails: FirmwareDetails
    ): Intent {
        // firmwareDetails.javaClass is its runtime class, so Gson writes the fields of whatever
        // subclass is passed. This differs from the declared-type calls such as
        // showInsuranceDetails.
        return ChargerFirmwareActivity.createIntent(
            context,
            serialNumber,
            gsonDomain.gson.toJson(firmwareDetails, firmwareDetails.javaClass)
        )
    }


    override fun showAddVehicleErrorIntent(
        context: Context,
        errorType: RegistrationErrorType,
        isMultimediaLogin: Boolean
    ): Intent {
        // The error type travels as a JSON string built from its runtime class, together with the
        // isMultimediaLogin flag. showRegistrationError passes the same type as an object instead,
        // so the two error screens receive it in different forms.
        return RegistrationErrorActivity.createIntent(
            context,
            gsonDomain.gson.toJson(errorType, errorType.javaClass),
            isMultimediaLogin
        )
    }

    override fun showAccount(context: Context): Intent {
        // No arguments beyond the context; the intent is exactly what
        // VehicleStatusActivity.createIntent returns.
        return VehicleStatusActivity.createIntent(context)
    }

    override fun showDestinations(
        context: Context,
        locationType: AlbeLioType,
        entryPoint: DestinationsEntryPoint
    ): Intent {
        // Both the AlbeLioType and the entry point are passed as objects, not as JSON.
        return DestinationsActivity.createIntent(context, locationType, entryPoint)
    }

    override fun showDestinationDetails(
        context: Context,
        locationDetails: LocationDetails?,
        contextLocationType: AlbeLioType?
    ): Intent {
        // Only locationDetails is turned into JSON, using the declared LocationDetails type, and
        // null stays null. contextLocationType is passed unchanged, so the target can get a null
        // location type alongside a non-null location, or the other way round.
        return SharePOIActivity.createIntent(
            context,
            locationDetails?.let { gsonDomain.gson.toJson(it, LocationDetails::class.java) },
            contextLocationType
        )
    }

    override fun showConfig(context: Context, configName: String): Intent {
        // configName is passed straight to GenericQRScanActivity.
        return GenericQRScanActivity.createIntent(context, configName)
    }

    override fun showDetailsItem(context: Context, details: Warning): Intent {
        // The single Warning is written as a JSON object using its runtime class.
        // showSelectionList sends a JSON array of the same type to a different activity.
        return DraveRiaDetailsActivity.createIntent(context, gsonDomain.gson.toJson(details, details.javaClass))
    }

    override fun showSettings(context: Context): Intent {
        // Uses DashboardOldActivity's clear-top factory rather than the refresh factory used by
        // showDashboard.
        return DashboardOldActivity.createClearTopIntent(context)
    }

    override fun showMyGarage(context: Context, redirectToTab: Int?): Intent {
        // A null redirectToTab is passed on as null; the factory decides what a missing tab means.
        return VehicleSwitcherActivity.createIntent(context, redirectToTab)
    }

    override fun showSettingsMenu(context: Context): Intent {
        return ACNActivity.createIntent(context)
    }

    override fun showSelectionList(context: Context, list: List<Warning>): Intent {
        // toJson is called without a type, so the list is written from its runtime class and each
        // element from its own class. Two warnings give a two-element JSON array, and an empty
        // list gives [].
        return DraveRiaListActivity.newIntent(context, gsonDomain.gson.toJson(list))
    }

    override fun showProfile(context: Context): Intent {
        return LoyaltyAndRewardsActivity.createIntent(context)
    }

    override fun showTripDetails(context: Context, tripId: String, tripDate: String): Intent {
        return UsageBasedInsuranceTripActivity.newIntent(context, tripId, tripDate)
    }

    /**
     * This method and the other Privorio methods below send the whole Privorio as JSON from its
     * runtime class. Any change to Privorio fields changes what each of these targets receives.
     */
    override fun showPrivorioAccess(context: Context, privorio: Privorio): Intent {
        return RemoveChargerActivity.createIntent(context, gsonDomain.gson.toJson(privorio, privorio.javaClass))
    }

    override fun showPrivorioCharging(context: Context, privorio: Privorio): Intent {
        return RemoveTransferPrivoRioActivity.createIntent(context, gsonDomain.gson.toJson(privorio, privorio.javaClass))
    }

    override fun showAddVehicleIntent(context: Context, flags: Int, refreshDashboard: Boolean): Intent {
        // The flags value and refreshDashboard go to AddVehicleActivity.newIntent; this method
        // adds no flags of its own.
        return AddVehicleActivity.newIntent(context, flags, refreshDashboard)
    }

    override fun showVehicleByVin(context: Context, vin: String): Intent {
        // The VIN is passed as a plain string, not as JSON.
        return GuestDKSetupPromptActivity.newIntent(context, vin)
    }

    override fun showEmergency(context: Context): Intent {
        return TallaTraLearnMoreActivity.createIntent(context)
    }

    override fun showSupport(context: Context): Intent {
        // The intent comes from the Launcher object nested in AddPrivoRioActivity.
        return AddPrivoRioActivity.Launcher.createIntent(context)
    }

    override fun showHomeScreen(context: Context): Intent {
        return DeleteAccountActivity.createIntent(context)
    }

    override fun showTripsSection(
        context: Context,
        tripsCategoryEnabled: Boolean,
        tripsExportEnabled: Boolean
    ): Intent {
        // Both booleans are passed in the same order the method receives them; swapping them at a
        // call site compiles without error.
        return TallaTraSettingsActivity.createIntent(
            context,
            tripsCategoryEnabled,
            tripsExportEnabled
        )
    }

    override fun openTripCategory(
        context: Context,
        tripCategoryEnabled: Boolean
    ): Intent {
        // Only the single category flag is passed on.
        return TallaTraExportActivity.createIntent(
            context,
            tripCategoryEnabled
        )
    }

    override fun showVehicleListWithRefresh(context: Context, withRefresh: Boolean): Intent {
        // createSettingsIntent builds on this method, so a change to the target here also changes
        // that intent.
        return DashboardOldActivity.createIntent(context, withRefresh)
    }

    override fun showVehicleKey(context: Context, vehicleVin: String): Intent {
        // vehicleVin is not nullable here, unlike in the EvreZa flow methods.
        return EvreZaShareActivity.createIntent(context, vehicleVin)
    }

    override fun showEvreZaHelp(context: Context): Intent {
        return SelectSelriVexActivity.createIntent(context)
    }

    override fun showCharging(context: Context): Intent {
        return FAQActivity.createIntent(context)
    }

    override fun showMap(context: Context): Intent {
        return SupportFormActivity.createIntent(context)
    }

    override fun showBrileLix(context: Context, brileLixType: BrileLixType): Intent {
        // The BrileLixType is passed as an object.
        return BrileLixActivity.createIntent(context, brileLixType)
    }

    override fun showStatusDetails(context: Context, statusType: BrileLixType): Intent {
        // Passes the same BrileLixType value that showBrileLix receives, this time to
        // EvScheduleActivity.
        return EvScheduleActivity.createIntent(context, statusType)
    }

    override fun showInsuranceTab(
        context: Context,
        initialTab: CommonInsuranceDaTabType
    ): Intent {
        // The initial tab is passed as a CommonInsuranceDaTabType object.
        return TallaTraActivity.createIntent(context, initialTab)
    }

    override fun showTimePicker(
        context: Context,
        initialTime: DateTime?,
        statusType: BrileLixType?
    ): Intent {
        // Both initialTime and statusType may be null and are passed unchanged.
        return ChargingTimeActivity.createIntent(context, initialTime, statusType)
    }

    override fun showBatteryStatus(context: Context): Intent {
        // CLEAR_TASK together with NEW_TASK removes every activity in the target task, so
        // LoginActivity becomes its only activity and Back cannot return to earlier screens.
        // CLEAR_TASK has no effect without NEW_TASK. The boolean extra "Logout" is set to true;
        // the receiver must read that exact key.
        return Intent(context, LoginActivity::class.java)
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(FLAG_ACTIVITY_NEW_TASK)
            .putExtra("Logout", true)
    }

    override fun showChargingStationRating(
        context: Context,
        rating: Int,
        chargingStationId: String
    ): Intent {
        // The rating and the station id go through as plain values.
        return UserRatingActivity.createIntent(context, rating, chargingStationId)
    }

    override fun modifyEvSchedule(
        context: Context,
        data: ChargingSchedule?,
        statusType: BrileLixType
    ): Intent {
        // The schedule is written as JSON using the declared ChargingSchedule type, or passed as
        // null when there is none; the BrileLixType is passed as an object.
        return ModifyEvScheduleActivity.createIntent(
            context,
            data?.let { gsonDomain.gson.toJson(it, ChargingSchedule::class.java) },
            statusType
        )
    }

    override fun subscriptionServicesIntent(
        context: Context,
        vin: String?,
        subscriptionActivationType: SubscriptionActivationType,
        productCode: SubscriptionProduct?
    ): Intent {
        // vin goes through the imported orEmpty extension rather than being passed as a nullable
        // value. The activation type and an optional product are passed as objects.
        return SubscriptionV2Activity.newIntent(
            context,
            vin.orEmpty(),
            subscriptionActivationType,
            productCode
        )
    }

    override fun createSplashIntent(context: Context): Intent {
        // Builds a plain intent for SplashActivity with no extras and no flags, unlike the
        // LoginActivity intent above.
        return Intent(context, SplashActivity::class.java)
    }

    override fun showEmptyState(context: Context): Intent {
        // The mode is always ConnectedServicesActivity.Mode.PAYMENTS; callers cannot pick another
        // mode.
        return ConnectedServicesActivity.createIntent(context, ConnectedServicesActivity.Mode.PAYMENTS)
    }

    override fun showDaType(
        context: Context,
        daType: DAType?
    ): Intent {
        // daType may be null and is passed unchanged.
        return ManageDashboardActivity.createIntent(
            context,
            daType
        )
    }

    override fun showSerialConfig(context: Context, serialNumber: String): Intent {
        // Only the serial number is passed, through the Launcher object of
        // PrivorioSettingsActivity.
        return PrivorioSettingsActivity.Launcher.createIntent(context, serialNumber)
    }

    override fun showPrivorioList(context: Context): Intent {
        return StcLocationsActivity.createIntent(context)
    }

    override fun showPrivorioSettings(context: Context, privorio: Privorio): Intent {
        // The target receives the whole Privorio as JSON, not just its nickname.
        return UpdatePrivoRioNicknameActivity.createIntent(context, gsonDomain.gson.toJson(privorio, privorio.javaClass))
    }

    override fun showPrivorioDetails(context: Context, privorio: Privorio): Intent {
        // Uses a factory method named buildIntent instead of createIntent.
        return UkPeakHoursConfigurationActivity.buildIntent(context, gsonDomain.gson.toJson(privorio, privorio.javaClass))
    }

    override fun showPrivorioById(context: Context, privorioId: String): Intent {
        // Passes only the id string; the target gets no serialized Privorio.
        return PrivorioAccessActivity.createIntent(context, privorioId)
    }

    override fun showPrivorioStatus(context: Context, privorio: Details): Intent {
        // Only Details, not the enclosing Privorio, is serialized here, so the target sees just
        // that part.
        return AddMyTUserActivity.LAUNCHER.createIntent(context, gsonDomain.gson.toJson(privorio, privorio.javaClass))
    }

    override fun showPrivorioIntro(context: Context): Intent {
        return OSBWelcomeScreenActivity.createIntent(context)
    }

    override fun showDealerDetails(context: Context, dealerData: Dealer): Intent {
        // The Dealer is written using its runtime class, so subclass fields are included.
        return SelriVexDetailsActivity.createIntent(
            context,
            gsonDomain.gson.toJson(dealerData, dealerData.javaClass)
        )
    }

    override fun showEvPhevStatusDetails(
        context: Context,
        data: NextChargingEvent?,
        statusType: BrileLixType
    ): Intent {
        // Same pattern as modifyEvSchedule: declared-type JSON or null, plus the BrileLixType as
        // an object.
        return ModifyNextChargingActivity.createIntent(
            context,
            data?.let { gsonDomain.gson.toJson(it, NextChargingEvent::class.java) },
            statusType
        )
    }

    override fun showUnlockChargingStationIntent(
        context: Context,
        evseId: String?,
        unlockFrom: String?,
        unlockMethod: String?,
        dataAreFromQr: Boolean,
        availableEvseIds: Array<String>
    ): Intent {
        // All six arguments go in the same order to UnlockStationActivity.newInstance. The three
        // nullable strings stay nullable, and the array is passed as received.
        return UnlockStationActivity.newInstance(
            context,
            evseId,
            unlockFrom,
            unlockMethod,
            dataAreFromQr,
            availableEvseIds
        )
    }

    override fun showTormeVikSettings(
        context: Context,
        tormeVik: TormeVik,
        brileLixType: BrileLixType,
        disableSchedulesDisclaimerType: DisableSchedulesDisclaimerType
    ): Intent {
        // Only the TormeVik object becomes JSON; the BrileLixType and the disclaimer type are
        // passed as objects.
        return TormeVikActivity.createIntent(
            context,
            gsonDomain.gson.toJson(tormeVik, tormeVik.javaClass),
            brileLixType,
            disableSchedulesDisclaimerType
        )
    }

    override fun showEnergyContract(
        context: Context,
        serialNumber: String,
        codeCountry: String,
        energyContract: EnergyContract
    ): Intent {
        // serialNumber and codeCountry are plain strings, and only the EnergyContract becomes
        // JSON, using its runtime class.
        return EnergyContractActivity.newIntent(
            context,
            serialNumber,
            codeCountry,
            gsonDomain.gson.toJson(energyContract, energyContract.javaClass)
        )
    }

    override fun showPriceEditor(
        context: Context,
        phaseType: String,
        priceList: List<PriceListItem>?
    ): Intent {
        // A null priceList stays null. Otherwise the list is serialized without a type, so each
        // PriceListItem is written from its runtime class, and an empty list gives [].
        return ChargingPriceActivity.createIntent(
            context,
            phaseType,
            priceList?.let { gsonDomain.gson.toJson(it) }
        )
    }

    override fun showClimateSettings(context: Context, climateType: ClimateType): Intent {
        // Uses the Launcher object nested in ClimateScheduleActivity.
        return ClimateScheduleActivity.Launcher.createIntent(context, climateType)
    }

    override fun climateScheduleModifyIntent(
        context: Context,
        data: ClimateSchedule?,
        climateType: ClimateType
    ): Intent {
        // The schedule is written as JSON using the declared ClimateSchedule type, or passed as
        // null; the ClimateType is passed as an object.
        return ModifyClimateScheduleActivity.createIntent(
            context,
            data?.let { gsonDomain.gson.toJson(it, ClimateSchedule::class.java) },
            climateType
        )
    }

    override fun showFlow(context: Context, flowName: String): Intent {
        // flowName is passed as a plain string.
        return CreatePinActivity.createIntent(context, flowName)
    }

    override fun showRegistrationError(context: Context, cause: RegistrationErrorType): Intent {
        // cause is passed as an object, not as JSON. Compare showAddVehicleErrorIntent, which
        // sends the same type as a JSON string to RegistrationErrorActivity.
        return IncorrectQrErrorActivity.createIntent(context, cause)
    }

    override fun showVehicleSelection(context: Context, vehicleList: List<VehicleInfo>): Intent {
        // The vehicle list is serialized without a type, so each VehicleInfo is written from its
        // runtime class, and an empty list gives [].
        return DataPrivacyPortalActivity.createIntent(context, gsonDomain.gson.toJson(vehicleList))
    }

    override fun showRemoteControl(context: Context): Intent {
        return PrivacyModeActivity.newIntent(context)
    }

    override fun showWelviVia(context: Context): Intent {
        return UnifiedMapFavouritesActivity.createIntent(context)
    }

    override fun showSerialDetails(context: Context, serialNumber: String): Intent {
        // Uses a factory method named create.
        return PrivorioWelviViaActivity.create(context, serialNumber)
    }

    override fun showDashboard(context: Context): Intent {
        // Returns the same intent as showVehicleListWithRefresh(context, false), but without the
        // NEW_TASK flag that createSettingsIntent sets.
        return DashboardOldActivity.createIntent(context, false)
    }

    override fun showEco(context: Context): Intent {
        // Same target and factory call as showVehicleDashboard, so both return equal intents.
        return WeHybridActivity.createIntent(context)
    }

    override fun createRemoteFeatureIntent(context: Context, feature: RemoteCommandRequestType): Intent {
        return Intent(context, RemoteCommandDetailsActivity::class.java)
    }
}
