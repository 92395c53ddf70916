/*
 * Builds the AppFeature value for one feature key from its enabled flag and the raw JSON text of
 * that flag's variables. featureForKey parses the text once with parse, then reads single
 * variables through local helpers that all go through JsonObject.value, so a missing key and a
 * JSON null look the same. A large when picks the AppFeature type for the key. Keys that carry no
 * variables map only to Enabled or Disabled, and every Disabled result ignores the variables.
 * Nested JSON values are turned into typed lists, maps and objects by the gson value declared at
 * the top.
 */
package mapping

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import featurevariables.FeatureVariables
import identity.data.BlacklistedUserData
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.privorio.CalmeLioCountry
import oneapp.framework.optimizely.models.AddVehicleVariables
import oneapp.framework.optimizely.models.AdvancedControlsVariables
import oneapp.framework.optimizely.models.AutomaticCrashNotificationVariables
import oneapp.framework.optimizely.models.BatteryStatus
import oneapp.framework.optimizely.models.BriroRoVariables
import oneapp.framework.optimizely.models.CalmeLioVariables
import oneapp.framework.optimizely.models.ContactUsVariables
import oneapp.framework.optimizely.models.CriticalInfoBanerVariables
import oneapp.framework.optimizely.models.DraveRiaVariables
import oneapp.framework.optimizely.models.EvreZaVariables
import oneapp.framework.optimizely.models.GDPRVariables
import oneapp.framework.optimizely.models.InAppReviewVariables
import oneapp.framework.optimizely.models.InsuranceServicesVariables
import oneapp.framework.optimizely.models.MM24FeatureVariables
import oneapp.framework.optimizely.models.MyGarageVariables
import oneapp.framework.optimizely.models.NaAsiCodeHideSubscriptionBlocksVariables
import oneapp.framework.optimizely.models.OSBVariables
import oneapp.framework.optimizely.models.OwnersManualsVariables
import oneapp.framework.optimizely.models.PeriodicEventsConfigurationVariables
import oneapp.framework.optimizely.models.PhevStatus
import oneapp.framework.optimizely.models.SplashScreenVariables
import oneapp.framework.optimizely.models.SubscriptionsOrdering
import oneapp.framework.optimizely.models.TallaTraVariables
import oneapp.framework.optimizely.models.TranslationConfigurationVariables
import oneapp.framework.optimizely.models.UnifiedMapVariables
import oneapp.framework.optimizely.models.VerifyAccessToVehicle
import subscription.NaHideSubscriptions

/**
 * A default Gson, shared by every call, decodes the nested JSON values read through json into
 * typed results such as BlacklistedUserData lists or a NaHideSubscriptions object.
 */
private val gson = Gson()

/**
 * The feature for a key: its Disabled state when not enabled, else its Enabled state with the values
 * read from the flag's variables (a missing variable reads as false, 0 or null).
 */
fun featureForKey(key: FeatureKey, enabled: Boolean, override: FeatureVariables): AppFeature {
    // Parsing runs before the key is looked at, so text the parser rejects throws even for a
    // disabled feature or for a key that reads no variables.
    val vars = parse(override.rawVariables)
    // A JSON boolean gives its value, and any other primitive goes through Boolean.parseBoolean on
    // its text, so the string "true" gives true while the number 1 gives false; an array, an
    // object, a null or a missing variable gives false.
    fun bool(name: String): Boolean = vars.value(name)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
    // Reads like bool, but an absent, null or non-primitive variable stays null, so callers can
    // tell an unset flag from an explicit false.
    fun boolOrNull(name: String): Boolean? = vars.value(name)?.takeIf { it.isJsonPrimitive }?.asBoolean
    // A number is cut to an int (2.7 gives 2) and a numeric string is parsed ("12" gives 12); a
    // non-numeric string or a boolean makes Gson throw NumberFormatException, which is not caught
    // here.
    fun int(name: String): Int? = vars.value(name)?.takeIf { it.isJsonPrimitive }?.asInt
    // Any primitive comes back as its text, so the number 5 reads as "5" and true as "true";
    // arrays and objects read as null.
    fun string(name: String): String? = vars.value(name)?.takeIf { it.isJsonPrimitive }?.asString
    // A variable may hold nested JSON either directly or as an escaped string: a string value is
    // parsed again, so "[1,2]" and [1,2] give the same array, while any other element is returned
    // unchanged.
    fun json(name: String): JsonElement? = vars.value(name)?.let { element ->
        if (element.isJsonPrimitive && element.asJsonPrimitive.isString) JsonParser.parseString(element.asString) else element
    }

    // The when has no else branch, so as an expression it compiles only while it covers every
    // FeatureKey value, and a new key needs its own branch here; each branch returns its Disabled
    // state without reading any variable when enabled is false.
    return when (key) {
        // Keys like this one carry no variables: enabled alone picks between the two fixed states.
        FeatureKey.FIND_MY_CAR -> if (enabled) AppFeature.FindMyCar.Enabled else AppFeature.FindMyCar.Disabled
        // Each toggle here is read with bool, so a missing, null or non-boolean variable switches
        // that part off instead of failing.
        FeatureKey.DRIVING_ANALYTICS -> if (!enabled) AppFeature.TallaTra.Disabled else AppFeature.TallaTra.Enabled(
            fuelCostSavingsEnabled = bool(TallaTraVariables.ENABLE_FUEL_COST_SAVINGS.key),
            constantSpeedScoreEnabled = bool(TallaTraVariables.ENABLE_DA_CONSTANT_SPEED_SCORE.key),
            daEnabled = bool(TallaTraVariables.ENABLE_DA.key),
            hcEnabled = bool(TallaTraVariables.ENABLE_HC.key),
            ecEnabled = bool(TallaTraVariables.ENABLE_EC.key),
            tripCategoryEnabled = bool(TallaTraVariables.ENABLE_TRIP_CATEGORY.key),
            tripExportEnabled = bool(TallaTraVariables.ENABLE_TRIP_EXPORT.key),
        )
        FeatureKey.PRIVACY_MODE -> if (enabled) AppFeature.PrivacyMode.Enabled else AppFeature.PrivacyMode.Disabled
        FeatureKey.GUEST_DRIVER_MODE -> if (enabled) AppFeature.GuestDriverMode.Enabled else AppFeature.GuestDriverMode.Disabled
        FeatureKey.BASIC_CLIMATE -> if (enabled) AppFeature.BasicClimate.Enabled else AppFeature.BasicClimate.Disabled
        FeatureKey.FULL_CLIMATE -> if (!enabled) AppFeature.BriroRo.Disabled else AppFeature.BriroRo.Enabled(
            showWhenClimateStartsEngine = bool(BriroRoVariables.SHOW_WHEN_CLIMATE_STARTS_ENGINE.key),
        )
        FeatureKey.CONSENT_FOR_STANDARD_SERVICES ->
            if (enabled) AppFeature.ConsentForStandardServices.Enabled else AppFeature.ConsentForStandardServices.Disabled
        // boolOrNull keeps an unset variable as null, so the Enabled value can tell no setting
        // apart from false.
        FeatureKey.WARNING_LIGHTS -> if (!enabled) AppFeature.DraveRia.Disabled else AppFeature.DraveRia.Enabled(
            alwaysShowCard = boolOrNull(DraveRiaVariables.ALWAYS_SHOW_CARD.key),
        )
        FeatureKey.INSURANCE_SERVICES -> if (!enabled) AppFeature.InsuranceServices.Disabled else AppFeature.InsuranceServices.Enabled(
            fullHybridInsuranceEnabled = bool(InsuranceServicesVariables.ENABLE_FULL_HYBRID_INSURANCE.key),
            usageBasedInsuranceEnabled = bool(InsuranceServicesVariables.ENABLE_USAGE_BASED_INSURANCE.key),
        )
        // The service type is looked up from the raw string, which is null when the variable is
        // absent; alertDays stays null when unset, unlike the zero defaults used in other
        // branches.
        FeatureKey.ONLINE_SERVICE_BOOKING -> if (!enabled) AppFeature.OnlineServiceBooking.Disabled else AppFeature.OnlineServiceBooking.Enabled(
            serviceType = AppFeature.OnlineServiceBooking.ServiceType.findByKey(string(OSBVariables.SERVICE_TYPE.key)),
            slider = boolOrNull(OSBVariables.OSB_SLIDER.key),
            alertDays = int(OSBVariables.OSB_ALERT_DAYS.key),
            showHistory = bool(OSBVariables.SHOW_HISTORY.key),
            osbLocalServiceUrl = string(OSBVariables.OSB_LOCAL_SERVICE_URL.key),
        )
        // Each position is an Int? read with int, so an unset product stays null and a non-numeric
        // string throws.
        FeatureKey.SUBSCRIPTIONS_ORDERING -> if (!enabled) AppFeature.SubscriptionsOrdering.Disabled else AppFeature.SubscriptionsOrdering.Enabled(
            prodConnectedInsurance = int(SubscriptionsOrdering.PROD_CONNECTED_INSURANCE.key),
            prodRemoteService = int(SubscriptionsOrdering.PROD_REMOTE_SERVICE.key),
            prodSmartServices = int(SubscriptionsOrdering.PROD_SMART_SERVICES.key),
            prodSmartServicesLimited = int(SubscriptionsOrdering.PROD_SMART_SERVICES_LIMITED.key),
            prodStandardServices = int(SubscriptionsOrdering.PROD_STANDARD_SERVICES.key),
        )
        // The URLs variable must decode as a three-level map of strings, for example
        // {"a":{"b":{"c":"x"}}}; an absent or null variable gives an empty map, while JSON of
        // another shape, such as an array, makes Gson throw.
        FeatureKey.GDPR_CONFIG -> if (!enabled) AppFeature.GdprConfig.Disabled else AppFeature.GdprConfig.Enabled(
            gdprUrls = json(GDPRVariables.GDPR_URLS_V2.key)?.let {
                // The anonymous TypeToken subclass captures the full nested type, which fromJson
                // needs because generic arguments are erased at run time.
                gson.fromJson<Map<String, Map<String, Map<String, String>>>>(it, object : TypeToken<Map<String, Map<String, Map<String, String>>>>() {}.type)
            } ?: emptyMap(),
        )
        FeatureKey.MY_DESTINATIONS -> if (enabled) AppFeature.AlbeLio.Enabled else AppFeature.AlbeLio.Disabled
        // Unlike the named readers, this copies every top-level variable whose value is a real
        // JSON boolean, keyed by its name: {"push":true,"mail":"true","n":1} gives {push=true},
        // since strings, numbers and nulls are skipped.
        FeatureKey.NOTIFICATION_SETTINGS -> if (!enabled) AppFeature.NotificationSettings.Disabled else AppFeature.NotificationSettings.Enabled(
            variablesMap = vars.entrySet()
                .filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isBoolean }
                .associate { it.key to it.value.asBoolean },
        )
        FeatureKey.ROADSIDE_ASSISTANCE -> if (enabled) AppFeature.RoadsideAssistance.Enabled else AppFeature.RoadsideAssistance.Disabled
        // All seven entries are nullable, so an unset variable is passed on as null instead of
        // false.
        FeatureKey.ADD_VEHICLE -> if (!enabled) AppFeature.AddVehicle.Disabled else AppFeature.AddVehicle.Enabled(
            addVehicleWave2Screen = boolOrNull(AddVehicleVariables.ADD_VEHICLE_WAVE2_SCREEN.key),
            addVehicleAllow = boolOrNull(AddVehicleVariables.ADD_VEHICLE_ALLOW.key),
            addVehicleRegPlate = boolOrNull(AddVehicleVariables.ADD_VEHICLE_REG_PLATE.key),
            addVehicleManualVin = boolOrNull(AddVehicleVariables.ADD_VEHICLE_MANUAL_VIN.key),
            addVehicleTas600 = boolOrNull(AddVehicleVariables.ADD_VEHICLE_TASC600.key),
            addVehicle21MM = boolOrNull(AddVehicleVariables.ADD_VEHICLE_21MM.key),
            addVehicle24MM = boolOrNull(AddVehicleVariables.ADD_VEHICLE_24MM.key),
        )
        // timeout falls back to 0 when its variable is unset, and the blacklisted user list falls
        // back to an empty list.
        FeatureKey.VERIFY_ACCESS_TO_VEHICLE -> if (!enabled) AppFeature.VerifyAccessToVehicle.Disabled else AppFeature.VerifyAccessToVehicle.Enabled(
            blacklistedUsers = json(VerifyAccessToVehicle.BlacklistedUserVin.key)?.let {
                // Each list element is decoded as a BlacklistedUserData; a value that is not a
                // JSON array makes Gson throw.
                gson.fromJson<List<BlacklistedUserData>>(it, object : TypeToken<List<BlacklistedUserData>>() {}.type)
            } ?: emptyList(),
            timeout = int(VerifyAccessToVehicle.CarMileageCountDown.key) ?: 0,
            bypassMelraNix = bool(VerifyAccessToVehicle.BypassMelraNixByQrCode.key),
        )
        // This branch and the PHEV_STATUS branch fill the same four parameter names, each from its
        // own variables class.
        FeatureKey.BATTERY_STATUS -> if (!enabled) AppFeature.BatteryStatus.Disabled else AppFeature.BatteryStatus.Enabled(
            isScheduleShown = bool(BatteryStatus.ShowSchedule.key),
            isNextChargeShown = bool(BatteryStatus.ShowNextCharge.key),
            isChargeTimeShown = bool(BatteryStatus.ShowChargeTime.key),
            isPublicWelviViaShown = bool(BatteryStatus.PublicWelviVia.key),
        )
        FeatureKey.PHEV_STATUS -> if (!enabled) AppFeature.PhevStatus.Disabled else AppFeature.PhevStatus.Enabled(
            isScheduleShown = bool(PhevStatus.ShowSchedule.key),
            isNextChargeShown = bool(PhevStatus.ShowNextCharge.key),
            isChargeTimeShown = bool(PhevStatus.ShowChargeTime.key),
            isPublicWelviViaShown = bool(PhevStatus.PublicWelviVia.key),
        )
        // defaultZoomLevel falls back to 0 and mapNwSeFactor to 0.0 when unset; the factor is read
        // with asDouble directly, so a numeric string such as "1.5" gives 1.5 and a non-numeric
        // one throws.
        FeatureKey.UNIFIED_MAP -> if (!enabled) AppFeature.UnifiedMap.Disabled else AppFeature.UnifiedMap.Enabled(
            isPOICarEnabled = bool(UnifiedMapVariables.ENABLE_POI_CAR.key),
            isPOIChargingStationEnabled = bool(UnifiedMapVariables.ENABLE_POI_CHARGING_STATION.key),
            isPOIHydrogenStationEnabled = bool(UnifiedMapVariables.ENABLE_POI_HYDROGEN_STATION.key),
            isVCardsSharingEnabled = bool(UnifiedMapVariables.SHARE_VCF.key),
            enableUnlockChargingStation = bool(UnifiedMapVariables.UNLOCK_CHARGING_STATION.key),
            isRateChargingStationEnabled = bool(UnifiedMapVariables.RATE_CHARGING_STATION.key),
            defaultZoomLevel = int(UnifiedMapVariables.DEFAULT_ZOOM_LEVEL.key) ?: 0,
            mapNwSeFactor = vars.value(UnifiedMapVariables.MAP_NW_SE_FACTOR.key)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0,
            isAlbeLioEnabled = bool(UnifiedMapVariables.MY_DESTINATIONS.key),
            enablePoiMapbox = bool(UnifiedMapVariables.ENABLE_POI_MAPBOX.key),
            isAvailabilityFilterEnabled = bool(UnifiedMapVariables.ENABLE_AVAILABILITY_FILTER.key),
        )
        // The charger location list is used only when it decodes to a JSON array, given directly
        // or as an escaped string, and any other value gives an empty list; each primitive element
        // becomes a CalmeLioCountry built from its text and each object element is decoded by
        // Gson, so ["X", {...}] mixes both forms.
        FeatureKey.HOME_CHARGING -> if (!enabled) AppFeature.CalmeLio.Disabled else AppFeature.CalmeLio.Enabled(
            isTormeVikEnabled = bool(CalmeLioVariables.SMART_CHARGING.key),
            showCalmeLioServiceCard = bool(CalmeLioVariables.HOME_CHARGING_SERVICE_CARD.key),
            isFindOutMoreEnabled = bool(CalmeLioVariables.FIND_OUT_MORE.key),
            isChargingPowerSliderShown = bool(CalmeLioVariables.SHOW_CHARGING_POWER_SLIDER.key),
            showWelviVia = bool(CalmeLioVariables.SHOW_CHARGING_HISTORY.key),
            showFirmwareUpdate = bool(CalmeLioVariables.SHOW_FIRMWARE_UPDATE.key),
            ukRegulations = bool(CalmeLioVariables.UK_REGULATIONS.key),
            chargerLocationList = json(CalmeLioVariables.CHARGER_LOCATION_LIST.key)
                ?.takeIf { it.isJsonArray }
                ?.asJsonArray
                ?.map { if (it.isJsonPrimitive) CalmeLioCountry(it.asString) else gson.fromJson(it, CalmeLioCountry::class.java) }
                ?: emptyList(),
        )
        FeatureKey.VEHICLE_ORDER_TRACKER -> if (enabled) AppFeature.VehicleOrderTracker.Enabled else AppFeature.VehicleOrderTracker.Disabled
        FeatureKey.SUBSCRIPTIONS_CHARGING_NETWORK ->
            if (enabled) AppFeature.SubscriptionsChargingNetwork.Enabled else AppFeature.SubscriptionsChargingNetwork.Disabled
        FeatureKey.SUBSCRIPTIONS_STANDARD_SERVICES ->
            if (enabled) AppFeature.SubscriptionsStandardServices.Enabled else AppFeature.SubscriptionsStandardServices.Disabled
        FeatureKey.SUBSCRIPTIONS_REMOTE_SERVICES ->
            if (enabled) AppFeature.SubscriptionsRemoteServices.Enabled else AppFeature.SubscriptionsRemoteServices.Disabled
        FeatureKey.SUBSCRIPTIONS_SMART_SERVICES ->
            if (enabled) AppFeature.SubscriptionsSmartServices.Enabled else AppFeature.SubscriptionsSmartServices.Disabled
        FeatureKey.SUBSCRIPTIONS_SMART_SERVICES_LIMITED ->
            if (enabled) AppFeature.SubscriptionsSmartServicesLimited.Enabled else AppFeature.SubscriptionsSmartServicesLimited.Disabled
        FeatureKey.SUBSCRIPTIONS_CONNECTED_INSURANCE ->
            if (enabled) AppFeature.SubscriptionsConnectedInsurance.Enabled else AppFeature.SubscriptionsConnectedInsurance.Disabled
        FeatureKey.SUBSCRIPTIONS_STELLANTIS_CONNECTED_SERVICE ->
            if (enabled) AppFeature.SubscriptionsStellantisConnectedService.Enabled else AppFeature.SubscriptionsStellantisConnectedService.Disabled
        FeatureKey.SUBSCRIPTIONS_STELLANTIS_CONNECTED_NAVIGATION ->
            if (enabled) AppFeature.SubscriptionsStellantisConnectedNavigation.Enabled else AppFeature.SubscriptionsStellantisConnectedNavigation.Disabled
        FeatureKey.SUBSCRIPTIONS_RALTATO -> if (enabled) AppFeature.SubscriptionsEvreZa.Enabled else AppFeature.SubscriptionsEvreZa.Disabled
        FeatureKey.CONTACT_US -> if (!enabled) AppFeature.ContactUs.Disabled else AppFeature.ContactUs.Enabled(
            isTfsEnabled = bool(ContactUsVariables.ENABLE_TFS.key),
            isGeneralEnabled = bool(ContactUsVariables.ENABLE_GENERAL.key),
            isMyAppEnabled = bool(ContactUsVariables.ENABLE_MY_TOYOTA.key),
        )
        FeatureKey.ENHANCED_SECURITY_SYSTEM ->
            if (enabled) AppFeature.EnhancedSecuritySystem.Enabled else AppFeature.EnhancedSecuritySystem.Disabled
        FeatureKey.ADVANCED_CONTROLS -> if (!enabled) AppFeature.AdvancedControls.Disabled else AppFeature.AdvancedControls.Enabled(
            lights = bool(AdvancedControlsVariables.LIGHTS.key),
            horn = bool(AdvancedControlsVariables.HORN.key),
            trunkLock = bool(AdvancedControlsVariables.TRUNK_LOCK.key),
            trunkUnlock = bool(AdvancedControlsVariables.TRUNK_UNLOCK.key),
            buzzer = bool(AdvancedControlsVariables.BUZZER.key),
            powerWindow = bool(AdvancedControlsVariables.POWER_WINDOW.key),
        )
        FeatureKey.GOOGLE_ANALYTICS -> if (enabled) AppFeature.GoogleAnalytics.Enabled else AppFeature.GoogleAnalytics.Disabled
        FeatureKey.WE_HYBRID -> if (enabled) AppFeature.WeHybrid.Enabled else AppFeature.WeHybrid.Disabled
        FeatureKey.RALTATO -> if (!enabled) AppFeature.EvreZa.Disabled else AppFeature.EvreZa.Enabled(
            shareEvreZa = bool(EvreZaVariables.SHARE_RALTATO.key),
            calibration = bool(EvreZaVariables.CALIBRATION.key),
            shareEvreZaGuest = bool(EvreZaVariables.SHARE_RALTATO_GUEST.key),
            guestCalibration = bool(EvreZaVariables.GUEST_CALIBRATION.key),
        )
        FeatureKey.ACCESS_PAYMENT_METHODS -> if (enabled) AppFeature.AccessPaymentMethods.Enabled else AppFeature.AccessPaymentMethods.Disabled
        FeatureKey.CONTACT_US_FORM -> if (enabled) AppFeature.ContactUsForm.Enabled else AppFeature.ContactUsForm.Disabled
        // orEmpty turns an unset host into an empty string, so manualsHost is never null here.
        FeatureKey.OWNERS_MANUALS -> if (!enabled) AppFeature.OwnersManuals.Disabled else AppFeature.OwnersManuals.Enabled(
            manualsHost = string(OwnersManualsVariables.MANUAL_HOST.key).orEmpty(),
        )
        FeatureKey.MY_REWARDS -> if (enabled) AppFeature.MyRewards.Enabled else AppFeature.MyRewards.Disabled
        FeatureKey.MY_GARAGE -> if (!enabled) AppFeature.MyGarage.Disabled else AppFeature.MyGarage.Enabled(
            showLoginToMmOption = bool(MyGarageVariables.SHOW_LOGIN_TO_MM.key),
        )
        FeatureKey.AUTOMATIC_CRASH_NOTIFICATION -> if (!enabled) AppFeature.AutomaticCrashNotification.Disabled else AppFeature.AutomaticCrashNotification.Enabled(
            showSpeed = bool(AutomaticCrashNotificationVariables.SHOW_SPEED.key),
        )
        FeatureKey.NOTIFICATION_BANNERS -> if (enabled) AppFeature.NotificationBanners.Enabled else AppFeature.NotificationBanners.Disabled
        // The custom message and the maintenance begin and end times pass through as raw strings,
        // null when unset; no date parsing happens here.
        FeatureKey.CRITICAL_INFO_BANNER -> if (!enabled) AppFeature.CriticalInfoBanner.Disabled else AppFeature.CriticalInfoBanner.Enabled(
            customMessage = string(CriticalInfoBanerVariables.CUSTOM_MESSAGE.key),
            maintenanceEnabled = bool(CriticalInfoBanerVariables.MAINTENANCE.key),
            serverDownEnabled = bool(CriticalInfoBanerVariables.SERVER_DOWN.key),
            maintenanceBeginTime = string(CriticalInfoBanerVariables.MAINTENANCE_BEGIN_DATE.key),
            maintenanceEndTime = string(CriticalInfoBanerVariables.MAINTENANCE_END_DATE.key),
        )
        FeatureKey.MM24_FEATURES -> if (!enabled) AppFeature.MM24Features.Disabled else AppFeature.MM24Features.Enabled(
            mm24ProfilePin = boolOrNull(MM24FeatureVariables.MM24_PROFILE_PIN.key),
        )
        FeatureKey.SPLASH_SCREEN -> if (!enabled) AppFeature.SplashScreen2.Disabled else AppFeature.SplashScreen2.Enabled(
            descriptionText = string(SplashScreenVariables.DESCRIPTION.key),
            imageUrl = string(SplashScreenVariables.IMAGE_URL.key),
        )
        // The hide settings are decoded into one NaHideSubscriptions object; with no variable the
        // value stays null rather than falling back to an empty object.
        FeatureKey.NA_ASI_CODE_HIDE_SUBSCRIPTION_BLOCKS ->
            if (!enabled) AppFeature.NaHideSubscriptionBlocks.Disabled else AppFeature.NaHideSubscriptionBlocks.Enabled(
                naHideSubscriptions = json(NaAsiCodeHideSubscriptionBlocksVariables.NA_HIDE_SUBSCRIPTIONS.key)?.let {
                    // A JSON object, or a string holding one, is mapped onto NaHideSubscriptions
                    // by Gson; an array makes Gson throw.
                    gson.fromJson(it, NaHideSubscriptions::class.java)
                },
            )
        FeatureKey.TRANSLATION_CONFIGURATION -> if (!enabled) AppFeature.TranslationConfiguration.Disabled else AppFeature.TranslationConfiguration.Enabled(
            isLokaliseEnabled = bool(TranslationConfigurationVariables.IS_LOKALISE_ENABLED.key),
            isTranslationPlatformEnabled = bool(TranslationConfigurationVariables.IS_TRANSLATION_PLATFORM_ENABLED.key),
        )
        FeatureKey.PERIODIC_EVENTS_CONFIGURATION -> if (!enabled) AppFeature.PeriodicEventsConfiguration.Disabled else AppFeature.PeriodicEventsConfiguration.Enabled(
            isOlympicGamesEnabled = bool(PeriodicEventsConfigurationVariables.IS_OLYMPIC_GAMES_ENABLED.key),
        )
        // limitOcePerDays stays null when unset, so no default limit is chosen here.
        FeatureKey.IN_APP_REVIEW -> if (!enabled) AppFeature.InAppReview.Disabled else AppFeature.InAppReview.Enabled(
            limitOcePerDays = int(InAppReviewVariables.LIMIT_ONCE_PER_DAYS.key),
        )
    }
}

/**
 * Blank text, text that parses to JSON null, an array or a primitive all give a fresh empty
 * JsonObject, so every lookup then reads as absent; text that is not JSON at all is not caught,
 * and the parser's exception leaves featureForKey.
 */
private fun parse(rawVariables: String): JsonObject =
    rawVariables.takeIf { it.isNotBlank() }
        ?.let { JsonParser.parseString(it) }
        ?.takeIf { it.isJsonObject }
        ?.asJsonObject
        ?: JsonObject()

/**
 * A key mapped to JSON null is treated like a missing key, so {"x":null} reads as absent in every
 * helper and json never receives a JsonNull.
 */
private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }
