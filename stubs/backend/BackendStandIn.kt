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

        // Trips: the trip preferences the app reads and writes
        var tripCategoryEnabled = false
        var tripDefaultCategory = 0

        // Insurance: the contracts by vin (the hybrid holds a full-hybrid contract, the other a usage-based one)
        val contracts = mapOf(
            "JTESTVIN000000001" to Contract("FHI-0001", "fhi", "2026-01-01", "2026-12-31"),
            "JTESTVIN000000002" to Contract("UBI-0001", "ubi", "2026-01-01", "2026-12-31"),
        )

        // Accidents: the crash notifications, whose notes the app edits
        val accidents = listOf(
            Accident("ACC-0001", "JTESTVIN000000001", "LOW", 52.5163, 13.3777, "2026-11-02T07:45:00Z", "Parking bump", "Rear bumper scratched"),
            Accident("ACC-0002", "JTESTVIN000000001", "MEDIUM", 52.5450, 13.3520, "2026-12-01T16:20:00Z", "Crossing", "Side impact at low speed"),
        )

        // Dealers and service: each vehicle's preferred dealer (code), the mileage last reported for the maintenance timeline, the online-booking links
        // handed out and the feedback received
        val preferredDealer = mutableMapOf<String, String>()
        val reportedMileage = mutableMapOf<String, Int>()
        val osbLinks = mutableListOf<String>()
        val feedback = mutableListOf<JsonObject>()
    }

    private class Contract(val id: String, val type: String, val from: String, val to: String)

    private class Accident(
        val id: String, val vin: String, val severity: String, val lat: Double, val lng: Double, val recordedAt: String,
        var title: String, var description: String,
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
        Route("GET", "/v1/trips/preferences") { command(tripPreferences()) },
        Route("PUT", "/v1/trips/preferences") { call ->
            call.body?.get("enableCategory")?.takeIf { it.isJsonPrimitive }?.let { state.tripCategoryEnabled = it.asBoolean }
            call.body?.get("defaultCategory")?.takeIf { it.isJsonPrimitive }?.let { state.tripDefaultCategory = it.asInt }
            command(tripPreferences())
        },

        // Accidents (crash notifications) and their notes
        Route("GET", "/acn/v1/accidents") { call ->
            state.accidents.filter { it.vin == vehicleOf(call.exchange).vin }.map(::accident)
        },
        Route("GET", "/acn/v1/accidents/{id}") { call ->
            state.accidents.firstOrNull { it.id == call.params["id"] }?.let(::accidentDetails)
                ?: failure(404, "ONE-ACN-404", "No such accident")
        },
        Route("PATCH", "/acn/v1/accidents/{id}/notes") { call ->
            val accident = state.accidents.firstOrNull { it.id == call.params["id"] }
                ?: return@Route failure(404, "ONE-ACN-404", "No such accident")
            call.body?.get("title")?.takeIf { it.isJsonPrimitive }?.let { accident.title = it.asString }
            call.body?.get("description")?.takeIf { it.isJsonPrimitive }?.let { accident.description = it.asString }
            null
        },

        // Dealers
        Route("GET", "/v1/preferred-dealer") { call ->
            val code = state.preferredDealer[vehicleOf(call.exchange).vin] ?: dealers.first()["dealerCode"]
            plain(dealers.filter { it["dealerCode"] == code })
        },
        Route("PUT", "/v1/preferred-dealer") { call ->
            val code = call.body?.get("dlrCode")?.asString
            if (dealers.none { it["dealerCode"] == code }) return@Route failure(404, "ONE-DLR-404", "No such dealer: $code")
            state.preferredDealer[vehicleOf(call.exchange, call.body?.get("vin")?.takeIf { it.isJsonPrimitive }?.asString).vin] = code!!
            plain(null)
        },
        Route("GET", "/v1/one/dealers") { call ->
            // The search term (value) matches the dealer's name, city or postcode; none gives every dealer.
            val term = Regex("(?:^|&)value=([^&]*)").find(call.exchange.requestURI.rawQuery.orEmpty())
                ?.groupValues?.get(1)?.let { java.net.URLDecoder.decode(it, "UTF-8") }?.takeIf { it.isNotBlank() }
            plain(dealers.filter { dealer ->
                term == null || listOf("dealerName", "city", "zip").any { (dealer[it] as String).contains(term, ignoreCase = true) }
            })
        },
        Route("GET", "/v1/servicehistory/vehicle/summary") { call -> command(mapOf("serviceHistories" to serviceHistory(vehicleOf(call.exchange)))) },
        Route("GET", "/osb/slider") { call -> plain(maintenanceSlider(vehicleOf(call.exchange))) },
        Route("POST", "/osb/link") { call ->
            val vehicle = vehicleOf(call.exchange, call.body?.get("vin")?.asString)
            val mileage = call.body?.getAsJsonObject("mileage")?.get("value")?.asInt ?: vehicle.odometerKm
            val host = call.exchange.requestHeaders.getFirst("Host")
            val link = "http://$host/osb/portal/${state.osbLinks.size + 1}?vin=${vehicle.vin}&mileage=$mileage"
            state.osbLinks += link
            plain(mapOf("link" to link))
        },
        Route("GET", "/v1/vehicle/maintenance-schedule") { call ->
            val vehicle = vehicleOf(call.exchange)
            call.exchange.requestHeaders.getFirst("lastKnownMileage")?.toIntOrNull()?.let { state.reportedMileage[vehicle.vin] = it }
            maintenanceSchedule(vehicle, call.exchange.requestHeaders.getFirst("milage-unit") ?: "km")
        },

        // Roadside assistance
        Route("GET", "/v2/rsa/contacts") { plain(mapOf("contacts" to rsaContacts)) },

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

        // Insurance: each vehicle's contract, its summary and (usage-based) its insured trips
        Route("GET", "/v1/insurance/contracts") { call ->
            val vin = vehicleOf(call.exchange).vin
            command(mapOf("contracts" to listOfNotNull(state.contracts[vin]?.let { contract(vin, it) })))
        },
        Route("GET", "/v1/insurance/ubi") { call -> insuranceDetails(vehicleOf(call.exchange), "ubi") },
        Route("GET", "/v1/insurance/ubi/trips") { call ->
            val trips = if (state.contracts[vehicleOf(call.exchange).vin]?.type == "ubi") ubiTrips() else emptyList()
            command(mapOf("ubiTrips" to trips, "_metadata" to mapOf("pagination" to mapOf("limit" to 10, "offset" to 0, "totalCount" to trips.size))))
        },
        Route("GET", "/v1/insurance/fhi") { call -> insuranceDetails(vehicleOf(call.exchange), "fhi") },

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

        // Help: the feedback form
        Route("POST", "/v1/feedback") { call ->
            state.feedback += call.body ?: JsonObject()
            command(mapOf("feedbackId" to "FB-${state.feedback.size}"))
        },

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

    private fun tripPreferences() =
        mapOf("enableCategory" to state.tripCategoryEnabled, "defaultCategory" to state.tripDefaultCategory)

    private fun contract(vin: String, contract: Contract) = mapOf(
        "contractId" to contract.id, "vin" to vin, "startDate" to contract.from, "endDate" to contract.to,
        "provider" to "Drive Insure", "type" to contract.type, "brand" to "S", "partNumber" to "P-${contract.type}",
        "status" to "ACTIVE", "countryCode" to "DE",
    )

    /** The vehicle's contract of [type] with its summary: the UBI scores by month, the FHI electric share. */
    private fun insuranceDetails(vehicle: Vehicle, type: String): Any {
        val contract = state.contracts[vehicle.vin]?.takeIf { it.type == type }
            ?: return failure(404, "ONE-INS-404", "No $type contract for ${vehicle.vin}")
        val summary = if (type == "ubi") {
            val scores = mapOf("drivingStyleScore" to 78, "accelerationScore" to 81, "brakingScore" to 74, "corneringScore" to 80, "speedingScore" to 69)
            val today = LocalDate.now()
            scores + ("histogram" to listOf(1L, 0L).map { back ->
                val month = today.minusMonths(back)
                mapOf("bucket" to mapOf("year" to month.year, "month" to month.monthValue), "data" to scores.mapValues { it.value - back.toInt() * 3 })
            })
        } else {
            val evKm = vehicle.odometerKm * 0.46
            mapOf("savingsPercentage" to 12.0, "evDistance" to evKm, "evUsage" to 46.0)
        }
        return command(
            mapOf("contractId" to contract.id, "from" to contract.from, "to" to contract.to, "contractType" to type, "calendarInterval" to "MONTH", "summary" to summary)
        )
    }

    private fun ubiTrips(): List<Any> {
        val today = LocalDate.now()
        val trip = { id: String, start: String, end: String, score: Int ->
            mapOf(
                "id" to id, "distance" to 11700.0, "duration" to 990,
                "start" to mapOf("timestamp" to start, "location" to mapOf("lat" to 52.5200, "lon" to 13.4050)),
                "end" to mapOf("timestamp" to end, "location" to mapOf("lat" to 52.5310, "lon" to 13.3840)),
                "ubiScores" to mapOf("drivingStyleScore" to score, "accelerationScore" to score, "brakingScore" to score, "corneringScore" to score, "speedingScore" to score),
            )
        }
        return listOf(
            trip("UBI-TRIP-0001", "${today}T08:05:00Z", "${today}T08:21:30Z", 84),
            trip("UBI-TRIP-0002", "${today}T17:40:00Z", "${today}T17:56:30Z", 71),
        )
    }

    private fun accident(accident: Accident) = mapOf(
        "accidentId" to accident.id, "severity" to accident.severity, "title" to accident.title, "recordedAt" to accident.recordedAt,
        "vehicle" to state.vehicles.first { it.vin == accident.vin }.let { mapOf("vin" to it.vin, "model" to it.modelName, "year" to it.modelYear.toInt()) },
        "location" to mapOf("lat" to accident.lat, "lng" to accident.lng),
    )

    private fun accidentDetails(accident: Accident) = mapOf(
        "accidentId" to accident.id, "title" to accident.title, "description" to accident.description, "recordedAt" to accident.recordedAt,
        "vehicle" to accident(accident)["vehicle"],
        "crashDetails" to mapOf(
            "location" to mapOf("lat" to accident.lat, "lng" to accident.lng), "speed" to mapOf("value" to 18.0, "unit" to "km/h"),
            "severity" to accident.severity, "impactDirection" to "REAR",
            "positions" to listOf(mapOf("position" to 1, "lat" to accident.lat - 0.0004, "lng" to accident.lng), mapOf("position" to 2, "lat" to accident.lat, "lng" to accident.lng)),
        ),
    )

    /** Two past visits at the two dealers: a maintenance and a repair, at mileages below the odometer. */
    private fun serviceHistory(vehicle: Vehicle) = listOf(
        Triple("MNT", 300L, vehicle.odometerKm - 9000) to listOf("Oil and filter change", "Brake check"),
        Triple("RPR", 90L, vehicle.odometerKm - 2500) to listOf("Windscreen replaced"),
    ).mapIndexed { index, (visit, operations) ->
        val dealer = dealers[index]
        mapOf(
            "serviceDate" to Instant.now().minusSeconds(visit.second * 86400).toString(), "serviceCategory" to visit.first,
            "mileage" to visit.third.toString(), "unit" to "km", "roNumber" to "RO-${vehicle.vin.takeLast(4)}-${index + 1}",
            "operationsPerformed" to operations, "serviceProvider" to dealer["dealerName"],
            "servicingDealer" to mapOf(
                "servicingDealerCode" to dealer["dealerCode"], "servicingDealerName" to dealer["dealerName"], "address" to dealer["address"],
                "city" to dealer["city"], "country" to dealer["country"], "zip" to dealer["zip"], "latitude" to dealer["latitude"],
                "longitude" to dealer["longitude"], "phone" to dealer["phone"],
            ),
        )
    }

    /** The next three services after the mileage the app reported, every 15,000 (km or miles) or 12 months. */
    private fun maintenanceSchedule(vehicle: Vehicle, unit: String): Any {
        val mileage = state.reportedMileage[vehicle.vin] ?: vehicle.odometerKm
        val interval = 15000
        val details = (1..3).map { step ->
            val at = (mileage / interval + step) * interval
            mapOf(
                "interval" to "$at $unit", "intervalMileage" to at.toString(), "mileageUnit" to unit,
                "serviceIntervalTime" to (12 * (mileage / interval + step)).toString(), "timeUnit" to "months",
                "maintenanceTasks" to listOf(
                    mapOf("operatingCondDescription" to "All conditions", "serviceItemDescription" to "Replace engine oil and filter"),
                    mapOf("operatingCondDescription" to "All conditions", "serviceItemDescription" to if (step % 2 == 0) "Replace air filter" else "Inspect brakes"),
                ),
            )
        }
        return mapOf(
            "payload" to mapOf(
                "scheduleMaintenanceDetails" to details, "vin" to vehicle.vin, "language" to "en", "outputType" to "json",
                "lastKnownMileage" to mileage.toString(),
            )
        )
    }

    private val rsaContacts = listOf(
        mapOf(
            "contactType" to "ROADSIDE", "order" to 1, "sectionTitle" to "Roadside assistance", "sectionDescription" to "Breakdown help, day and night",
            "phoneNumbers" to listOf(mapOf("phoneNumber" to "+498001234567", "title" to "Breakdown line")),
            "openingHours" to mapOf("title" to "Opening hours", "description" to "24/7"),
            "costsAndTerms" to mapOf("title" to "Costs and terms", "costContent" to "Free within the warranty", "termsContent" to "Towing to the nearest dealer"),
        ),
        mapOf(
            "contactType" to "CUSTOMER_CARE", "order" to 2, "sectionTitle" to "Customer care", "sectionDescription" to "Questions about your car",
            "phoneNumbers" to listOf(mapOf("phoneNumber" to "+498007654321", "title" to "Customer care")),
            "email" to mapOf("emailAddress" to "care@example.com", "title" to "Write to us"),
            "websites" to listOf(mapOf("url" to "https://www.example.com/care", "title" to "Help centre")),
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
