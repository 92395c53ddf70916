// Stand-in for the app's backend (the connected-car service). It commands no car: it is one small, plain HTTP server
// on 127.0.0.1 (a free port) that keeps its state in memory and answers the calls the app makes, with bodies of the
// shapes the app's response models read: the app details of the splash (no mandatory update, no downtime), a
// signed-in account, two vehicles (the "vin" header picks one, else the preferred one; each with the features the
// dashboard reads: vehicle status and telemetry), their status, which the
// remote commands change, their privacy mode, location, odometer and health, trips, dealers and service history, the
// maintenance slider, destinations, a
// wall-box, rewards (not enrolled), insurance (no contract), notifications and banners, and the subscriptions of an unpaid account (no paid subscription; billing
// answers unpaid; no charging-network contract). In the app's mock mode the feature flags come from here too: none is on. The start command and the tests start it and point the app at it through the one setting of its
// base URLs, the Java system property oneapp.baseUrl (System.setProperty("oneapp.baseUrl", BackendStandIn.start()));
// they stop it when they end. A call it does not know gets 404.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.util.UUID

object BackendStandIn {

    private var server: HttpServer? = null
    private val gson = Gson()
    private var state = State()

    /**
     * Starts the server on a free port of the loopback address, with fresh state, once; returns its base URL,
     * ending in '/'.
     */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            state = State()
            createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
            start()
        }
        server = running
        return "http://127.0.0.1:${running.address.port}/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    // region state

    private class Vehicle(
        val vin: String,
        var nickName: String,
        val modelName: String,
        val modelYear: String,
        val fuelType: String,
        var preferred: Boolean,
        val latitude: Double,
        val longitude: Double,
        val odometerKm: Int,
        val fuelLevel: Int,
        val batteryLevel: Int?,
    ) {
        var doorsLocked = true
        var trunkLocked = true
        var windowsClosed = false
        var engineOn = false
        var hazardsOn = false
        var privacyMode = false
    }

    private class Destination(val id: String, val location: Any?)

    private class State {
        val guid = "7f1c2a4e-0b1d-4c55-9d3e-2a6f0c8b1e01"
        var firstName = "Alex"
        var lastName = "Driver"
        val email = "alex.driver@example.com"
        val vehicles = listOf(
            Vehicle("JTESTVIN000000001", "My hybrid", "Hybrid SUV", "2023", "HYBRID", true, 52.5200, 13.4050, 12840, 64, 80),
            Vehicle("JTESTVIN000000002", "City car", "City Hatch", "2021", "PETROL", false, 48.1372, 11.5756, 40210, 35, null),
        )
        val destinations = mutableListOf<Destination>()
        val wallBoxSerial = "WB-0001"

        // Feature flags: every flag key the app asks (FeatureKey's api values) is on, each with the variables that
        // show its entries (a variable left out reads as off). The flag service's datafile (the Optimizely SDK
        // stand-in reads it) and the mock mode's features are made from this.
        val featureFlags: Map<String, Map<String, Any>> = mapOf(
            "last_parked_location" to emptyMap(),
            "driving_analytics" to mapOf(
                "enable_da" to true, "enable_hc" to true, "enable_ec" to true, "enable_fuel_cost_savings" to true,
                "enable_da_constant_speed_score" to true, "enable_trip_category" to true, "enable_trip_export" to true,
            ),
            "privacy_mode" to emptyMap(),
            "remote_control_guest_driver_mode" to emptyMap(),
            "remote_control_basic_climate" to emptyMap(),
            "remote_control_full_climate" to mapOf("show_when_climate_starts_engine" to true),
            "oneapp_prompt_consent_for_standard_services" to emptyMap(),
            "warning_lights" to mapOf("always_show_card" to true),
            "insurance_services" to mapOf(
                "enable_scheme_full_hybrid_insurance" to true, "enable_scheme_usage_based_insurance" to true,
            ),
            "online_service_booking" to mapOf(
                "osb_service_type" to "nmsc", "osb_slider" to true, "osb_alert_days" to 30, "show_history" to true,
            ),
            "subscriptions_ordering" to mapOf(
                "prod_standardservices" to 1, "prod_remoteservice" to 2, "prod_smartservices" to 3,
                "prod_smartserviceslimited" to 4, "prod_connectedinsurance" to 5,
            ),
            "gdpr_config" to emptyMap(),
            "my_destinations" to emptyMap(),
            "notification_settings" to emptyMap(),
            "roadside_assistance" to emptyMap(),
            "add_vehicle" to mapOf(
                "add_vehicle_allow" to true, "add_vehicle_reg_plate" to true, "add_vehicle_manual_input" to true,
                "add_vehicle_wave2_screen" to true, "add_vehicle_tas600" to true, "add_vehicle_21MM" to true,
                "add_vehicle_24MM" to true,
            ),
            "verify_physical_access_to_vehicle" to mapOf("waiting_for_car_mileage_countdown" to 60),
            "battery_status" to mapOf(
                "show_schedule" to true, "show_next_charge" to true, "show_charge_time" to true,
                "public_charging_history" to true,
            ),
            "phev_status" to mapOf(
                "show_schedule" to true, "show_next_charge" to true, "show_charge_time" to true,
                "public_charging_history" to true,
            ),
            "unified_map" to mapOf(
                "enable_poi_car" to true, "enable_poi_charging_station" to true, "enable_poi_hydrogen_station" to true,
                "share_vcf" to true, "unlock_charging_station" to true, "rate_charging_station" to true,
                "default_zoom_level" to 12, "map_nw_se_factor" to 1.0, "my_destinations" to true,
                "enable_poi_mapbox" to true, "available_now" to true,
            ),
            "home_charging" to mapOf(
                "smart_charging" to true, "show_dashboard_card" to true, "show_find_out_more" to true,
                "show_charging_power_slider" to true, "show_charging_history" to true, "show_firmware_update" to true,
                "charger_location_list" to listOf("DE", "GB"),
            ),
            "vehicle_order_tracker" to emptyMap(),
            "subscriptions_charging_network" to emptyMap(),
            "subscriptions_standard_services" to emptyMap(),
            "subscriptions_remote_services" to emptyMap(),
            "subscriptions_smart_services" to emptyMap(),
            "subscriptions_smart_services_limited" to emptyMap(),
            "subscriptions_connected_insurance" to emptyMap(),
            "subscriptions_stellantis_connected_service" to emptyMap(),
            "subscriptions_stellantis_connected_navigation" to emptyMap(),
            "subscriptions_raltato" to emptyMap(),
            "contact_us" to mapOf("contact_us_tfs" to true, "contact_us_general" to true, "contact_us_my_toyota" to true),
            "enhanced_security_system" to emptyMap(),
            "advanced_controls" to mapOf(
                "lights" to true, "horn" to true, "trunk_lock" to true, "trunk_unlock" to true, "buzzer" to true,
                "power_window" to true,
            ),
            "google_analytics_consent__sora_" to emptyMap(),
            "we_hybrid" to emptyMap(),
            "raltato" to mapOf(
                "share_raltato" to true, "calibration" to true, "share_raltato_guest" to true, "guest_calibration" to true,
            ),
            "access_payment_methods" to emptyMap(),
            "contact_us_form" to emptyMap(),
            "owners_manual" to emptyMap(),
            "my_rewards" to emptyMap(),
            "my_garage" to mapOf("show_login_to_multimedia_for_21MM" to true),
            "automatic_crash_notification" to mapOf("show_speed" to true),
            "subscription_reminder_banner" to emptyMap(),
            "critical_info_banner" to emptyMap(),
            "24mm_features__sora_" to mapOf("24mm_profile_pin" to true),
            "splash_screen" to emptyMap(),
            "na_asi_code_hide_subscription_blocks" to emptyMap(),
            "translation_configuration" to emptyMap(),
            "periodic_events_configuration" to emptyMap(),
            "in_app_review" to mapOf("limit_once_per_days" to 30),
        )
    }

    private fun vehicleOf(exchange: HttpExchange, path: String? = null): Vehicle {
        val vin = path ?: exchange.requestHeaders.getFirst("vin")
        return state.vehicles.firstOrNull { it.vin == vin } ?: state.vehicles.first { it.preferred }
    }

    // endregion

    // region envelopes

    private val okStatus = mapOf(
        "messages" to listOf(
            mapOf(
                "responseCode" to "ONE-RES-200",
                "description" to "Request Completed Successfully",
                "detailedDescription" to "Request Completed Successfully",
            )
        )
    )

    /** The command-response envelope (ABaseCommandResponse, BaseResponse): payload and a status with messages. */
    private fun command(payload: Any?) = mapOf("payload" to payload, "status" to okStatus)

    /** The envelope of ABaseResponse: status, code and message as text, errors, payload. */
    private fun plain(payload: Any?) =
        mapOf("status" to "SUCCESS", "code" to "200", "message" to "OK", "errors" to emptyList<Any>(), "payload" to payload)

    private class Reply(val code: Int, val body: Any?)

    private fun failure(code: Int, responseCode: String, text: String) = Reply(
        code,
        mapOf(
            "status" to mapOf(
                "messages" to listOf(
                    mapOf("responseCode" to responseCode, "description" to text, "detailedDescription" to text)
                )
            )
        )
    )

    // endregion

    // region routes: method, path (with {name} parts), answer

    private class Call(val exchange: HttpExchange, val params: Map<String, String>, val body: JsonObject?)

    private class Route(val method: String, pattern: String, val answer: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("/?" + pattern.trimStart('/').replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private val routes: List<Route> = listOf(
        // Splash
        Route("GET", "/v1/mobile-utilites/app-details/android") { mapOf("payload" to mapOf("upcomingDowntime" to emptyList<Any>())) },

        // Account
        Route("GET", "/v4/account") { command(account()) },
        Route("PUT", "/v4/account") { call ->
            call.body?.getAsJsonObject("customer")?.let { customer ->
                customer.get("firstName")?.takeIf { it.isJsonPrimitive }?.let { state.firstName = it.asString }
                customer.get("lastName")?.takeIf { it.isJsonPrimitive }?.let { state.lastName = it.asString }
            }
            command(null)
        },
        Route("POST", "/v1/logout") { command(null) },
        Route("POST", "/v1/notification/device/status") { command(null) },
        Route("PUT", "/v1/account/terms/accept") { command(null) },

        // Vehicles
        Route("GET", "/v2/vehicle/guid") { command(state.vehicles.map(::vehiclePayload)) },
        Route("POST", "/v1/preferred/vehicle") { call ->
            val vin = call.body?.get("vin")?.asString ?: call.body?.get("vehicleId")?.asString
            state.vehicles.firstOrNull { it.vin == vin }?.let { chosen -> state.vehicles.forEach { it.preferred = it === chosen } }
            command(null)
        },
        Route("PUT", "/v1/vehicle-association/vehicle") { call ->
            val vehicle = vehicleOf(call.exchange, call.body?.get("vin")?.asString)
            call.body?.get("nickName")?.asString?.let { vehicle.nickName = it }
            command(null)
        },
        Route("GET", "/vehicles/{vin}/privacy-mode") { call -> privacyMode(vehicleOf(call.exchange, call.params["vin"])) },
        Route("PUT", "/vehicles/{vin}/privacy-mode") { call ->
            val vehicle = vehicleOf(call.exchange, call.params["vin"])
            call.body?.get("enabled")?.takeIf { it.isJsonPrimitive }?.let { vehicle.privacyMode = it.asBoolean }
            privacyMode(vehicle)
        },
        Route("GET", "/v1/cyvilix") { command(mapOf("state" to "ARMED")) },
        Route("GET", "/orders") { command(mapOf("ordersList" to emptyList<Any>())) },
        Route("GET", "/v1/location") { call -> plain(location(vehicleOf(call.exchange))) },
        Route("GET", "/v3/telemetry") { call -> plain(telemetry(vehicleOf(call.exchange))) },
        Route("GET", "/v1/vehiclehealth/status") { call ->
            val vehicle = vehicleOf(call.exchange)
            plain(
                mapOf(
                    "vin" to vehicle.vin, "fuelLevel" to "${vehicle.fuelLevel}", "fuelUnit" to "%",
                    "mileage" to "${vehicle.odometerKm}", "mileageUnit" to "km", "warning" to emptyList<Any>(),
                    "quantityOfEngOilIcon" to emptyList<Any>(), "wnglastUpdTime" to now(),
                )
            )
        },

        // Remote commands and the status they change
        Route("POST", "/v1/global/remote/command") { call -> remoteCommand(vehicleOf(call.exchange), call.body?.get("command")?.asString) },
        Route("GET", "/v1/global/remote/status") { call -> command(vehicleStatus(vehicleOf(call.exchange))) },
        Route("POST", "/v1/global/remote/refresh-status") { command(null) },
        Route("POST", "/v1/global/remote/refresh-climate-status") { command(null) },
        Route("GET", "/v1/global/remote/climate-status") { call ->
            val vehicle = vehicleOf(call.exchange)
            command(
                mapOf(
                    "status" to if (vehicle.engineOn) 1 else 0, "type" to "MANUAL",
                    "currentTemperature" to mapOf("timestamp" to now(), "value" to 18.5, "unit" to "C"),
                    "targetTemperature" to mapOf("value" to 21.0, "unit" to "C"),
                )
            )
        },
        Route("POST", "/v1/global/remote/electric/realtime-status") {
            command(mapOf("appRequestNo" to UUID.randomUUID().toString(), "returnCode" to "000000"))
        },
        Route("GET", "/v1/global/remote/electric/status") { call ->
            val vehicle = vehicleOf(call.exchange)
            command(
                mapOf(
                    "fuelLevel" to vehicle.fuelLevel, "batteryLevel" to vehicle.batteryLevel,
                    "chargingStatus" to "none", "remainingChargeTime" to 0,
                    "evRange" to mapOf("value" to 42, "unit" to "km"), "fuelRange" to mapOf("value" to 480, "unit" to "km"),
                    "chargingSchedules" to emptyList<Any>(),
                )
            )
        },

        // Trips
        Route("GET", "/v1/trips") { command(trips()) },
        Route("GET", "/v1/trips/preferences") { command(mapOf("enableCategory" to false, "defaultCategory" to 0)) },

        // Dealers
        Route("GET", "/v1/preferred-dealer") { plain(listOf(dealers.first())) },
        Route("GET", "/v1/one/dealers") { plain(dealers) },
        Route("GET", "/v1/servicehistory/vehicle/summary") { command(mapOf("serviceHistories" to emptyList<Any>())) },
        Route("GET", "/osb/slider") { call -> plain(maintenanceSlider(vehicleOf(call.exchange))) },

        // Destinations
        Route("GET", "/v1/destinations") { command(state.destinations.map(::destination)) },
        Route("POST", "/v1/destinations") { call ->
            val added = Destination(UUID.randomUUID().toString(), call.body?.get("location")?.let { gson.fromJson(it, Any::class.java) })
            state.destinations += added
            command(destination(added))
        },
        Route("DELETE", "/v1/destinations/{id}") { call ->
            if (state.destinations.removeAll { it.id == call.params["id"] }) command(null)
            else failure(404, "ONE-DES-404", "No such destination")
        },
        Route("POST", "/v1/destinations/send-to-car") { command(null) },

        // Wall-box (home charging)
        Route("GET", "/v1/home-charging/charge-boxes") { command(listOf(wallBox())) },
        Route("GET", "/v1/home-charging/charge-boxes/smart-charging/details") { command(null) },
        Route("GET", "/v1/home-charging/charge-boxes/invitations") { command(emptyList<Any>()) },
        Route("GET", "/v1/home-charging/charge-boxes/energy-contract/country/{countryIso}/tariff-configuration") { call ->
            command(mapOf(
                "country" to "Germany", "countryIso" to call.params["countryIso"], "biddingZones" to listOf("DE-LU"),
                "tariffTypes" to listOf("FLAT", "VARIABLE", "OFF_PEAK"),
            ))
        },
        Route("GET", "/v1/home-charging/charge-boxes/{serialNumber}") { call ->
            if (call.params["serialNumber"] == state.wallBoxSerial) command(wallBox())
            else failure(404, "ONE-WB-404", "No such wall-box")
        },

        // Rewards: not enrolled
        Route("GET", "/v1/rewards") { command(mapOf("guid" to state.guid, "enrolled" to false, "totalPoints" to 0, "activities" to emptyList<Any>())) },

        // Insurance: the account holds no insurance contract
        Route("GET", "/v1/insurance/contracts") { command(mapOf("contracts" to emptyList<Any>())) },

        // Subscriptions and payments of an unpaid account
        Route("GET", "/v1/vehicle-subscriptions") {
            command(
                mapOf(
                    "availableSubscriptions" to listOf(
                        mapOf(
                            "productName" to "Remote Connect", "displayProductName" to "Remote Connect",
                            "productCode" to "RC", "productType" to "PAID", "type" to "PAID", "status" to "AVAILABLE",
                            "term" to 1, "termUnit" to "YEAR", "displayTerm" to "1 year", "renewable" to true,
                        )
                    ),
                    "trialSubscriptions" to emptyList<Any>(), "paidSubscriptions" to emptyList<Any>(),
                    "isTrialEligible" to false, "isPaidEnabled" to true, "isAppUpdateRequired" to false,
                )
            )
        },
        Route("GET", "/v1/external/vehicle-subscriptions") { command(null) },
        Route("POST", "/v1/subscription/subscriptions") { failure(402, "ONE-PAY-402", "No payment: the account is unpaid") },
        Route("GET", "/payment/methods") { command(mapOf("records" to emptyList<Any>(), "success" to true)) },
        Route("GET", "/v1/zuora/payments") { command(mapOf("records" to emptyList<Any>())) },

        // Charging network: the account holds no charging contract
        Route("GET", "/v1/poi-service/pois/contract/state") { mapOf("active" to false) },

        // Feature flags: the flag service's datafile at the SDK's path (datafiles/{sdkKey}.json) and the features of
        // the app's mock mode (MockFeatureConfigurationSource: a flag is on when its key is there, with its variables)
        Route("GET", "/datafiles/{file}") { datafile() },
        Route("GET", "/optimizely/features") { state.featureFlags },

        // Notifications
        Route("POST", "/notification-banner") { call ->
            command(mapOf("vin" to vehicleOf(call.exchange).vin, "notifications" to emptyList<Any>()))
        },
        Route("GET", "/v2/notification/history") { plain(emptyList<Any>()) },
        Route("GET", "/v2/notification-preferences") { command(emptyList<Any>()) },
    )

    // endregion

    // region bodies

    private fun account() = mapOf(
        "id" to "ACC-0001", "status" to "ACTIVE", "type" to "PRIMARY",
        "customer" to mapOf(
            "id" to "CUST-0001", "guid" to state.guid, "firstName" to state.firstName, "lastName" to state.lastName,
            "preferredLanguage" to "en-GB", "uiLanguage" to "en-GB", "customerType" to "PERSON",
            "emails" to listOf(mapOf("emailAddress" to state.email, "emailType" to "FORWARD", "emailVerified" to true)),
            "phoneNumbers" to listOf(
                mapOf("phoneNumber" to "1701234567", "phoneType" to "MOBILE", "phoneVerified" to true, "countryCode" to "49")
            ),
            "addresses" to emptyList<Any>(),
        ),
        "vehicles" to emptyList<Any>(),
    )

    private fun vehiclePayload(vehicle: Vehicle) = mapOf(
        "vin" to vehicle.vin, "nickName" to vehicle.nickName, "brand" to "S", "modelName" to vehicle.modelName,
        "modelYear" to vehicle.modelYear, "modelDescription" to vehicle.modelName, "fuelType" to vehicle.fuelType,
        "generation" to "17CYPLUS", "region" to "EU", "preferred" to if (vehicle.preferred) 1 else 0,
        "primarySubscriber" to true, "remoteUser" to false, "status" to "ACTIVE",
        "remoteSubscriptionExists" to false, "remoteSubscriptionStatus" to "INACTIVE", "subscriptionStatus" to "INACTIVE",
        "subscriptions" to emptyList<Any>(), "externalSubscriptions" to emptyList<Any>(),
        "capabilities" to listOf(mapOf("name" to "RemoteCapable", "value" to true, "display" to true)),
        // Nested maps, as VehiclePayloadResponse reads them ({"features": {"features": {...}}}).
        // The features gate the app's feature flags per vehicle (trips by pulse type, find my car, warning lights, ...).
        "features" to mapOf(
            "features" to mapOf(
                "vehicleStatus" to true, "telemetry" to true, "lastParked" to true, "vehicleDiagnostic" to true,
                "myDestination" to true, "privacy" to true, "connectedInsurance" to true,
            ) + if (vehicle.fuelType == "HYBRID") {
                mapOf("hybridPulse" to true, "weHybrid" to true, "evChargeStation" to true, "homeCharge" to true)
            } else {
                mapOf("drivePulse" to true)
            }
        ),
        "remoteServiceCapabilities" to mapOf(
            "capabilities" to mapOf("dlockUnlockCapable" to true, "estartStopCapable" to true, "hazardCapable" to true)
        ),
        "extendedCapabilities" to mapOf(
            "capabilities" to mapOf(
                "doorLockUnlockCapable" to true, "trunkLockUnlockCapable" to true, "remoteEngineStartStop" to true,
                "hazardCapable" to true, "hornCapable" to true, "lightsCapable" to true, "buzzerCapable" to true,
                "powerWindowsCapable" to true,
            )
        ),
    )

    /** The maintenance slider by mileage (type "B"): a service every 15,000 km or 12 months, from the odometer. */
    private fun maintenanceSlider(vehicle: Vehicle): Any {
        val interval = 15000
        return mapOf(
            "vin" to vehicle.vin, "countryCode" to "DE", "sliderType" to "B", "dateOfCalculation" to now(),
            "mileageUnit" to "km", "lastKnownMileage" to vehicle.odometerKm,
            "lastMaintenanceMileage" to vehicle.odometerKm / interval * interval,
            "nextMaintenanceMileage" to (vehicle.odometerKm / interval + 1) * interval,
            "maintenanceSchedule" to mapOf("age" to 12, "mileage" to interval),
        )
    }

    private fun privacyMode(vehicle: Vehicle) =
        mapOf("payload" to mapOf("isPrivacyModeEnabled" to vehicle.privacyMode, "timestamp" to now()))

    private fun location(vehicle: Vehicle) = mapOf(
        "vin" to vehicle.vin, "lastTimestamp" to now(),
        "vehicleLocation" to mapOf(
            "displayName" to vehicle.nickName, "latitude" to vehicle.latitude, "longitude" to vehicle.longitude,
            "locationAcquisitionDatetime" to now(),
        ),
    )

    private fun telemetry(vehicle: Vehicle) = mapOf(
        "fuelType" to vehicle.fuelType, "fuelLevel" to vehicle.fuelLevel, "batteryLevel" to vehicle.batteryLevel,
        "odometer" to mapOf("value" to vehicle.odometerKm, "unit" to "km"),
        "distanceToEmpty" to mapOf("value" to vehicle.fuelLevel * 7, "unit" to "km"), "timestamp" to now(),
    )

    /** The commands the app sends (RemoteCommand codes) and what each changes. */
    private val commandEffects: Map<String, (Vehicle) -> Unit> = mapOf(
        "door-lock" to { v -> v.doorsLocked = true },
        "door-unlock" to { v -> v.doorsLocked = false },
        "trunk-lock" to { v -> v.trunkLocked = true },
        "trunk-unlock" to { v -> v.trunkLocked = false },
        "engine-start" to { v -> v.engineOn = true },
        "engine-stop" to { v -> v.engineOn = false },
        "hazard-on" to { v -> v.hazardsOn = true },
        "hazard-off" to { v -> v.hazardsOn = false },
        "power-window-close" to { v -> v.windowsClosed = true },
        "sound-horn" to { _ -> },
        "headlight-on" to { _ -> },
        "buzzer-warning" to { _ -> },
    )

    private fun remoteCommand(vehicle: Vehicle, code: String?): Any {
        val effect = commandEffects[code] ?: return failure(400, "ONE-RC-400", "Unknown remote command: $code")
        effect(vehicle)
        return command(
            mapOf("appRequestNo" to UUID.randomUUID().toString(), "correlationId" to UUID.randomUUID().toString(), "returnCode" to "000000")
        )
    }

    private fun value(text: String, warning: Boolean) = mapOf("value" to text, "status" to if (warning) 1 else 0)

    private fun section(name: String, vararg values: Map<String, Any>) = mapOf("section" to name, "values" to values.toList())

    private fun vehicleStatus(vehicle: Vehicle): Any {
        val door = value(if (vehicle.doorsLocked) "Locked" else "Unlocked", !vehicle.doorsLocked)
        val window = value(if (vehicle.windowsClosed) "Closed" else "Open", !vehicle.windowsClosed)
        return mapOf(
            "latitude" to vehicle.latitude, "longitude" to vehicle.longitude,
            "locationAcquisitionDatetime" to now(), "occurrenceDate" to now(),
            "cautionOverallCount" to listOf(vehicle.doorsLocked, vehicle.trunkLocked, vehicle.windowsClosed).count { !it },
            "vehicleStatus" to listOf(
                mapOf(
                    "category" to "Driver Side", "displayOrder" to 1,
                    "sections" to listOf(section("Door", door, value("Closed", false)), section("Window", window)),
                ),
                mapOf(
                    "category" to "Passenger Side", "displayOrder" to 2,
                    "sections" to listOf(section("Door", door, value("Closed", false)), section("Window", window)),
                ),
                mapOf(
                    "category" to "Other", "displayOrder" to 3,
                    "sections" to listOf(
                        section("Trunk", value(if (vehicle.trunkLocked) "Locked" else "Unlocked", !vehicle.trunkLocked)),
                        section("Engine", value(if (vehicle.engineOn) "On" else "Off", false)),
                        section("Hazard lights", value(if (vehicle.hazardsOn) "On" else "Off", false)),
                    ),
                ),
            ),
        )
    }

    private fun trips(): Any {
        val today = LocalDate.now()
        val summary = mapOf("length" to 23400.0, "duration" to 1980.0, "durationIdle" to 120.0, "averageSpeed" to 42.5, "maxSpeed" to 98.0)
        val trip = { id: String, start: String, end: String ->
            mapOf(
                "id" to id, "category" to 0,
                "summary" to mapOf(
                    "startTs" to start, "endTs" to end, "length" to 11700.0, "duration" to 990.0, "averageSpeed" to 42.5,
                    "startLat" to 52.5200, "startLon" to 13.4050, "endLat" to 52.5310, "endLon" to 13.3840,
                ),
                "scores" to mapOf("global" to 82), "route" to emptyList<Any>(), "behaviours" to emptyList<Any>(),
            )
        }
        return mapOf(
            "from" to today.minusDays(7).toString(), "to" to today.toString(),
            "_metadata" to mapOf("pagination" to mapOf("limit" to 5, "offset" to 0, "totalCount" to 2)),
            "summary" to listOf(mapOf("year" to today.year, "month" to today.monthValue, "day" to today.dayOfMonth, "summary" to summary)),
            "trips" to listOf(
                trip("TRIP-0001", "${today}T08:05:00Z", "${today}T08:21:30Z"),
                trip("TRIP-0002", "${today}T17:40:00Z", "${today}T17:56:30Z"),
            ),
        )
    }

    private val dealers = listOf(
        mapOf(
            "dealerCode" to "D0001", "dealerName" to "Central Motors", "address" to "Hauptstrasse 1", "city" to "Berlin",
            "zip" to "10115", "country" to "DE", "phone" to "+49301234567", "latitude" to 52.5310, "longitude" to 13.3840,
            "distance" to 1.4, "distanceUnit" to "km", "dealerType" to "SALES_SERVICE", "webUrls" to emptyList<String>(),
        ),
        mapOf(
            "dealerCode" to "D0002", "dealerName" to "South Service Centre", "address" to "Leopoldstrasse 20", "city" to "Munich",
            "zip" to "80802", "country" to "DE", "phone" to "+49891234567", "latitude" to 48.1600, "longitude" to 11.5860,
            "distance" to 504.0, "distanceUnit" to "km", "dealerType" to "SERVICE", "webUrls" to emptyList<String>(),
        ),
    )

    private fun destination(destination: Destination) =
        mapOf("id" to destination.id, "guid" to state.guid, "timestamp" to now(), "location" to destination.location)

    private fun wallBox() = mapOf(
        "serialNumber" to state.wallBoxSerial, "open" to false, "rfidsCount" to 1, "usersCount" to 1, "countryId" to "DE",
        "user" to mapOf("userId" to state.guid, "email" to state.email, "role" to "OWNER", "chargeBoxNickname" to "Garage", "isDefault" to true),
        "connectors" to listOf(mapOf("id" to 1, "status" to "AVAILABLE")),
        "isOffPeakEnabled" to false, "hasPendingFirmwareUpdate" to false, "hasEnergyContract" to false,
    )

    /**
     * The flag service's datafile (version 4) of the feature flags: each flag's variables carry their values as
     * defaults, and its rollout's one rule gives every user a variation with the feature on.
     */
    private fun datafile(): Map<String, Any> {
        val flags = state.featureFlags.entries.toList()
        fun type(value: Any) = when (value) {
            is Boolean -> "boolean"
            is Int -> "integer"
            is Double -> "double"
            is String -> "string"
            else -> "json"
        }
        return mapOf(
            "version" to "4", "projectId" to "1", "accountId" to "1", "revision" to "1",
            "anonymizeIP" to true, "botFiltering" to false, "sendFlagDecisions" to false,
            "attributes" to emptyList<Any>(), "audiences" to emptyList<Any>(), "typedAudiences" to emptyList<Any>(),
            "events" to emptyList<Any>(), "groups" to emptyList<Any>(), "experiments" to emptyList<Any>(),
            "integrations" to emptyList<Any>(),
            "featureFlags" to flags.mapIndexed { i, (key, variables) ->
                mapOf(
                    "id" to "flag$i", "key" to key, "rolloutId" to "rollout$i", "experimentIds" to emptyList<Any>(),
                    "variables" to variables.entries.mapIndexed { j, (name, value) ->
                        mapOf(
                            "id" to "flag$i-var$j", "key" to name, "type" to type(value),
                            "defaultValue" to if (type(value) == "json") gson.toJson(value) else value.toString(),
                        )
                    },
                )
            },
            "rollouts" to flags.indices.map { i ->
                mapOf(
                    "id" to "rollout$i",
                    "experiments" to listOf(
                        mapOf(
                            "id" to "rule$i", "key" to "everyone", "status" to "Running", "layerId" to "rollout$i",
                            "audienceIds" to emptyList<Any>(), "forcedVariations" to emptyMap<String, Any>(),
                            "variations" to listOf(
                                mapOf("id" to "on$i", "key" to "on", "featureEnabled" to true, "variables" to emptyList<Any>())
                            ),
                            "trafficAllocation" to listOf(mapOf("entityId" to "on$i", "endOfRange" to 10000)),
                        )
                    ),
                )
            },
        )
    }

    private fun now(): String = Instant.now().toString()

    // endregion

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        val reply = routes.firstNotNullOfOrNull { route ->
            route.regex.matchEntire(path)?.takeIf { route.method == method }?.let { match ->
                val body = exchange.requestBody.readBytes().decodeToString()
                    .takeIf { it.isNotBlank() }
                    ?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
                    ?.takeIf { it.isJsonObject }?.asJsonObject
                val result = route.answer(Call(exchange, route.names.zip(match.groupValues.drop(1)).toMap(), body))
                result as? Reply ?: Reply(200, result)
            }
        } ?: failure(404, "ONE-404", "$method $path is not served by the stand-in")
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
