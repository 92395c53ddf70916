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

        // Account and privacy
        /** The terms version in force: 3.0 (the account accepted it) unless [TERMS_VERSION_PROPERTY] publishes a newer one. */
        val termsVersion: String get() = System.getProperty(TERMS_VERSION_PROPERTY) ?: "3.0"
        val termsActivity = mutableListOf<Map<String, Any>>(mapOf("timeStamp" to 1_600_000_000_000L, "version" to "3.0"))
        var accountDeleted = false
        val vaPreference = mutableMapOf(
            "vaNotificationsEnabled" to true, "navigationNotificationEnabled" to true,
            "mntAndFuelNotificationEnabled" to false, "weatherNotificationEnabled" to true,
        )
        val notificationPreferences = mutableListOf(
            notificationPreference("REMOTE_COMMANDS", "Remote commands", push = true, email = false),
            notificationPreference("VEHICLE_ALERTS", "Vehicle alerts", push = false, email = true),
        )
        val notifications = mutableListOf(
            notification("MSG-0001", "Doors locked", "Your vehicle was locked remotely.", "2026-12-14T09:30:00Z"),
            notification("MSG-0002", "Service due", "Your vehicle is due for a service in 500 km.", "2026-12-15T18:10:00Z"),
        )
        val translations = mapOf(
            "en" to mapOf("profile_personal_info" to "Personal info", "general_ok" to "OK"),
            "de" to mapOf("profile_personal_info" to "Persönliche Daten", "general_ok" to "OK"),
        )
    }

    private fun notificationPreference(capability: String, name: String, push: Boolean, email: Boolean) = mutableMapOf<String, Any?>(
        "capability" to capability, "name" to name, "subtitle" to name, "pushAvailable" to true, "pushEnabled" to push,
        "emailAvailable" to true, "emailEnabled" to email, "smsAvailable" to false, "smsEnabled" to false,
        "alertPreferences" to emptyList<Any>(),
    )

    private fun notification(id: String, title: String, message: String, date: String) = mutableMapOf<String, Any?>(
        "messageId" to id, "title" to title, "message" to message, "notificationDate" to date, "isRead" to false,
        "category" to "ALERTS", "displayCategory" to "Alerts", "type" to "ALERT", "status" to "SUCCESS",
        "vin" to "JTESTVIN000000001",
    )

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
        Route("GET", "/v1/mobile-utilites/app-details/android") { appDetails() },

        // Account
        Route("GET", "/v4/account") { if (state.accountDeleted) failure(404, "ONE-ACC-404", "No such account") else command(account()) },
        Route("PUT", "/v4/account") { call ->
            call.body?.getAsJsonObject("customer")?.let { customer ->
                customer.get("firstName")?.takeIf { it.isJsonPrimitive }?.let { state.firstName = it.asString }
                customer.get("lastName")?.takeIf { it.isJsonPrimitive }?.let { state.lastName = it.asString }
            }
            command(null)
        },
        Route("POST", "/v1/logout") { command(null) },
        Route("POST", "/v1/notification/device/status") { command(null) },
        Route("PUT", "/v1/account/terms/accept") { call ->
            val version = call.body?.get("version")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            if (version != state.termsVersion) return@Route failure(400, "ONE-TOU-400", "No such terms version: '$version'")
            state.termsActivity += mapOf("timeStamp" to System.currentTimeMillis(), "version" to version)
            command(null)
        },

        // Account and privacy
        Route("GET", "/api/or/content/terms") {
            mapOf(
                "general" to "<h1>Terms of use ${state.termsVersion}</h1><p>The terms of the connected services.</p>",
                "dataPrivacy" to "<h1>Privacy notice ${state.termsVersion}</h1><p>How the vehicle data is processed.</p>",
                "version" to state.termsVersion,
            )
        },
        Route("DELETE", "/v1/account") { state.accountDeleted = true; command(null) },
        Route("GET", "/v1/vehicle/guidvins") {
            command(
                listOf(
                    mapOf("vin" to "JTESTVIN000000003", "generation" to "17CYPLUS", "region" to "EU", "modelName" to "Family Van",
                        "modelYear" to "2022", "role" to "SECONDARY", "brand" to "S", "modelDescription" to "Family Van", "image" to null),
                    mapOf("vin" to "JTESTVIN000000004", "generation" to "21MM", "region" to "EU", "modelName" to "Roadster",
                        "modelYear" to "2024", "role" to "SECONDARY", "brand" to "S", "modelDescription" to "Roadster", "image" to null),
                )
            )
        },
        Route("GET", "/oa21mm/v1/svc/sync/vapreference") { command(state.vaPreference) },
        Route("POST", "/oa21mm/v1/svc/sync/vapreference") { call ->
            call.body?.entrySet()?.forEach { (key, value) ->
                if (key in state.vaPreference && value.isJsonPrimitive) state.vaPreference[key] = value.asBoolean
            }
            command(state.vaPreference)
        },
        Route("GET", "/translations/{project}/feed/{locale}") { call ->
            if (call.params["project"] != System.getProperty(TRANSLATIONS_PROJECT_PROPERTY)) {
                return@Route failure(404, "ONE-TR-404", "No such translations project: ${call.params["project"]}")
            }
            state.translations[call.params["locale"].orEmpty().take(2).lowercase()] ?: failure(404, "ONE-TR-404", "No translations")
        },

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

        // Feature flags of the app's mock mode (MockFeatureConfigurationSource): no feature is on
        Route("GET", "/optimizely/features") { emptyMap<String, Any>() },

        // Notifications
        Route("POST", "/notification-banner") { call ->
            command(mapOf("vin" to vehicleOf(call.exchange).vin, "notifications" to emptyList<Any>()))
        },
        Route("GET", "/v2/notification/history") {
            plain(state.notifications.groupBy { it["vin"] }.map { (vin, list) -> mapOf("vin" to vin, "notifications" to list) })
        },
        Route("POST", "/v1/notification/history/markread") { call ->
            val ids = call.body?.getAsJsonArray("messageIds")?.map { it.asString }.orEmpty()
            state.notifications.filter { it["messageId"] in ids }.forEach { it["isRead"] = true; it["readTimestamp"] = now() }
            command(null)
        },
        Route("GET", "/v2/notification-preferences") { command(state.notificationPreferences) },
        Route("PUT", "/v2/notification-preferences") { call ->
            val changed = state.notificationPreferences.firstOrNull { it["capability"] == call.body?.get("capability")?.asString }
                ?: return@Route failure(400, "ONE-NP-400", "No such notification preference")
            listOf("pushEnabled", "emailEnabled", "smsEnabled").forEach { key ->
                call.body?.get(key)?.takeIf { it.isJsonPrimitive }?.let { changed[key] = it.asBoolean }
            }
            command(state.notificationPreferences)
        },
    )

    // endregion

    // region bodies

    /** The Java system property that chooses the app details answer (A1's branches); no update when unset. */
    const val APP_DETAILS_PROPERTY = "backend.appDetails"

    /** The Java system property that publishes a new terms version (the account has accepted 3.0). */
    const val TERMS_VERSION_PROPERTY = "backend.termsVersion"

    /** The translations project the stand-in serves: the app's setting of the same name. */
    const val TRANSLATIONS_PROJECT_PROPERTY = "oneapp.translationsProjectId"

    /**
     * The app details by [APP_DETAILS_PROPERTY]: "optional" (a newer store version), "mandatory" (a newer mandatory
     * version), "downtime" (an upcoming maintenance notice), else no update and no downtime.
     */
    private fun appDetails(): Any {
        val newer = Int.MAX_VALUE
        val payload = when (System.getProperty(APP_DETAILS_PROPERTY)) {
            "optional" -> mapOf("androidAppStoreVersionCode" to newer, "androidAppStoreVersion" to "99.0", "upcomingDowntime" to emptyList<Any>())
            "mandatory" -> mapOf(
                "androidAppStoreVersionCode" to newer, "androidMandatoryVersionCode" to newer,
                "androidAppStoreVersion" to "99.0", "androidMandatoryVersion" to "99.0", "upcomingDowntime" to emptyList<Any>(),
            )
            "downtime" -> mapOf(
                "upcomingDowntime" to listOf(
                    mapOf("startTime" to now(), "endTime" to Instant.now().plusSeconds(7200).toString(), "type" to "SCHEDULED",
                        "reason" to "maintenance", "feature" to listOf("Remote services are down for maintenance until 18:00."))
                )
            )
            else -> mapOf("upcomingDowntime" to emptyList<Any>())
        }
        return mapOf("payload" to payload)
    }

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
            "additionalAttributes" to mapOf(
                "isTermsAccepted" to (state.termsActivity.last()["version"] == state.termsVersion), "termsActivity" to state.termsActivity,
            ),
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
        "features" to mapOf("features" to mapOf("vehicleStatus" to true, "telemetry" to true)),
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
