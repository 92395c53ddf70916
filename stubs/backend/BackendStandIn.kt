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

    private class Account(val password: String, val guid: String, val firstName: String, val lastName: String)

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

        // Sign-in: the accounts by user name (the e-mail), the journeys under way (authId to the user name entered,
        // "" before), the finished journeys' sessions and the tokens issued (access token to its refresh token,
        // refresh token to its user name)
        val accounts = mutableMapOf(email to Account("Drive-2024!", guid, firstName, lastName))
        val journeys = mutableMapOf<String, String>()
        val sessions = mutableMapOf<String, String>()
        val accessTokens = mutableMapOf<String, String>()
        val refreshTokens = mutableMapOf<String, String>()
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

    private class Call(val exchange: HttpExchange, val params: Map<String, String>, val body: JsonObject?, val text: String = "")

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

        // Sign-in server (the sign-in SDK's journeys and tokens)
        Route("POST", "/json/realms/root/authenticate") { call -> journey(call) },
        Route("POST", "/oauth2/realms/root/access_token") { call ->
            val form = form(call.text)
            when (form["grant_type"]) {
                "authorization_code" -> state.sessions.remove(form["code"])?.let(::tokens)
                "refresh_token" -> state.refreshTokens.remove(form["refresh_token"])?.let { user ->
                    state.accessTokens.values.removeAll { it == form["refresh_token"] }
                    tokens(user)
                }
                else -> null
            } ?: Reply(400, mapOf("error" to "invalid_grant", "error_description" to "The grant is not valid"))
        },
        Route("POST", "/oauth2/realms/root/token/revoke") { call ->
            val refreshToken = form(call.text)["token"]
            state.refreshTokens.remove(refreshToken)
            state.accessTokens.values.removeAll { it == refreshToken }
            emptyMap<String, Any>()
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
            // The terms were accepted when the account was registered.
            "additionalAttributes" to mapOf("isTermsAccepted" to true),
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

    /** Calls the app makes before sign-in, or to the sign-in server, which need no access token. */
    private val openPaths = listOf(
        "/v1/mobile-utilites/", "/api/or/content/", "/translations/", "/search/geocode/", "/optimizely/", "/oneapp/",
        "/json/", "/oauth2/",
    )

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.substringBefore(',')

    private fun form(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    /** A callback of a journey node, as the sign-in SDK reads it: type, outputs (prompt, ...) and an empty input. */
    private fun callback(type: String, vararg output: Pair<String, Any>) = mapOf(
        "type" to type,
        "output" to output.map { (name, value) -> mapOf("name" to name, "value" to value) },
        "input" to listOf(mapOf("name" to "IDToken1", "value" to "")),
    )

    private fun signInFailure(failureUrl: String, message: String) = Reply(
        401, mapOf("code" to 401, "reason" to "Unauthorized", "message" to message, "detail" to mapOf("failureUrl" to failureUrl)),
    )

    /**
     * The journeys of the sign-in SDK. Login: the user name (with the choice to go on), then the password; a
     * wrong one fails (the app shows the failure) and may be tried again. Registration: the names, e-mail and
     * password in one node; the account is created and signed in. A finished journey answers its session (tokenId).
     */
    private fun journey(call: Call): Any {
        val authId = call.body?.get("authId")?.asString
        val inputs = call.body?.getAsJsonArray("callbacks")?.map { it.asJsonObject } ?: emptyList()
        fun input(type: String, prompt: String? = null) = inputs.firstOrNull { item ->
            item.get("type").asString == type &&
                (prompt == null || item.getAsJsonArray("output").any { it.asJsonObject.get("value").asString == prompt })
        }?.getAsJsonArray("input")?.get(0)?.asJsonObject?.get("value")?.asString.orEmpty()
        val service = call.exchange.requestURI.query.orEmpty().substringAfter("authIndexValue=").substringBefore('&')
        val user = authId?.let { state.journeys[it] }
        fun session(name: String): Any {
            authId?.let { state.journeys.remove(it) }
            val tokenId = UUID.randomUUID().toString()
            state.sessions[tokenId] = name
            return mapOf("tokenId" to tokenId, "successUrl" to "/", "realm" to "/")
        }
        return when {
            service == "Registration" && authId == null -> mapOf(
                "authId" to UUID.randomUUID().toString().also { state.journeys[it] = "" },
                "callbacks" to listOf(
                    callback("MetadataCallback", "data" to mapOf("stage" to "RegisterInput")),
                    callback("NameCallback", "prompt" to "First Name"),
                    callback("NameCallback", "prompt" to "Last Name"),
                    callback("NameCallback", "prompt" to "Email Address"),
                    callback("PasswordCallback", "prompt" to "Password"),
                ),
            )
            service == "Registration" && user != null -> {
                val email = input("NameCallback", "Email Address")
                if (email in state.accounts) return signInFailure("error://emailexists", "The e-mail address is in use")
                state.accounts[email] = Account(
                    input("PasswordCallback"), UUID.randomUUID().toString(),
                    input("NameCallback", "First Name"), input("NameCallback", "Last Name"),
                )
                session(email)
            }
            authId == null -> mapOf(
                "authId" to UUID.randomUUID().toString().also { state.journeys[it] = "" },
                "callbacks" to listOf(
                    callback("NameCallback", "prompt" to "User Name"),
                    callback("ChoiceCallback", "prompt" to "Sign in", "choices" to listOf("Continue", "Register")),
                ),
            )
            user == "" -> {
                val name = input("NameCallback")
                if (name !in state.accounts) return signInFailure("error://usernameerror", "User Not Found")
                state.journeys[authId] = name
                mapOf(
                    "authId" to authId,
                    "callbacks" to listOf(
                        callback("PasswordCallback", "prompt" to "Password"),
                        callback("ChoiceCallback", "prompt" to "Sign in", "choices" to listOf("Sign in", "Reset password")),
                    ),
                )
            }
            user != null && state.accounts[user]?.password == input("PasswordCallback") -> session(user)
            user != null -> signInFailure("error://passworderror", "Login failure")
            else -> signInFailure("error://sessiontimeout", "The journey is not under way")
        }
    }

    /** A token as the app reads it (a JWT: its claims are read, no signature is checked). */
    private fun jwt(vararg claims: Pair<String, Any>): String {
        val encoder = java.util.Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(gson.toJson(mapOf(*claims)).toByteArray()) + ".stand-in"
    }

    /** Signs the user in: a new access token (an hour) and refresh token (a day), and the ID token with the names. */
    private fun tokens(user: String): Any {
        val account = state.accounts.getValue(user)
        val now = Instant.now().epochSecond
        val refreshToken = jwt("sub" to account.guid, "iat" to now, "exp" to now + 86400, "jti" to UUID.randomUUID().toString())
        val accessToken = jwt("sub" to account.guid, "iat" to now, "exp" to now + 3600, "jti" to UUID.randomUUID().toString())
        state.refreshTokens[refreshToken] = user
        state.accessTokens[accessToken] = refreshToken
        val idToken = jwt(
            "sub" to account.guid, "iat" to now, "exp" to now + 3600, "email" to user,
            "given_name" to account.firstName, "family_name" to account.lastName,
        )
        return mapOf(
            "access_token" to accessToken, "id_token" to idToken, "refresh_token" to refreshToken,
            "token_type" to "Bearer", "expires_in" to 3600,
        )
    }

    // endregion

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        val reply = routes.firstNotNullOfOrNull { route ->
            route.regex.matchEntire(path)?.takeIf { route.method == method }?.let { match ->
                val text = exchange.requestBody.readBytes().decodeToString()
                val body = text
                    .takeIf { it.isNotBlank() }
                    ?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
                    ?.takeIf { it.isJsonObject }?.asJsonObject
                val result = if (openPaths.none { path.startsWith(it) } && bearer(exchange) !in state.accessTokens) {
                    failure(401, "ONE-401", "No valid access token")
                } else {
                    route.answer(Call(exchange, route.names.zip(match.groupValues.drop(1)).toMap(), body, text))
                }
                result as? Reply ?: Reply(200, result)
            }
        } ?: failure(404, "ONE-404", "$method $path is not served by the stand-in")
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
