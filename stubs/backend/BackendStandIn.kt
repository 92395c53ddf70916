// Stand-in for the app's backend (the connected-car service). It commands no car: it is one small, plain HTTP server
// on 127.0.0.1 (a free port) that keeps its state in memory and answers the calls the app makes, with bodies of the
// shapes the app's response models read, from state that the app's calls change: the app details of the splash
// (chosen by the system property backend.appDetails), the sign-in server's journeys and tokens (one account, whose
// user name is its e-mail; register adds accounts), the account with its terms (backend.termsVersion), deletion,
// secondary profiles, PIN service, assistant preference, inbox and notification preferences; the vehicles (the "vin"
// header picks one, else the preferred one: a plug-in hybrid and a petrol car, and two cars no account holds yet that
// adding by VIN or plate finds, and their owner once confirmed), their status changed by remote commands (each reported by push), climate control, climate settings and A/C
// schedules, guest-driver profiles, privacy mode, the anti-theft system, location, health and warning lights; the plug-in hybrid's charge status and schedules; two wall-boxes with their
// settings, contract, peak hours and sessions, and the charger vendor's cloud (evci/: its tokens, PIN check and
// Bluetooth session keys, sealed with the RSA key pair it makes, whose public key it sets as oneapp.chargerPublicKey); public charging and hydrogen stations, their ratings and unlocks; trips
// and their categories, insurance contracts, accidents and their notes; dealers and the preferred one, service history,
// maintenance, online booking, roadside contacts and feedback; destinations; the digital key's service (personas,
// invitations, the ledger); the feature flags (every flag the app asks
// is on but the digital key's), served as the flag service's datafile and as the mock mode's features; rewards counted
// from what the account did; and the subscriptions of an unpaid account (free trials that activation turns on and cancel
// ends, a partner service; a paid plan is refused as unpaid unless a test pays for it; a charging-network contract only when a
// test buys one); the data-processing purposes and the consents given per car (the consent service). It answers 401 to a call without an access token its
// sign-in routes issued, except the calls made before sign-in. The start command and the tests start it and point the
// app at it through the one setting of its base URLs, the Java system property oneapp.baseUrl
// (System.setProperty("oneapp.baseUrl", BackendStandIn.start())); they stop it when they end. A call it does not know
// gets 404.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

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
        System.setProperty(CHARGER_PUBLIC_KEY_PROPERTY, Base64.getEncoder().encodeToString(vendorKeys.public.encoded))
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
        var windowsClosed = true
        var engineOn = false
        var hazardsOn = false
        var privacyMode = false
        var regPlate: String? = null
        // The car's hardware generation (its telematics unit); 17CY cars take up their trials with a billing address
        var generation = "17CYPLUS"
        // The platform code of the car's multimedia head unit (M21 takes the garage's login to multimedia)
        var headUnit = "M24"
        // When the car last reported its status (two hours before the stand-in started); a refresh makes it report now.
        var statusReportedAt: Instant = Instant.now().minusSeconds(7200)
        // The equipment its specifications list (name to description): fitted at the factory as options, and standard
        var factoryEquipment: List<Pair<String, String>> = emptyList()
        var standardEquipment: List<Pair<String, String>> = emptyList()
    }

    /** A saved destination: its location (as the app sends it) and, for one sent to a car, when it was sent. */
    private class Destination(val id: String, var location: Any?, val sentAt: String? = null)

    /** An account: its password and its customer record (names, language, addresses, mobile number: country code and number). */
    private class Account(
        val password: String, val guid: String, var firstName: String, var lastName: String,
        var uiLanguage: String = "en-GB", var addresses: Any? = null, var phone: Pair<String, String>? = null,
    )

    /** A key persona: an owner's key for a car (its vin) shared with a mobile number, pending until that user accepts it. */
    private class KeyPersona(
        val id: String, val vin: String, val issuer: String, val mobileNumber: String, val type: String, var status: String,
        val firstName: String, val lastName: String,
    )

    /** A plug-in vehicle's charge: what its commands and schedules change. */
    private class EvStatus(var batteryLevel: Int, var chargingStatus: String) {
        var nextScheduleId = 3
        val schedules = mutableListOf<Map<String, Any?>>(
            schedule(1, true, 22, 0, 6, 0, "mon", "tue", "wed", "thu", "fri"),
            schedule(2, false, 1, 30, 7, 0, "sat", "sun"),
        )
        var nextChargingEvent: Any? = null
        var chargingTime: Any? = null
    }

    /** A home wall-box: its connector, settings, cards, users, contract and sessions. */
    private class WallBox(val serial: String, var nickname: String, var isDefault: Boolean) {
        var connectorStatus = "SUSPENDEDEV"
        // The account's car plugged in at it, whose charging it follows
        var car: String? = null
        var open = false
        var chargingPower = 11.0f
        var firmwareRequested = false
        var energyContract: Any? = null
        var peaks: Any? = null
        var tormeVik = false
        // Wall-box settings, history, removal (the wallbox part): its country (the UK one has peak hours)
        var country = "DE"
        val rfids = mutableListOf(
            mutableMapOf<String, Any?>("id" to "RFID-$serial-1", "label" to "Card 1", "isFactory" to true),
            mutableMapOf<String, Any?>("id" to "RFID-$serial-2", "label" to "Alex", "isFactory" to false),
        )
        val users = mutableListOf<Map<String, Any?>>(mapOf("userId" to "USR-$serial-1", "email" to "sam.rider@example.com"))
        val invited = mutableListOf<Map<String, Any?>>()
        val sessions = mutableListOf(
            session("RFID", 18.4, Instant.now().minusSeconds(30 * 3600)), session("SMART_CHARGING", 9.2, Instant.now().minusSeconds(9 * 3600)),
            session("RFID", 12.1, Instant.now().minusSeconds(40L * 24 * 3600)),
        )
    }

    /** A public station: charging (connector, EVSE id) or hydrogen; its ratings (base ones and the user's); open or planned. */
    private class Station(
        val id: String, val type: String, val name: String, val lat: Double, val lon: Double,
        val evseId: String?, val plugType: String?, val power: Int, val ratings: List<Int>, val status: String = "OPEN",
    ) {
        var userRating: Int? = null
        var ratedAt: String? = null
    }

    /** A public-station unlock of one vehicle: requested, then in progress, completed when stopped. */
    private class Unlock(val id: String, val evseId: String, var status: String)

    private class State {
        val guid = "7f1c2a4e-0b1d-4c55-9d3e-2a6f0c8b1e01"
        var email = "alex.driver@example.com"
        // A new e-mail or mobile number waits, with the code sent to it, for that code to be entered
        var contactChange: Pair<JsonObject, String>? = null
        val vehicles = mutableListOf(
            Vehicle("JTESTVIN000000001", "My hybrid", "Plug-in Hybrid SUV", "2023", "I", true, 52.5200, 13.4050, 12840, 64, 80).apply {
                factoryEquipment = listOf("Panoramic roof" to "Tilt and slide, electric", "Towbar" to "Detachable, 750 kg")
                standardEquipment = listOf("Heated front seats" to "Three levels", "Rear-view camera" to "With parking guides")
            },
            Vehicle("JTESTVIN000000002", "City car", "City Hatch", "2021", "PETROL", false, 48.1372, 11.5756, 40210, 35, null),
        )
        // Destinations: home, work and two favourites, and two places sent to a car (location types: 0 sent to car,
        // 1 favourite, 2 home, 3 work)
        val destinations = mutableListOf(
            Destination("dst-home", place("Home", 2, 52.5170, 13.3889, "Unter den Linden 10, 10117 Berlin")),
            Destination("dst-work", place("Office", 3, 52.5096, 13.3759, "Potsdamer Platz 1, 10785 Berlin")),
            Destination("dst-fav-1", place("Gym", 1, 52.5300, 13.4100, "Torstrasse 50, 10119 Berlin")),
            Destination("dst-fav-2", place("Grandma", 1, 48.1500, 11.5800, "Leopoldstrasse 5, 80802 Munich")),
            Destination("dst-s2c-1", place("Airport", 0, 52.3667, 13.5033, "Melli-Beese-Ring 1, 12529 Schoenefeld"), "2026-12-01T08:00:00Z"),
            Destination("dst-s2c-2", place("Lake Wannsee", 0, 52.4370, 13.1790, "Wannseebadweg 25, 14129 Berlin"), "2026-12-02T09:30:00Z"),
        )
        // Account and privacy
        /** The terms version in force: 3.0 (the account accepted it) unless [TERMS_VERSION_PROPERTY] publishes a newer one. */
        val termsVersion: String get() = System.getProperty(TERMS_VERSION_PROPERTY) ?: "3.0"
        val termsActivity = mutableListOf<Map<String, Any>>(mapOf("timeStamp" to 1_600_000_000_000L, "version" to "3.0"))
        var pin: String? = null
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
        // Dashboard banners: each car's promotions (by vin); a snooze takes one away
        val banners = mutableMapOf(
            "JTESTVIN000000001" to mutableListOf(banner("BNR-11", "PROD_EREMKEY", "Your phone as a key"), banner("BNR-12", "PROD_SMARTSERVICES", "Smart services")),
            "JTESTVIN000000002" to mutableListOf(banner("BNR-21", "PROD_REMOTESERVICE", "Remote services"), banner("BNR-22", "PROD_CONNECTEDINSURANCE", "Connected insurance")),
        )
        val translations = mapOf(
            "en" to mapOf(
                "general_update" to "Update", "general_ok" to "OK",
                "language_settings_app_language_info" to "Settings: change your phone's language there, and the app follows it.",
                "language_settings_app_language_info_link" to "Settings",
                // FAQ (keys as FaqTopicBuilder builds them): two topics with questions and answers; a topic with a title
                // and no questions, and the digital key's topic (its feature is off), which the FAQ hides
                "faq_question_1_topic" to "Getting started",
                "faq_question_1_1_question" to "How do I add my car?", "faq_answer_1_1_answer" to "Open the garage and add it by its VIN or plate.",
                "faq_question_1_2_question" to "Why do I need an account?", "faq_answer_1_2_answer" to "Your account links your cars to the app.",
                "faq_question_2_topic" to "Remote services",
                "faq_question_2_1_question" to "How do I lock my car?", "faq_answer_2_1_answer" to "Tap the lock on the vehicle tab.",
                "faq_question_2_2_question" to "How long does a command take?", "faq_answer_2_2_answer" to "Usually less than a minute.",
                "faq_question_3_topic" to "Charging",
                "faq_question_13_topic" to "Digital key",
                "faq_question_13_1_question" to "How do I share my key?", "faq_answer_13_1_answer" to "Invite a guest from the key screen.",
                // Dashboard banners: each product's title and description (keys as the banner builds them from the product code)
                "subscription_banner_prod_eremkey_title" to "Your phone as a key", "subscription_banner_prod_eremkey_description" to "Lock and start your car with your phone.",
                "subscription_banner_prod_smartservices_title" to "Smart services", "subscription_banner_prod_smartservices_description" to "Service reminders and more for your car.",
                // Trips' learn-more: the hybrid's driving tips (keys as LearnMoreProvider builds them from the tip's number)
                "drivepulse_learn_more_tip_1_title" to "Accelerate gently", "drivepulse_learn_more_tip_1_description" to "Smooth starts let the car drive on its battery longer.",
                "drivepulse_learn_more_tip_2_title" to "Look ahead", "drivepulse_learn_more_tip_2_description" to "Coast towards a stop so braking charges the battery.",
            ),
            "de" to mapOf(
                "general_update" to "Aktualisieren", "general_ok" to "OK",
                "language_settings_app_language_info" to "Einstellungen: Ändern Sie dort die Sprache Ihres Telefons, und die App folgt ihr.",
                "language_settings_app_language_info_link" to "Einstellungen",
            ),
        )

        // EV, wall-box and public charging
        val ev = mapOf("JTESTVIN000000001" to EvStatus(batteryLevel = 80, chargingStatus = "plugged"))
        val wallBoxes = mutableListOf(WallBox("WB-0001", "Garage", isDefault = true), WallBox("WB-0002", "Carport", isDefault = false).apply { connectorStatus = "CHARGING"; country = "GB" })
        // Adding a wall-box: the chargers no account has claimed yet, serial to the PIN on their label
        val unclaimedChargers = mutableMapOf("WB0003ABCDEFGHJ" to "AB12CD34", "WB0004KLMNPQRST" to "ZX98YW76")
        // The charger vendor's cloud: the chargers it knows (serial to PIN) and the tokens it issued
        val chargerPins = unclaimedChargers.toMap()
        val vendorTokens = mutableSetOf<String>()
        // Smart charging (the ev part): the Carport has an energy tariff (smart charging needs one); the departure
        // time and target charge last saved (the wall-box it runs on has its tormeVik flag)
        init { wallBoxes[1].energyContract = mapOf("tariffType" to "FLAT", "countryIso" to "GB", "biddingZone" to "GB", "periods" to emptyList<Any>()) }
        // The plug-in hybrid is plugged in at the Garage
        init { wallBoxes[0].car = "JTESTVIN000000001" }
        var smartChargingDeparture: Map<String, Int>? = null
        var smartChargingSoc: Int? = null
        val stations = listOf(
            Station("POI-CS-1", "chargingStation", "City Charge Mitte", 52.5230, 13.4010, "DE*CCH*E1001", "TYP2", 22, listOf(4, 5)),
            Station("POI-CS-2", "chargingStation", "Fast Charge Spree", 52.5150, 13.4110, "DE*FCS*E2001", "CCS", 150, listOf(3)),
            Station("POI-H2-1", "hrFuelStation", "H2 Berlin Nord", 52.5400, 13.3900, null, null, 0, listOf(4)),
            Station("POI-H2-2", "hrFuelStation", "H2 Berlin Ost", 52.5100, 13.4500, null, null, 0, listOf(5, 3)),
            Station("POI-H2-3", "hrFuelStation", "H2 Berlin Sued", 52.4900, 13.4200, null, null, 0, emptyList(), "PLANNED"),
        )
        // Wall-box RFID and sharing: the cards swiped so far (each box's two first cards are given)
        var rfidSwipes = 2
        val unlocks = mutableMapOf<String, Unlock>()
        // Public charging stations: since when the account holds a charging-network contract (none until a test's own
        // call buys one: the stand-in takes no payment)
        var chargingContractSince: String? = null
        // The area (north-west and south-east corners) of the last station search the app sent
        var stationSearchArea: List<Double>? = null
        var tokens = 0
        // The pushes the backend sends when a charging or remote command goes on (the push service is an outside host: the
        // tests take them with takePushes and hand them to the app's messaging service)
        val pushes = mutableListOf<Map<String, String>>()

        // Trips: each trip's category (0 private, 1 business), which the app changes; the trip preferences the app
        // reads and writes
        val tripCategories = mutableMapOf("TRIP-0001" to 0, "TRIP-0002" to 0)
        var tripCategoryEnabled = true
        var tripDefaultCategory = 0

        // Insurance: the contracts by vin (the hybrid holds a full-hybrid contract, the other a usage-based one)
        val contracts = mapOf(
            "JTESTVIN000000001" to Contract("FHI-0001", "fhi", "2026-01-01", "2026-12-31"),
            "JTESTVIN000000002" to Contract("UBI-0001", "ubi", "2026-01-01", "2026-12-31"),
        )

        // Accidents: the crash notifications, whose notes the app edits
        val accidents = listOf(
            Accident("ACC-0001", "JTESTVIN000000001", "MINOR", 52.5163, 13.3777, "2026-11-02T07:45:00Z", "Parking bump", "Rear bumper scratched", "REAR_IMPACT"),
            Accident("ACC-0002", "JTESTVIN000000001", "MEDIUM", 52.5450, 13.3520, "2026-12-01T16:20:00Z", "Crossing", "Side impact at low speed", "LEFT_IMPACT"),
        )

        // Dealers and service: each vehicle's preferred dealer (code), the mileage last reported for the maintenance timeline, the online-booking links
        // handed out and the feedback received
        val preferredDealer = mutableMapOf<String, String>()
        val reportedMileage = mutableMapOf<String, Int>()
        val osbLinks = mutableListOf<String>()
        // The service appointments booked through the booking wizard (dealer's booking id, slot, services, advisor,
        // transport, mileage), whose slots are no longer free
        val appointments = mutableListOf<Map<String, Any?>>()
        val feedback = mutableListOf<JsonObject>()

        // Subscriptions: each vehicle's (VIN) services the account has taken up, product code to status (ACTIVE); the
        // cars whose standard services a test's own purchase has paid for (the app then activates them)
        val subscriptions = mutableMapOf<String, MutableMap<String, String>>()
        val standardServicesPaid = mutableSetOf<String>()
        // The cars whose free trials a former owner used up: the legacy products offer them the paid plan alone
        val trialsUsed = setOf("JTESTVIN000000003")
        // The paid plan runs over the car's mobile network, whose 3G part ends: the cars whose owner acknowledged it
        val networkAlertAcknowledged = mutableSetOf<String>()
        // Consents: each data subject's (guid_VIN) data-processing purposes, purpose id to status (CONFIRMED or
        // WITHDRAWN), which the app's consent screens write
        val consents = mutableMapOf<String, MutableMap<String, String>>()
        // Ownership: the cars whose change of ownership to the account was confirmed (legacy add flow)
        val owned = mutableSetOf<String>()

        // Mileage verification: the cars whose remote user the account is (it must prove access to the others by
        // their odometer), and each car's verification (VIN to its state, sub-state, attempts and unit)
        val remoteUserVins = mutableSetOf("JTESTVIN000000001")
        val mileageChecks = mutableMapOf<String, MutableMap<String, Any>>()

        // Payments: the account's payment methods (records as the payment methods list reads them), which the hosted
        // payment form adds (a card it takes, under the form token the iframe metadata handed out) and the app sets
        // as default and deletes
        val paymentMethods = mutableListOf<MutableMap<String, Any?>>()
        val paymentFormTokens = mutableSetOf<String>()

        // Vehicles and garage: cars the backend knows that no account holds (found by VIN or plate when a user adds
        // one; a removed or sold car goes back here), the warning lights each car reports, the anti-theft state
        val unlinked = mutableListOf(
            Vehicle("JTESTVIN000000003", "", "Family Estate", "2022", "HYBRID", false, 50.1109, 8.6821, 23100, 71, 60)
                .apply { regPlate = "FAB123" },
            Vehicle("JTESTVIN000000004", "", "Compact SUV", "2024", "PETROL", false, 53.5511, 9.9937, 5100, 88, null)
                .apply { regPlate = "HHCD456"; headUnit = "M21" },
            Vehicle("JTESTVIN000000005", "", "City Hatchback", "2017", "PETROL", false, 48.1351, 11.582, 61200, 54, null)
                .apply { regPlate = "MKL789"; generation = "17CY" },
        )
        val warnings = mutableMapOf(
            "JTESTVIN000000001" to listOf("Engine oil pressure", "Tyre pressure low"),
            "JTESTVIN000000002" to listOf("Brake pad wear"),
        )
        var cyvilixDisarmedUntil: String? = null
        // Adding by QR code: the code each unlinked car's head unit shows (a device code of the sign-in server, which the
        // signed-in account approves: it links the car, and once the car is the account's it signs the account in to its
        // multimedia), and the id tokens the sign-in routes issued (the sessions the app checks)
        val headUnitCodes = mutableMapOf("HU3K7Q2M" to "JTESTVIN000000003", "HU4P9X5T" to "JTESTVIN000000004")
        val idTokens = mutableSetOf<String>()

        // Remote: the guest-driver profiles of the account (their limits, as the app's profile model reads them)
        val guestProfiles = mutableListOf(guestProfile("GP-1", "Valet", "1"), guestProfile("GP-2", "Teen driver", "0"))
        // Remote activation: the cars whose remote services await the account's authorisation (the second car), each with
        // the activation code the car gives (its head unit reads it out at the SOS button); a new one on each request
        val remoteActivationCodes = mutableMapOf("JTESTVIN000000002" to "482913")

        // Remote climate: each vehicle's climate settings (target temperature, the options the app switches) and its
        // climate schedules (A/C reservations by reservationNo: a weekday morning and a one-off), which the app
        // adds, changes and deletes
        val climateSettings = mutableMapOf<String, JsonObject>()
        val acReservations = mutableMapOf<String, MutableList<JsonObject>>()
        var nextReservationNo = 3
        // When each vehicle's climate was last started (by vin); it runs for ten minutes
        val climateStartedAt = mutableMapOf<String, Instant>()

        // Digital key: the vins whose owner endorsed this phone for a key (self-service), and the HSM unlock
        // requests by their tsc-request-id (vin, and the status reads left before the car reports the HSM unlocked)
        val keyOwnerVins = mutableSetOf<String>()
        val hsmUnlocks = mutableMapOf<String, Pair<String, Int>>()
        // The key service (the key SDK's server): the phones enrolled (the device's public sign key to the user name), the
        // ledger's height (one more with each write), the key personas (guest keys) the owners issued to a mobile
        // number (two guests of the account's first car; another owner's car shared with the account's number, pending),
        // and the owner keys the owner phones have taken (access id to the device)
        val keyDevices = mutableMapOf<String, String>()
        var keyHeight = 1
        val keyPersonas = mutableListOf(
            KeyPersona("persona-1", "JTESTVIN000000001", email, "+491709876543", "friend", "active", "Jamie", "Guest"),
            KeyPersona("persona-2", "JTESTVIN000000001", email, "+491705550101", "friend", "pending", "Robin", "Guest"),
            KeyPersona("persona-3", "JTESTVIN000000003", "sam.owner@example.com", "+491701234567", "friend", "pending", "Alex", "Driver"),
        )
        val ownerKeysTaken = mutableMapOf<String, String>()

        // Sign-in: the accounts by user name (the e-mail), the journeys under way (authId to the user name entered,
        // "" before), the finished journeys' sessions and the tokens issued (access token to its refresh token,
        // refresh token to its user name); the first account's address is its home address, which a purchase's billing
        // address confirms
        val accounts = mutableMapOf(
            email to Account(
                "Drive-2024!", guid, "Alex", "Driver", phone = "49" to "1701234567",
                addresses = listOf(mapOf("addressType" to "HOME", "address" to "12 Main Street", "city" to "Springfield", "zipCode" to "62704", "country" to "US")),
            ),
        )
        val journeys = mutableMapOf<String, String>()
        val sessions = mutableMapOf<String, String>()
        val accessTokens = mutableMapOf<String, String>()
        val refreshTokens = mutableMapOf<String, String>()

        // Feature flags: every flag key the app asks (FeatureKey's api values) but the digital key's ("raltato") is on, each with the variables that
        // show its entries (a variable left out reads as off). The flag service's datafile (the Optimizely SDK
        // stand-in reads it) and the mock mode's features are made from this.
        var featureFlags: Map<String, Map<String, Any>> = mapOf(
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
                "osb_service_type" to "pane", "osb_slider" to true, "osb_alert_days" to 30, "show_history" to true,
            ),
            "subscriptions_ordering" to mapOf(
                "prod_standardservices" to 1, "prod_remoteservice" to 2, "prod_smartservices" to 3,
                "prod_smartserviceslimited" to 4, "prod_connectedinsurance" to 5,
            ),
            // The privacy policy's page by the account's country, language and the app's brand (its translation code)
            "gdpr_config" to mapOf("gdpr_urls_v2" to mapOf("GB" to mapOf("en" to mapOf("subaru" to "https://www.example.com/privacy-policy/gb-en")))),
            "my_destinations" to emptyMap(),
            "notification_settings" to mapOf("show_remote_commands" to true, "show_vehicle_alerts" to true),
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
                "show_charging_power_slider" to true, "show_charging_history" to true, "show_firmware_update" to true, "uk_regulations" to true,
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
            // The digital key ("raltato") stays off; a digital-key test turns it on (turnOnDigitalKey).
            "access_payment_methods" to emptyMap(),
            "contact_us_form" to emptyMap(),
            "owners_manual" to emptyMap(),
            "my_rewards" to emptyMap(),
            "my_garage" to mapOf("show_login_to_multimedia_for_21MM" to true),
            "automatic_crash_notification" to mapOf("show_speed" to true),
            "subscription_reminder_banner" to emptyMap(),
            // The critical banner: a custom message, and maintenance planned for tomorrow night (the app's date format)
            "critical_info_banner" to java.time.LocalDate.now().plusDays(1).atTime(22, 0).let { begin ->
                val format = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
                mapOf(
                    "custom_message" to "Winter check: 20 % off at your dealer", "is_server_down" to false,
                    "is_maintenance_planned" to true, "maintenance_begin_date" to begin.format(format),
                    "maintenance_end_date" to begin.plusHours(2).format(format),
                )
            },
            "24mm_features__sora_" to mapOf("24mm_profile_pin" to true),
            "splash_screen" to emptyMap(),
            "na_asi_code_hide_subscription_blocks" to emptyMap(),
            "translation_configuration" to emptyMap(),
            "periodic_events_configuration" to emptyMap(),
            "in_app_review" to mapOf("limit_once_per_days" to 30),
        )
    }

    /**
     * Turns the digital key's flag ("raltato") on, with its owner and guest sharing and calibration: a digital-key
     * test's own call, before the app starts.
     */
    @Synchronized
    fun turnOnDigitalKey() {
        state.featureFlags += "raltato" to mapOf(
            "share_raltato" to true, "calibration" to true, "share_raltato_guest" to true, "guest_calibration" to true,
        )
    }

    /** The key service's ledger height (one more with each write), which a phone's asset sync takes over. */
    @Synchronized
    fun keyHeight(): Int = state.keyHeight

    /**
     * The status of a key persona at the key service (pending, active, rejected, revoked), as its owner's app reads it;
     * an owner's own persona (owner-<vin>) is active while the car's owner key stands, then revoked.
     */
    @Synchronized
    fun keyPersonaStatus(id: String): String? = state.keyPersonas.find { it.id == id }?.status
        ?: id.takeIf { it.startsWith("owner-") }?.let { if (it.removePrefix("owner-") in state.keyOwnerVins) "active" else "revoked" }

    /** The cars whose owner endorsed this phone for a key (self-service). */
    @Synchronized
    fun keyOwnerVins(): Set<String> = state.keyOwnerVins.toSet()

    /** Takes the pushes sent since the last call, oldest first. */
    @Synchronized
    fun takePushes(): List<Map<String, String>> = state.pushes.toList().also { state.pushes.clear() }

    /** A test's own purchase: the account pays for standard services on the car [vin] (the app cannot: it is unpaid). */
    @Synchronized
    fun payStandardServices(vin: String) {
        state.subscriptions.getOrPut(vin) { mutableMapOf() }["PROD_STANDARDSERVICES"] = "ACTIVE"
    }

    /** A test's own earlier take-up: the car [vin] runs the free trial [code], as the activation prompt leaves it. */
    @Synchronized
    fun takeTrial(vin: String, code: String) {
        state.subscriptions.getOrPut(vin) { mutableMapOf() }[code] = "ACTIVE"
    }

    /** A test's own purchase: the account pays for standard services on the car [vin], which the app then activates. */
    @Synchronized
    fun payForStandardServices(vin: String) {
        state.standardServicesPaid += vin
    }

    /** The code sent to the new e-mail address or mobile number that waits for it, if one does. */
    @Synchronized
    fun contactVerificationCode(): String? = state.contactChange?.second

    /** The activation code the car [vin] gives now (its head unit, at the SOS button), while it awaits activation. */
    @Synchronized
    fun remoteActivationCode(vin: String): String? = state.remoteActivationCodes[vin]

    /**
     * The backend's notification service sends the account a message for the first car (its own events, which no
     * app call starts): it files it in the inbox and pushes it, not silent, under the app's [category] with [payload].
     */
    @Synchronized
    fun notify(category: String, title: String, message: String, payload: String? = null) {
        state.notifications += notification("MSG-%04d".format(state.notifications.size + 1), title, message, now())
        state.pushes += listOfNotNull("oneapp_category" to category, "title" to title, "message" to message,
            "vin" to "JTESTVIN000000001", payload?.let { "oneapp_payload" to it }).toMap()
    }

    /** The service appointments booked at the dealers, oldest first (the dealers' booking systems hold them). */
    @Synchronized
    fun appointments(): List<Map<String, Any?>> = state.appointments.toList()

    /** The cars whose change of ownership to the account was confirmed (the owners' register holds them). */
    @Synchronized
    fun ownedVehicles(): Set<String> = state.owned.toSet()

    /** The support requests received through the feedback form, oldest first (the support desk reads them). */
    @Synchronized
    fun feedbackReceived(): List<JsonObject> = state.feedback.toList()

    /** The account buys (or ends) its charging-network contract: a test's own call, as the stand-in takes no payment. */
    @Synchronized
    fun setChargingContract(active: Boolean) {
        state.chargingContractSince = if (active) now() else null
    }

    /** The area of the last station search the app sent: north-west latitude and longitude, south-east latitude and longitude. */
    @Synchronized
    fun stationSearchArea(): List<Double>? = state.stationSearchArea

    private fun push(vararg data: Pair<String, String>) {
        state.pushes += mapOf("type" to "silent", "status" to "completed", *data)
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

    /** A dashboard banner as the app's NotificationBanner reads it: a product's promotion that opens its services. */
    private fun banner(id: String, productCode: String, title: String) = mapOf(
        "id" to id, "title" to title, "message" to "$title for your car", "snoozeable" to true, "dismissible" to true,
        "productCode" to productCode, "redirectionType" to "INTERNAL", "redirectionUrl" to "", "iconUrl" to "",
    )

    private class Contract(val id: String, val type: String, val from: String, val to: String)

    private class Accident(
        val id: String, val vin: String, val severity: String, val lat: Double, val lng: Double, val recordedAt: String,
        var title: String, var description: String, val impactDirection: String,
    )

    /**
     * A guest-driver profile with every limit off: speed 80 km/h, 100 km and 2 h (each counted again from 04:00 UTC daily),
     * 5 km around the vehicle, 22:00-06:00.
     */
    private fun guestProfile(id: String, name: String, active: String): JsonObject = gson.toJsonTree(
        mapOf(
            "profileId" to id, "name" to name, "active" to active, "push" to "1", "email" to "0", "ignitionOn" to "0",
            "speedLimitOn" to "0", "maxSpeedLimit" to mapOf("value" to "80", "unit" to "km/h"), "speedLimitUnit" to "km/h",
            "distanceLimitOn" to "0", "maxDistanceLimit" to mapOf("value" to "100", "unit" to "km"), "distanceLimitUnit" to "km",
            "distanceResetTime" to "04:00:00",
            "durationLimitOn" to "0", "maxDurationLimit" to mapOf("value" to "2", "unit" to "h"), "durLimitUnit" to "h",
            "durationResetTime" to "04:00:00",
            "geoFencingOn" to "0", "geoFencingRadius" to mapOf("value" to "5", "unit" to "km"), "geoFencingUnit" to "km",
            "geoFencingLatitude" to 52.52, "geoFencingLongitude" to 13.405, "geoFencingAddress" to "Berlin",
            "curfewOn" to "0", "curfew" to listOf(mapOf("day" to "ALL", "start" to "22:00:00", "end" to "06:00:00")),
        )
    ).asJsonObject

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

    /** The paid plan's (standard services') price for its twelve months. */
    private const val STANDARD_PRICE = 99.0

    // The consent service's collection point and its purposes (id to the localisation key the app's texts are named by)
    private const val consentCollectionPoint = "CP-CS-0001"
    private val consentPurposes = listOf("PUR-ECARE" to "CS_ECARE", "PUR-MARKETING" to "CS_MARKETING", "PUR-RESEARCH" to "CS_RESEARCH")

    /** The free trials each car offers, product code to name. */
    private val trials = listOf("PROD_REMOTESERVICE" to "Remote services", "PROD_SMARTSERVICES" to "Smart services")

    /** A vehicle's subscription as SubscriptionResponse reads it; its id is the VIN and the product code. */
    private fun subscription(vin: String, code: String, name: String, type: String, status: String) = mapOf(
        "subscriptionID" to "$vin-$code", "productCode" to code, "productName" to name, "displayProductName" to name,
        "productType" to type, "type" to type, "status" to status, "term" to 12, "termUnit" to "MONTH", "displayTerm" to "12 months",
        "renewable" to (type == "PAID"), "subscriptionEndDate" to if (status == "ACTIVE") "2027-12-31" else null,
    )

    /** A product of the legacy eligible products, as PreviewSubscriptionItem reads it: trials run a year from today. */
    private fun product(code: String, name: String, type: String, price: Double?) = mapOf(
        "productID" to "$code-ID", "productCode" to code, "productName" to name, "displayProductName" to name, "type" to type,
        "packageID" to "PKG-$code", "ratePlanID" to "RP-$code", "term" to 12, "termUnit" to "MONTH", "displayTerm" to "12 months",
        "price" to price, "currency" to "EUR", "available" to true,
        "subscriptionStartDate" to LocalDate.now().toString(), "subscriptionEndDate" to LocalDate.now().plusYears(1).toString(),
    )

    /** The envelope of ABaseResponse: status, code and message as text, errors, payload. */
    private fun plain(payload: Any?) =
        mapOf("status" to "SUCCESS", "code" to "200", "message" to "OK", "errors" to emptyList<Any>(), "payload" to payload)

    private class Reply(val code: Int, val body: Any?)

    /**
     * The hosted payment form: a card's holder, number and expiry; its script posts them with the form token to the
     * payment host and hands the outcome and the new method's id to the app (jsHandler.postMessage).
     */
    private val paymentForm = """<!DOCTYPE html><html><body><form id="card">
        <input name="holder"><input name="number"><input name="month"><input name="year"><input type="checkbox" name="default">
        <button type="submit">Save</button></form><script>
        document.getElementById('card').onsubmit = function (e) {
          e.preventDefault(); var f = e.target, q = new URLSearchParams(location.search);
          fetch('/payment-form/submit', {method: 'POST', body: JSON.stringify({token: q.get('token'), holder: f.holder.value,
            number: f.number.value, month: +f.month.value, year: +f.year.value})})
            .then(function (r) { return r.json(); })
            .then(function (r) { jsHandler.postMessage(r.message, r.rfid, f['default'].checked); });
        };
        </script></body></html>"""

    /** The key service's user of the calling phone (its enrolled sign key in x-vzp-device), if enrolled. */
    private fun keyUser(call: Call): String? = state.keyDevices[call.exchange.requestHeaders.getFirst("x-vzp-device")]

    /** The account's mobile number, as the owners share keys with it (its profile's number). */
    private fun keyPhone(user: String) = state.accounts[user]?.phone?.let { "+${it.first}${it.second}" }.orEmpty()

    /** The key service's error: its kind names the SDK's exception. */
    private fun keyFailure(code: Int, kind: String, message: String) = Reply(code, mapOf("kind" to kind, "message" to message))

    /** A key as the SDK's credential reads it: the car (asset) and its key device, the persona that holds it. */
    private fun keyAccess(id: String, vin: String, personaId: String, type: String) = mapOf(
        "id" to id, "issued-height" to state.keyHeight, "entitlements" to listOf(1, 2),
        "asset-device" to mapOf("id" to "device-$vin", "mfg-id" to "dcm-$vin", "model" to "MOP", "asset" to mapOf("id" to vin, "mfg-id" to vin)),
        "user-asset-persona" to mapOf("id" to personaId, "type" to type, "entitlements" to listOf("enable-key-forward")),
    )

    /** A persona as the SDK's persona converter reads it. */
    private fun keyPersona(persona: KeyPersona) = mapOf(
        "id" to persona.id, "type" to persona.type, "status" to persona.status,
        "asset" to mapOf("id" to persona.vin, "mfg-id" to persona.vin),
        "user" to mapOf("id" to persona.id, "mobile-number" to persona.mobileNumber),
    )

    /** A page of the sign-in server (HTML), or the vendor cloud's sealed text, sent as it is. */
    private class Page(val html: String)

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
        Route("GET", "/v1/mobile-utilites/app-details/android") { appDetails() },

        // Account
        Route("GET", "/v4/account") { call ->
            val user = caller(call)
            if (user == null || user !in state.accounts) failure(404, "ONE-ACC-404", "No such account") else command(account(user))
        },
        Route("PUT", "/v4/account") { call ->
            val customer = call.body?.getAsJsonObject("customer")
            val account = state.accounts[caller(call)]
            if (account == null || customer?.get("guid")?.takeIf { it.isJsonPrimitive }?.asString != account.guid) {
                return@Route failure(400, "ONE-ACC-400", "The update names no account of this user (guid)")
            }
            val language = customer.get("uiLanguage")?.takeIf { it.isJsonPrimitive }?.asString
            if (language != null && !language.matches(Regex("[a-z]{2}-[A-Z]{2}"))) {
                return@Route failure(400, "ONE-ACC-400", "No such language: '$language'")
            }
            language?.let { account.uiLanguage = it }
            customer.let { customer ->
                customer.get("firstName")?.takeIf { it.isJsonPrimitive }?.let { account.firstName = it.asString }
                customer.get("lastName")?.takeIf { it.isJsonPrimitive }?.let { account.lastName = it.asString }
                customer.get("addresses")?.takeIf { it.isJsonArray }?.let { account.addresses = gson.fromJson(it, List::class.java) }
            }
            command(null)
        },
        // A new e-mail or mobile number: a code is sent to it (a new one on each request) and the change waits for it;
        // the code entered keeps the change (the e-mail is the account's user name)
        Route("PUT", "/v3/account/verifyUpdate") { call ->
            val customer = call.body?.getAsJsonObject("customer")
            val user = caller(call)
            val account = state.accounts[user]
            if (account == null || customer?.get("guid")?.takeIf { it.isJsonPrimitive }?.asString != account.guid) {
                return@Route failure(400, "ONE-ACC-400", "The update names no account of this user (guid)")
            }
            val code = customer.get("verificationCode")?.takeIf { it.isJsonPrimitive }?.asString
            val change = state.contactChange
            when {
                code == null -> state.contactChange = customer to "%06d".format(kotlin.random.Random.nextInt(1_000_000))
                change == null || code != change.second -> return@Route failure(400, "ONE-ACC-400", "Wrong verification code")
                else -> {
                    change.first.getAsJsonArray("emails")?.firstOrNull()?.asJsonObject?.get("emailAddress")?.asString?.let { email ->
                        state.accounts[email] = state.accounts.remove(user)!!
                        state.refreshTokens.replaceAll { _, name -> if (name == user) email else name }
                        if (user == state.email) state.email = email
                    }
                    change.first.getAsJsonArray("phoneNumbers")?.firstOrNull()?.asJsonObject?.let {
                        account.phone = it["countryCode"].asString to it["phoneNumber"].asString
                    }
                    state.contactChange = null
                }
            }
            command(mapOf("customer" to account(caller(call)!!)["customer"]))
        },
        // The device's session ends: its access token is no longer accepted.
        Route("POST", "/v1/logout") { call ->
            // Ends every access token of the caller's session.
            state.accessTokens[bearer(call.exchange)]?.let { session -> state.accessTokens.values.removeAll { it == session } }
            command(null)
        },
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
        // The profile PIN (the identity server's PIN service: the _action query names the operation)
        Route("POST", "/openidm/endpoint/pinService") { call ->
            if (call.body?.get("guid")?.takeIf { it.isJsonPrimitive }?.asString != state.guid) {
                return@Route failure(404, "ONE-PIN-404", "No such user")
            }
            when (Regex("_action=(\\w+)").find(call.exchange.requestURI.rawQuery.orEmpty())?.groupValues?.get(1)) {
                "pinCheck" -> mapOf("result" to (state.pin != null))
                "pinRegistration" -> {
                    val pin = call.body?.get("pin")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                    if (!pin.matches(Regex("\\d{6}"))) return@Route failure(400, "ONE-PIN-400", "A PIN is six digits")
                    state.pin = pin
                    command(null)
                }
                else -> failure(400, "ONE-PIN-400", "No such PIN action")
            }
        },
        Route("DELETE", "/v1/account") { call -> state.accounts.remove(caller(call)); command(null) },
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
        Route("GET", "/translations/{project}/feed/{country}/{language}") { call ->
            if (call.params["project"] != System.getProperty(TRANSLATIONS_PROJECT_PROPERTY)) {
                return@Route failure(404, "ONE-TR-404", "No such translations project: ${call.params["project"]}")
            }
            state.translations[call.params["language"].orEmpty().lowercase()]?.let { mapOf("localisations" to listOf(mapOf("translations" to it))) }
                ?: failure(404, "ONE-TR-404", "No translations")
        },

        // Sign-in server (the sign-in SDK's journeys and tokens)
        Route("POST", "/json/realms/root/authenticate") { call -> journey(call) },
        Route("POST", "/oauth2/realms/root/access_token") { call ->
            val form = form(call.text)
            when (form["grant_type"]) {
                "authorization_code" -> state.sessions.remove(form["code"])?.let(::tokens)
                "refresh_token" -> state.refreshTokens.remove(form["refresh_token"])?.let { user ->
                    // The access tokens handed out before stay valid for their time (calls in flight still carry one),
                    // now under the session's new refresh token.
                    tokens(user).also { answer ->
                        val refreshed = (answer as Map<*, *>)["refresh_token"]
                        state.accessTokens.replaceAll { _, refresh -> if (refresh == form["refresh_token"]) refreshed as String else refresh }
                    }
                }
                else -> null
            } ?: Reply(400, mapOf("error" to "invalid_grant", "error_description" to "The grant is not valid"))
        },
        Route("POST", "/oauth2/realms/root/token/revoke") { call ->
            state.refreshTokens.remove(form(call.text)["token"])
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
        Route("GET", "/v1/token") { command(mapOf("token" to "wehybrid-${state.guid}-${++state.tokens}")) },
        Route("GET", "/v1/cyvilix") { command(cyvilix()) },
        Route("POST", "/v1/cyvilix/disarm") {
            state.cyvilixDisarmedUntil = Instant.now().plusSeconds(900).toString()
            command(cyvilix())
        },
        Route("GET", "/v1/one/vehicle") { call ->
            val vin = call.exchange.requestHeaders.getFirst("vin")
            (state.vehicles + state.unlinked).firstOrNull { it.vin == vin }?.let { command(mapOf("vehicle" to vehicleDetail(it))) }
                ?: failure(404, "ONE-VEH-404", "No vehicle with VIN $vin")
        },
        Route("POST", "/v1/vehicle-association/vehicle") { call ->
            val request = call.body?.getAsJsonObject("vehicle")
            val vin = request?.get("vin")?.takeIf { it.isJsonPrimitive }?.asString
            val plate = request?.get("regPlate")?.takeIf { it.isJsonPrimitive }?.asString
            val found = state.unlinked.firstOrNull { (vin != null && it.vin == vin) || (plate != null && it.regPlate.equals(plate, true)) }
            when {
                found != null -> {
                    state.unlinked -= found
                    found.nickName = request?.get("nickName")?.takeIf { it.isJsonPrimitive }?.asString ?: found.modelName
                    state.vehicles += found
                    command(mapOf("vin" to found.vin))
                }
                state.vehicles.any { it.vin == vin || (plate != null && it.regPlate.equals(plate, true)) } ->
                    failure(409, "ORCH-6017", "The vehicle is already in the garage")
                else -> failure(404, "ONE-VEH-404", "No vehicle with ${vin?.let { "VIN $it" } ?: "plate $plate"}")
            }
        },
        // Change of ownership (the legacy add flow): the account the path names becomes the owner of a car in its garage,
        // under the nickname it gives
        Route("POST", "/v1/vehicle-association/vehicle/{guid}") { call ->
            val request = call.body?.getAsJsonObject("vehicle")
            val vehicle = state.vehicles.firstOrNull { it.vin == request?.get("vin")?.takeIf { v -> v.isJsonPrimitive }?.asString }
            if (call.params["guid"] != state.guid || vehicle == null) return@Route failure(404, "ONE-VEH-404", "No such vehicle in the account")
            request?.get("nickName")?.takeIf { it.isJsonPrimitive }?.asString?.let { vehicle.nickName = it }
            state.owned += vehicle.vin
            command(null)
        },
        // Adding a car by its head unit's QR code: the sign-in server checks the app's session (its id token), then
        // the app approves the code for the account (device authorization; the page's data says whether it is done).
        // An approved code links its car to the account, or, for a car the account holds, signs the account in to its
        // multimedia (the login to multimedia); the backend's push tells the app.
        Route("POST", "/json/sessions/{tokenId}") { call -> mapOf("valid" to (call.params["tokenId"] in state.idTokens)) },
        Route("POST", "/oauth2/realms/root/realms/{realm}/device/user") { call ->
            val query = form(call.exchange.requestURI.rawQuery.orEmpty())
            val vin = state.headUnitCodes[query["user_code"]]?.takeIf { query["csrf"] in state.idTokens }
            val car = state.unlinked.firstOrNull { it.vin == vin }
            val own = state.vehicles.firstOrNull { it.vin == vin }
            if (car != null) {
                state.unlinked -= car
                state.vehicles += car.apply { nickName = modelName }
                val payload = mapOf(
                    "category" to "VehicleAssociation", "type" to "silent", "status" to "completed", "vin" to car.vin,
                    "vehicleAlertStatusList" to emptyList<Any>(),
                )
                push("oneapp_category" to "VehicleAssociation", "vin" to car.vin, "message" to "add_vehicle_success_text",
                    "oneapp_payload" to gson.toJson(payload))
            } else if (own != null) {
                val payload = mapOf("category" to "mmLogin", "type" to "silent", "status" to "completed", "vin" to own.vin)
                push("oneapp_category" to "mmLogin", "vin" to own.vin, "message" to "Garage_Login_To_Multimedia_Success",
                    "oneapp_payload" to gson.toJson(payload))
            }
            Page("<html><body><script>pageData = {\"done\":${car != null || own != null}}</script></body></html>")
        },
        Route("PUT", "/v1/vehicle-association/vehicle/sold") { call ->
            val sold = state.vehicles.firstOrNull { it.vin == call.body?.get("vin")?.asString }
                ?: return@Route failure(404, "ONE-VEH-404", "No such vehicle in the garage")
            state.vehicles -= sold
            state.unlinked += sold.apply { preferred = false }
            if (state.vehicles.none { it.preferred }) state.vehicles.firstOrNull()?.preferred = true
            command(null)
        },
        Route("GET", "/v1/vehicle/vehicle-spec") { call -> command(specs(vehicleOf(call.exchange))) },
        Route("GET", "/v1/videos") {
            command(
                listOf(
                    video("vid-remote-start", "Starting the engine remotely", "REMOTE"),
                    video("vid-digital-key", "Sharing a digital key", "KEY"),
                )
            )
        },
        Route("POST", "/v1/subscriptions/refund-preview") { call ->
            val vehicle = vehicleOf(call.exchange, call.body?.get("vin")?.asString)
            command(
                mapOf(
                    // The account is unpaid: no paid subscription, so nothing to refund.
                    "previewResult" to mapOf("creditMemos" to emptyList<Any>()),
                    "records" to mapOf("vin" to vehicle.vin, "accountNumber" to "ACC-0001"),
                )
            )
        },
        Route("GET", "/orders") { command(mapOf("ordersList" to emptyList<Any>())) },
        Route("GET", "/v1/location") { call -> plain(location(vehicleOf(call.exchange))) },
        Route("GET", "/v3/telemetry") { call -> plain(telemetry(vehicleOf(call.exchange))) },
        Route("GET", "/v1/vehiclehealth/status") { call ->
            val vehicle = vehicleOf(call.exchange)
            plain(
                mapOf(
                    "vin" to vehicle.vin, "fuelLevel" to "${vehicle.fuelLevel}", "fuelUnit" to "%",
                    "mileage" to "${vehicle.odometerKm}", "mileageUnit" to "km",
                    "warning" to state.warnings[vehicle.vin].orEmpty().mapIndexed { index, text ->
                        mapOf(
                            "wngcode" to "W%03d".format(index + 1), "wngdesc" to text, "wngtype" to "CAUTION",
                            "wngcondFlag" to 1, "wngdcmtime" to now(), "severity" to "HIGH", "wngicon" to emptyList<Any>(),
                        )
                    },
                    "quantityOfEngOilIcon" to emptyList<Any>(), "wnglastUpdTime" to now(),
                )
            )
        },

        // Remote commands and the status they change
        Route("POST", "/v1/global/remote/command") { call -> remoteCommand(vehicleOf(call.exchange), call.body?.get("command")?.asString) },
        Route("GET", "/v1/global/remote/profile-settings") {
            command(mapOf("timeZone" to "Europe/Berlin", "settings" to state.guestProfiles))
        },
        Route("PUT", "/v1/global/remote/profile-settings") { call ->
            call.body?.getAsJsonArray("profiles")?.map { it.asJsonObject }?.forEach { sent ->
                val index = state.guestProfiles.indexOfFirst { it.get("profileId") == sent.get("profileId") }
                if (index >= 0) state.guestProfiles[index] = sent
            }
            command(null)
        },
        Route("POST", "/v1/global/remote/profile-settings") { call ->
            val profile = state.guestProfiles.firstOrNull { it.get("profileId") == call.body?.get("profileId") }
                ?: return@Route failure(404, "ONE-GP-404", "No such guest profile")
            profile.add("active", call.body?.get("activateProfile"))
            command(null)
        },
        // Remote activation (the account service): a code is asked for a car awaiting it; the code entered activates the
        // car's remote services (remote display activated) and makes the account its remote user
        Route("POST", "/v1/remote/activation-code") { call ->
            val vin = call.body?.get("vin")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            if (vin !in state.remoteActivationCodes) return@Route failure(404, "ONE-RA-404", "No activation awaited for '$vin'")
            state.remoteActivationCodes[vin] = "%06d".format(kotlin.random.Random.nextInt(1_000_000))
            command(null)
        },
        Route("PUT", "/v1/remote/activation-code") { call ->
            val vin = call.body?.get("vin")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            val code = state.remoteActivationCodes[vin] ?: return@Route failure(404, "ONE-RA-404", "No activation awaited for '$vin'")
            if (call.body?.get("authCode")?.takeIf { it.isJsonPrimitive }?.asString != code) {
                return@Route failure(400, "ONE-RA-400", "Wrong activation code")
            }
            state.remoteActivationCodes.remove(vin)
            state.remoteUserVins += vin
            command(null)
        },
        Route("GET", "/v1/global/remote/status") { call -> command(vehicleStatus(vehicleOf(call.exchange))) },
        Route("POST", "/v1/global/remote/refresh-status") { call ->
            vehicleOf(call.exchange).statusReportedAt = Instant.now()
            command(null)
        },
        Route("POST", "/v1/global/remote/climate-control") { call ->
            val vehicle = vehicleOf(call.exchange)
            when (call.body?.get("command")?.asString) {
                "engine-start" -> { vehicle.engineOn = true; state.climateStartedAt[vehicle.vin] = Instant.now() }
                "engine-stop" -> vehicle.engineOn = false
                else -> return@Route failure(400, "ONE-RC-400", "Unknown climate command")
            }
            command(mapOf("appRequestNo" to UUID.randomUUID().toString(), "correlationId" to UUID.randomUUID().toString(), "returnCode" to "000000"))
        },
        Route("GET", "/v1/global/remote/climate-settings") { call -> command(climateSettings(vehicleOf(call.exchange))) },
        Route("PUT", "/v1/global/remote/climate-settings") { call ->
            val settings = climateSettings(vehicleOf(call.exchange))
            call.body?.entrySet()?.forEach { (key, value) -> if (key != "acOperations") settings.add(key, value) }
            // The options sent switch the settings' options of the same names.
            call.body?.getAsJsonArray("acOperations")?.flatMap { it.asJsonObject.getAsJsonArray("acParameters") ?: JsonArray() }
                ?.forEach { sent ->
                    settings.getAsJsonArray("acOperations").flatMap { it.asJsonObject.getAsJsonArray("acParameters") }
                        .map { it.asJsonObject }.filter { it.get("name") == sent.asJsonObject.get("name") }
                        .forEach { it.add("enabled", sent.asJsonObject.get("enabled")) }
                }
            command(null)
        },
        Route("GET", "/v1/global/remote/ac-reservation") { call ->
            command(mapOf("airConditioningReservation" to acReservations(vehicleOf(call.exchange))))
        },
        Route("POST", "/v1/global/remote/ac-reservation") { call ->
            if (startsInThePast(call.body)) return@Route failure(400, "ONE-GLOBAL_RS_40011", "The schedule starts in the past")
            val reservation = (call.body ?: JsonObject()).apply { addProperty("reservationNo", state.nextReservationNo++) }
            acReservations(vehicleOf(call.exchange)) += reservation
            command(mapOf("returnCode" to "000000", "reservationNo" to reservation.get("reservationNo").asInt))
        },
        Route("PUT", "/v1/global/remote/ac-reservation") { call ->
            val number = call.exchange.requestHeaders.getFirst("reservationno")?.toIntOrNull()
            val reservations = acReservations(vehicleOf(call.exchange))
            val index = reservations.indexOfFirst { it.get("reservationNo")?.asInt == number }
            if (index < 0 || call.body == null) return@Route failure(404, "ONE-AC-404", "No such climate schedule")
            if (startsInThePast(call.body)) return@Route failure(400, "ONE-GLOBAL_RS_40011", "The schedule starts in the past")
            reservations[index] = call.body.apply { addProperty("reservationNo", number) }
            command(mapOf("returnCode" to "000000", "reservationNo" to number))
        },
        Route("DELETE", "/v1/global/remote/ac-reservation") { call ->
            val number = call.exchange.requestHeaders.getFirst("reservationno")?.toIntOrNull()
            if (!acReservations(vehicleOf(call.exchange)).removeAll { it.get("reservationNo")?.asInt == number }) {
                return@Route failure(404, "ONE-AC-404", "No such climate schedule")
            }
            command(null)
        },
        Route("POST", "/v1/global/remote/refresh-climate-status") { command(null) },
        Route("GET", "/v1/global/remote/climate-status") { call ->
            val vehicle = vehicleOf(call.exchange)
            command(
                mapOf(
                    "status" to if (vehicle.engineOn) 1 else 0, "type" to "MANUAL",
                    "startedAt" to state.climateStartedAt[vehicle.vin]?.takeIf { vehicle.engineOn }?.toString(), "duration" to 10,
                    "currentTemperature" to mapOf("timestamp" to now(), "value" to 18.5, "unit" to "C"),
                    "targetTemperature" to mapOf("value" to climateSettings(vehicle).get("temperature").asDouble, "unit" to "C"),
                )
            )
        },
        Route("POST", "/v1/global/remote/electric/realtime-status") { call ->
            // The car reports its charge now: while charging it has gained since the last report
            val vehicle = vehicleOf(call.exchange)
            state.ev[vehicle.vin]?.takeIf { it.chargingStatus == "charging" }?.let { it.batteryLevel = minOf(100, it.batteryLevel + 5) }
            push("category" to "RealTimeStatus", "vin" to vehicle.vin)
            command(mapOf("appRequestNo" to UUID.randomUUID().toString(), "returnCode" to "000000"))
        },
        Route("GET", "/v1/global/remote/electric/status") { call -> evStatus(vehicleOf(call.exchange)) },
        Route("POST", "/v1/global/remote/electric/command") { call -> evCommand(vehicleOf(call.exchange), call.body) },
        Route("POST", "/v1/global/remote/electric/charging-schedule") { call ->
            val ev = state.ev[vehicleOf(call.exchange).vin] ?: return@Route failure(400, "ONE-EV-400", "Not a plug-in vehicle")
            ev.schedules += gson.fromJson(call.body, Map::class.java).mapKeys { it.key as String } + ("id" to ev.nextScheduleId++)
            push("category" to "CreateSchedule", "vin" to vehicleOf(call.exchange).vin)
            command(mapOf("appRequestNo" to UUID.randomUUID().toString(), "returnCode" to "000000"))
        },
        Route("PUT", "/v1/global/remote/electric/charging-schedule/{id}") { call ->
            val ev = state.ev[vehicleOf(call.exchange).vin] ?: return@Route failure(400, "ONE-EV-400", "Not a plug-in vehicle")
            val index = ev.schedules.indexOfFirst { "${it["id"]}" == call.params["id"] }
            if (index < 0) return@Route failure(404, "ONE-EV-404", "No such schedule")
            ev.schedules[index] = gson.fromJson(call.body, Map::class.java).mapKeys { it.key as String } + ("id" to call.params["id"]!!.toInt())
            push("category" to "UpdateSchedule", "vin" to vehicleOf(call.exchange).vin)
            command(mapOf("appRequestNo" to UUID.randomUUID().toString(), "returnCode" to "000000"))
        },
        Route("DELETE", "/v1/global/remote/electric/charging-schedule/{id}") { call ->
            val ev = state.ev[vehicleOf(call.exchange).vin] ?: return@Route failure(400, "ONE-EV-400", "Not a plug-in vehicle")
            if (!ev.schedules.removeAll { "${it["id"]}" == call.params["id"] }) return@Route failure(404, "ONE-EV-404", "No such schedule")
            push("category" to "DeleteSchedule", "vin" to vehicleOf(call.exchange).vin)
            command(mapOf("appRequestNo" to UUID.randomUUID().toString(), "returnCode" to "000000"))
        },

        // Digital key (self-service): the owner endorses the phone for a vehicle's key, then asks the car's HSM to
        // unlock; the status reads in progress (9) once, then completed (0). Bodies as the app's models read them.
        Route("POST", "/self-service/v2/user/endorsement/owner") { call ->
            val vin = call.body?.get("vin")?.asString
            if (state.vehicles.none { it.vin == vin }) return@Route failure(404, "ONE-DK-404", "No such vehicle")
            state.keyOwnerVins += vin!!
            mapOf("vin" to vin, "brand" to call.body?.get("brand")?.asString, "endorsed" to true)
        },
        Route("POST", "/self-service/asset-device/mop/unlock-hsm") { call ->
            val vin = call.body?.get("vin")?.asString
            if (vin !in state.keyOwnerVins) return@Route failure(403, "ONE-DK-403", "The owner has not endorsed this device")
            val id = UUID.randomUUID().toString()
            state.hsmUnlocks[id] = vin!! to 1
            mapOf("tsc-request-id" to id)
        },
        Route("GET", "/self-service/asset-device/mop/unlock-status") { call ->
            val query = call.exchange.requestURI.query.orEmpty()
            val id = Regex("(?:^|&)tsc-request-id=([^&]*)").find(query)?.groupValues?.get(1)
            val (vin, left) = state.hsmUnlocks[id]?.takeIf { "vin=${it.first}" in query }
                ?: return@Route failure(404, "ONE-DK-404", "No such unlock request")
            state.hsmUnlocks[id!!] = vin to maxOf(0, left - 1)
            val status = if (left > 0) 9 else 0
            mapOf(
                "RequestResult" to mapOf(
                    "Phase" to 2, "phase-description" to "HSM unlock",
                    "Status" to status, "status-description" to if (status == 0) "Completed" else "In progress",
                ),
                "ReturnCode" to "000000",
            )
        },

        // Digital key (the key service the key SDK calls): a phone enrolls with the user's ID token and its public sign
        // key, which names it on every later call (x-vzp-device); answers as the SDK's converters read them.
        Route("GET", "/vzp/v1/height") { mapOf("height" to state.keyHeight) },
        Route("GET", "/vzp/v1/device") { call ->
            keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            mapOf("enrolled" to true)
        },
        Route("POST", "/vzp/v1/enroll") { call ->
            val claims = call.body?.get("jwt")?.asString?.split('.')?.getOrNull(1)
                ?.let { runCatching { JsonParser.parseString(String(java.util.Base64.getUrlDecoder().decode(it))) }.getOrNull() }
            val user = claims?.asJsonObject?.get("email")?.asString?.takeIf { it in state.accounts }
                ?: return@Route keyFailure(401, "unauthorized", "The ID token names no user")
            val device = call.body?.get("device")?.asString ?: return@Route keyFailure(400, "generic", "No device key")
            state.keyDevices[device] = user
            state.keyHeight++
            mapOf("id" to device, "user" to mapOf("id" to state.accounts.getValue(user).guid))
        },
        // The keys the phone's user holds: an owner key for each car whose owner endorsed this phone, a guest key for
        // each persona the user accepted.
        Route("GET", "/vzp/v1/accesses") { call ->
            val user = keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            state.keyOwnerVins.map { vin -> keyAccess("access-$vin", vin, "owner-$vin", "owner") } +
                state.keyPersonas.filter { it.mobileNumber == keyPhone(user) && it.status == "active" }
                    .map { keyAccess("access-${it.id}", it.vin, it.id, it.type) }
        },
        // The personas the user issued (the guests of the user's cars)
        Route("GET", "/vzp/v1/personas") { call ->
            val user = keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            state.keyPersonas.filter { it.issuer == user }.map { keyPersona(it) }
        },
        Route("POST", "/vzp/v1/personas") { call ->
            val user = keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            val vin = call.body?.get("asset-mfg-id")?.asString
            if (vin !in state.keyOwnerVins) return@Route keyFailure(404, "asset-not-found", "No owner key for $vin")
            val number = call.body?.get("mobile-number")?.asString.orEmpty()
            if (state.keyPersonas.any { it.vin == vin && it.mobileNumber == number && it.status != "revoked" }) {
                return@Route keyFailure(409, "duplicate-user-persona-over-asset", "$number already holds a key for $vin")
            }
            val persona = KeyPersona(
                "persona-${state.keyPersonas.size + 1}", vin!!, user, number, call.body?.get("type")?.asString ?: "friend",
                "pending", "", "",
            )
            state.keyPersonas += persona
            state.keyHeight++
            keyPersona(persona)
        },
        Route("POST", "/vzp/v1/personas/{id}/revoke") { call ->
            val user = keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            // The owner's own persona (as /accesses names it): the owner gives the car's owner key up
            val ownVin = call.params["id"]!!.removePrefix("owner-").takeIf { "owner-$it" == call.params["id"] && it in state.keyOwnerVins }
            if (ownVin != null) {
                state.keyOwnerVins -= ownVin
                state.ownerKeysTaken -= "access-$ownVin"
                state.keyHeight++
                return@Route keyPersona(KeyPersona("owner-$ownVin", ownVin, user, keyPhone(user), "owner", "revoked", "", ""))
            }
            val persona = state.keyPersonas.find { it.id == call.params["id"] && it.issuer == user }
                ?: return@Route keyFailure(404, "persona-not-found", "No such persona")
            if (persona.status == "revoked") return@Route keyFailure(409, "persona-already-revoked", "Already revoked")
            persona.status = "revoked"
            state.keyHeight++
            keyPersona(persona)
        },
        Route("GET", "/vzp/v1/personas/{id}/user") { call ->
            val persona = state.keyPersonas.find { it.id == call.params["id"] }
                ?: return@Route keyFailure(404, "persona-not-found", "No such persona")
            mapOf("guid" to persona.id, "first-name" to persona.firstName, "last-name" to persona.lastName,
                "phone-numbers" to listOf(persona.mobileNumber))
        },
        // The tasks for the user: each pending persona issued to the user's mobile number, to accept or decline
        Route("GET", "/vzp/v1/tasks") { call ->
            val user = keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            state.keyPersonas.filter { it.mobileNumber == keyPhone(user) && it.status == "pending" }.map {
                mapOf(
                    "id" to "task-${it.id}", "completed?" to false, "action" to "accept",
                    "endorsing-user" to mapOf("id" to it.issuer),
                    "asset-persona" to mapOf("id" to it.id, "type" to it.type, "asset" to mapOf("mfg-id" to it.vin)),
                )
            }
        },
        Route("POST", "/vzp/v1/tasks/{id}") { call ->
            keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            val persona = state.keyPersonas.find { "task-${it.id}" == call.params["id"] && it.status == "pending" }
                ?: return@Route keyFailure(404, "task-not-found", "No such task")
            persona.status = if (call.body?.get("accepted")?.asBoolean == true) "active" else "rejected"
            state.keyHeight++
            keyPersona(persona)
        },
        Route("GET", "/vzp/v1/tasks/{id}/user") { call ->
            val persona = state.keyPersonas.find { "task-${it.id}" == call.params["id"] }
                ?: return@Route keyFailure(404, "task-not-found", "No such task")
            mapOf("guid" to persona.issuer, "first-name" to "Sam", "last-name" to "Owner")
        },
        // The owner key of a car is taken by the first phone that asks for its owner token; another phone gets a
        // limited-use key (LUK) token instead.
        Route("GET", "/vzp/v1/accesses/{id}/owner-key") { call ->
            keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            val device = Regex("device=([^&]*)").find(call.exchange.requestURI.query.orEmpty())?.groupValues?.get(1)
            mapOf("taken" to (state.ownerKeysTaken[call.params["id"]!!]?.let { it != device } ?: false))
        },
        Route("POST", "/vzp/v1/accesses/{id}/tokens") { call ->
            keyUser(call) ?: return@Route keyFailure(401, "unauthorized", "The device is not enrolled")
            val id = call.params["id"]!!
            val vin = id.removePrefix("access-").let { key -> state.keyPersonas.find { it.id == key }?.vin ?: key }
            val kind = call.body?.get("kind")?.asString
            if (kind == "owner") state.ownerKeysTaken.putIfAbsent(id, call.body?.get("device")?.asString.orEmpty())
            state.keyHeight++
            mapOf(
                "tokenId" to "token-${state.keyHeight}", "tokenValue" to "$kind-token-$vin-${state.keyHeight}",
                "tokenExpirationDate" to "2027-12-31T00:00:00Z", "vehicleId" to vin,
            )
        },

        // Trips
        Route("GET", "/v1/trips") { call ->
            val query = { name: String -> Regex("(?:^|&)$name=([^&]+)").find(call.exchange.requestURI.rawQuery.orEmpty())?.groupValues?.get(1) }
            command(trips(query("category")?.toInt(), query("from")?.let(LocalDate::parse), query("to")?.let(LocalDate::parse)))
        },
        Route("PUT", "/v1/trips/{id}/category") { call ->
            val id = call.params["id"]!!
            if (id !in state.tripCategories) return@Route failure(404, "ONE-TRP-404", "No such trip: $id")
            call.body?.get("category")?.takeIf { it.isJsonPrimitive }?.let { state.tripCategories[id] = it.asInt }
            // The app reads the answer as a BaseResponse (status a plain string).
            plain(null)
        },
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
            // None until the app saves one.
            val code = state.preferredDealer[vehicleOf(call.exchange).vin]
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

        // The booking wizard at the preferred dealer: its booking id, services, advisors, transport options and free
        // slots (09:00 and 14:00 UTC each weekday); a booking takes its slot
        Route("GET", "/v4/dealers/{dealerCode}") { call ->
            val dealer = dealers.firstOrNull { it["dealerCode"] == call.params["dealerCode"] }
                ?: return@Route failure(404, "ONE-DLR-404", "No such dealer")
            command(mapOf("providerDealerCode" to "OSB-${dealer["dealerCode"]}", "isPhoneNumberRequired" to false, "isDealerAvailable" to true, "phoneNumber" to dealer["phone"]))
        },
        Route("GET", "/v2/dealer-service/{dealerId}/services") {
            command(mapOf("grs" to listOf(
                mapOf("serviceId" to "SRV-OIL", "name" to "Oil change", "price" to "89.00", "description" to "Engine oil and filter"),
                mapOf("serviceId" to "SRV-INSP", "name" to "Annual inspection", "price" to "149.00", "description" to "The maker's yearly check"),
            ), "drs" to emptyList<Any>(), "frs" to emptyList<Any>()))
        },
        Route("GET", "/v2/dealer-service/{dealerId}/advisors") {
            command(listOf(mapOf("advisorId" to "ADV-1", "name" to "Jonas Weber"), mapOf("advisorId" to "ADV-2", "name" to "Mia Schulz")))
        },
        Route("GET", "/v2/dealer-service/{dealerId}/transportoptions") {
            command(listOf(mapOf("transportId" to "TR-WAIT", "description" to "Wait at the dealer"), mapOf("transportId" to "TR-CAR", "description" to "Courtesy car")))
        },
        Route("GET", "/v2/dealer-service/{dealerId}/appointment/slots") { call ->
            val query = { name: String -> Regex("(?:^|&)$name=([^&]+)").find(call.exchange.requestURI.rawQuery.orEmpty())?.groupValues?.get(1) }
            val from = query("startDate")?.let(LocalDate::parse) ?: LocalDate.now()
            val to = query("endDate")?.let(LocalDate::parse) ?: from.plusDays(5)
            val booked = state.appointments.filter { it["dealerId"] == call.params["dealerId"] }.map { it["scheduledTime"] }
            command(generateSequence(from.plusDays(1)) { it.plusDays(1) }.takeWhile { it <= to }
                .filter { it.dayOfWeek.value <= 5 }
                .flatMap { day -> listOf("09:00", "14:00").map { "${day}T$it:00Z" } }
                .filter { slot -> booked.none { java.time.Instant.parse(slot) == it } }.toList())
        },
        Route("POST", "/v2/dealer-service/{dealerId}/appointment") { call ->
            val body = call.body ?: return@Route failure(400, "ONE-OSB-400", "No appointment")
            val time = java.time.OffsetDateTime.parse(body["scheduledTime"].asString, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSXXX")).toInstant()
            val services = body.getAsJsonObject("services")?.entrySet()?.flatMap { (_, list) -> list.asJsonArray.map { it.asJsonObject["serviceId"].asString } }.orEmpty()
            val id = "APT-${state.appointments.size + 1}"
            state.appointments += mapOf(
                "appointmentId" to id, "dealerId" to call.params["dealerId"], "scheduledTime" to time, "services" to services,
                "advisor" to body.getAsJsonObject("advisor")?.get("advisorId")?.asString,
                "transport" to body.getAsJsonObject("transportOption")?.get("transportId")?.asString,
                "mileage" to call.exchange.requestHeaders.getFirst("MILEAGE")?.toIntOrNull(),
            )
            command(mapOf("scheduleTime" to time.toString(), "appointmentId" to id, "departmentId" to call.params["dealerId"], "confirmationCode" to "C-$id",
                "summary" to mapOf("taxes" to 0.0, "taxesGt" to 0, "total" to 0.0, "totalLabourHours" to 1.0)))
        },

        // Roadside assistance
        Route("GET", "/v2/rsa/contacts") { plain(mapOf("contacts" to rsaContacts)) },

        // Destinations
        Route("GET", "/v1/destinations") { command(state.destinations.map(::destination)) },
        // A destination with a known id is changed (renamed, moved); another is added.
        Route("POST", "/v1/destinations") { call ->
            val location = call.body?.get("location")?.let { gson.fromJson(it, Any::class.java) }
            val known = state.destinations.firstOrNull { it.id == call.body?.get("id")?.takeIf { id -> id.isJsonPrimitive }?.asString }
            val saved = known?.apply { this.location = location } ?: Destination(UUID.randomUUID().toString(), location).also { state.destinations += it }
            command(destination(saved))
        },
        // A removed destination is answered with no content, as the app expects.
        Route("DELETE", "/v1/destinations/{id}") { call ->
            if (state.destinations.removeAll { it.id == call.params["id"] }) Reply(204, null)
            else failure(404, "ONE-DES-404", "No such destination")
        },
        // The car's head unit (its platform code in X-mpc) gets the place; the backend keeps it among the places sent
        // to a car.
        Route("POST", "/v1/destinations/send-to-car") { call ->
            val location = call.body?.get("location")?.let { gson.fromJson(it, Any::class.java) }
            if (location == null) return@Route failure(400, "ONE-DES-400", "No place")
            val sent = Destination(UUID.randomUUID().toString(), location, now())
            state.destinations += sent
            command(destination(sent))
        },
        // Driving directions (the map service's Directions API, an outside host): the route between the coordinates
        // asked ("lon,lat;lon,lat"), its length the straight line's times 1.3 for the roads, driven at 40 km/h; none to the
        // empty point (0,0), which is at sea.
        Route("GET", "/directions/v5/{user}/{profile}/{coordinates}") { call ->
            val (from, to) = call.params.getValue("coordinates").split(';').map { point -> point.split(',').map(String::toDouble) }
            // The empty point (0,0, at sea) is on no road: no route.
            if (from.all { it == 0.0 } || to.all { it == 0.0 }) return@Route mapOf("code" to "NoSegment", "routes" to emptyList<Any>(), "uuid" to UUID.randomUUID().toString())
            val distance = 1.3 * 6_371_000 * 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(Math.toRadians(to[1] - from[1]) / 2), 2.0) +
                    Math.cos(Math.toRadians(from[1])) * Math.cos(Math.toRadians(to[1])) * Math.pow(Math.sin(Math.toRadians(to[0] - from[0]) / 2), 2.0)
            ))
            val duration = distance / (40_000.0 / 3600)
            mapOf("code" to "Ok", "routes" to listOf(mapOf("distance" to distance, "duration" to duration, "weight" to duration, "weight_name" to "auto")),
                "waypoints" to emptyList<Any>(), "uuid" to UUID.randomUUID().toString())
        },

        // Wall-box (home charging)
        Route("GET", "/v1/home-charging/charge-boxes") { command(state.wallBoxes.map(::wallBox)) },
        Route("GET", "/v1/home-charging/charge-boxes/invitations") { command(emptyList<Any>()) },
        Route("GET", "/v1/home-charging/charge-boxes/energy-contract/country/{countryIso}/tariff-configuration") { call ->
            command(mapOf(
                "country" to "Germany", "countryIso" to call.params["countryIso"], "biddingZones" to listOf("DE-LU"),
                "tariffTypes" to listOf("FLAT", "VARIABLE", "OFF_PEAK"),
            ))
        },
        Route("GET", "/v1/home-charging/charge-boxes/{serialNumber}") { call -> wallBoxCall(call) { command(wallBoxDetails(it)) } },
        Route("DELETE", "/v1/home-charging/charge-boxes/{serialNumber}") { call ->
            wallBoxCall(call) { box -> state.wallBoxes -= box; command(null) }
        },
        Route("PATCH", "/v1/home-charging/charge-boxes/{serialNumber}/personal") { call ->
            wallBoxCall(call) { box -> call.body?.get("chargeBoxNickname")?.takeIf { it.isJsonPrimitive }?.let { box.nickname = it.asString }; command(null) }
        },
        Route("PATCH", "/v1/home-charging/charge-boxes/{serialNumber}/set-default-chargebox") { call ->
            wallBoxCall(call) { box -> state.wallBoxes.forEach { it.isDefault = it === box }; command(state.wallBoxes.map(::wallBox)) }
        },
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/unlock-connector") { call ->
            wallBoxCall(call) { box -> box.connectorStatus = "AVAILABLE"; push("oneapp_category" to "UnlockCable", "chargeBoxId" to box.serial); command(null) }
        },
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/remote-charging-session") { call ->
            wallBoxCall(call) { box ->
                when (call.body?.get("command")?.asString) {
                    "START_CHARGING", "CHARGE_NOW" -> box.connectorStatus = "CHARGING"
                        .also { push("oneapp_category" to "StartCharging", "chargeBoxId" to box.serial) }
                    "STOP_CHARGING" -> if (box.connectorStatus == "CHARGING") {
                        box.connectorStatus = "SUSPENDEDEV"
                        box.sessions.add(0, session("APP", 4.6, Instant.now().minusSeconds(1800)))
                        push("oneapp_category" to "StopCharging", "chargeBoxId" to box.serial)
                        box.car?.let { state.ev[it] }?.chargingStatus = "plugged"
                    }
                    else -> return@wallBoxCall failure(400, "ONE-WB-400", "Unknown wall-box command")
                }
                command(null)
            }
        },
        Route("PATCH", "/v1/home-charging/charge-boxes/{serialNumber}/settings/open-status") { call ->
            wallBoxCall(call) { box -> call.body?.get("open")?.takeIf { it.isJsonPrimitive }?.let { box.open = it.asBoolean }; command(null) }
        },
        // Smart charging (the ev part): the plug-in car charges on one wall-box by its departure time (and target
        // charge); saving, changing or turning it off is confirmed by the wall-box's push
        Route("GET", "/v1/home-charging/charge-boxes/smart-charging/details") {
            val on = state.wallBoxes.firstOrNull { it.tormeVik }
            command(mapOf(
                "vinForTormeVik" to "JTESTVIN000000001", "isTormeVikEnabled" to (on != null), "isCanEnableTormeVik" to true,
                "targetSOC" to state.smartChargingSoc, "departureDateTime" to state.smartChargingDeparture,
                "chargeBoxes" to state.wallBoxes.map { wallBox(it) + ("isDefaultForTormeVik" to (it === on)) },
            ))
        },
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/smart-charging") { call -> wallBoxCall(call) { saveSmartCharging(call, it, "EnableTormeVik") } },
        Route("PATCH", "/v1/home-charging/charge-boxes/{serialNumber}/smart-charging") { call -> wallBoxCall(call) { saveSmartCharging(call, it, "UpdateTormeVik") } },
        Route("DELETE", "/v1/home-charging/charge-boxes/{serialNumber}/smart-charging") { call ->
            wallBoxCall(call) { box -> box.tormeVik = false; push("oneapp_category" to "DisableTormeVik", "chargeBoxId" to box.serial); command(null) }
        },
        // Wall-box RFID and sharing: asking to add a card makes the wall-box read the next card swiped on it, which it
        // registers unnamed and reports by push; a card is renamed or removed by its id
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/swipe-rfid") { call ->
            wallBoxCall(call) { box ->
                val id = "RFID-${box.serial}-${++state.rfidSwipes}"
                box.rfids += mutableMapOf<String, Any?>("id" to id, "label" to "", "isFactory" to false)
                push("oneapp_category" to "SwipeRfid", "chargeBoxId" to box.serial, "rfid" to id)
                command(null)
            }
        },
        Route("PATCH", "/v1/home-charging/charge-boxes/{serialNumber}/rfids/{rfid}") { call ->
            wallBoxCall(call) { box ->
                val card = box.rfids.firstOrNull { it["id"] == call.params["rfid"] } ?: return@wallBoxCall failure(404, "ONE-WB-404", "No such card")
                call.body?.get("label")?.takeIf { it.isJsonPrimitive }?.let { card["label"] = it.asString }
                command(wallBoxDetails(box))
            }
        },
        Route("DELETE", "/v1/home-charging/charge-boxes/{serialNumber}/rfids/{rfid}") { call ->
            wallBoxCall(call) { box -> box.rfids.removeIf { it["id"] == call.params["rfid"] }; command(wallBoxDetails(box)) }
        },
        // the owner invites a user by e-mail (an invitation until accepted), cancels an invitation by the invitee's
        // e-mail (a header) or removes a user by id
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/invitations/inviteUser") { call ->
            wallBoxCall(call) { box ->
                val email = call.body?.get("inviteeEmail")?.asString ?: return@wallBoxCall failure(400, "ONE-WB-400", "No invitee")
                box.invited.removeIf { it["inviteeEmail"] == email }
                box.invited += mapOf(
                    "serialNumber" to box.serial, "invitedByUserId" to state.guid, "invitedByUserEmail" to state.email,
                    "inviterFirstName" to call.body["inviterFirstName"]?.asString, "inviterLastName" to call.body["inviterLastName"]?.asString,
                    "inviteeEmail" to email, "status" to "INVITED",
                )
                command(wallBoxDetails(box))
            }
        },
        Route("DELETE", "/v1/home-charging/charge-boxes/{serialNumber}/invitations") { call ->
            wallBoxCall(call) { box ->
                box.invited.removeIf { it["inviteeEmail"] == call.exchange.requestHeaders.getFirst("inviteeEmail") }
                command(wallBoxDetails(box))
            }
        },
        Route("DELETE", "/v1/home-charging/charge-boxes/{serialNumber}/user/{userId}") { call ->
            wallBoxCall(call) { box -> box.users.removeIf { it["userId"] == call.params["userId"] }; command(wallBoxDetails(box)) }
        },
        Route("PATCH", "/v1/home-charging/charge-boxes/{serialNumber}/settings/charging-power") { call ->
            wallBoxCall(call) { box -> call.body?.get("chargingPower")?.takeIf { it.isJsonPrimitive }?.let { box.chargingPower = it.asFloat }; command(null) }
        },
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/firmware-update") { call ->
            wallBoxCall(call) { box -> box.firmwareRequested = true; command(null) }
        },
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/energy-contract") { call ->
            wallBoxCall(call) { box ->
                box.energyContract = gson.fromJson(call.body, Map::class.java)
                push("oneapp_category" to "EnergyContractUpdate", "chargeBoxId" to box.serial)
                command(null)
            }
        },
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/update-peak-hours") { call ->
            wallBoxCall(call) { box ->
                box.peaks = call.body?.get("peakHours")?.let { gson.fromJson(it, Map::class.java) }
                push("oneapp_category" to "OffPeaksUpdated", "chargeBoxId" to box.serial)
                command(null)
            }
        },
        Route("GET", "/v1/home-charging/charge-boxes/{serialNumber}/charging-sessions-history") { call ->
            wallBoxCall(call) { box -> command(sessionsHistory(box, call.exchange.requestURI.query)) }
        },
        // Adding a wall-box: a charger no account has claimed is claimed with its PIN and becomes this account's, in the
        // country given
        Route("POST", "/v1/home-charging/charge-boxes/{serialNumber}/owner") { call ->
            val serial = call.params["serialNumber"]!!
            val pin = state.unclaimedChargers[serial]
            when {
                state.wallBoxes.any { it.serial == serial } -> failure(409, "CB-0010", "Already claimed by this account")
                pin == null -> failure(404, "CB-0001", "No such charger")
                call.body?.get("pin")?.takeIf { it.isJsonPrimitive }?.asString != pin -> failure(400, "CB-0013", "Wrong PIN")
                else -> {
                    state.unclaimedChargers -= serial
                    state.wallBoxes += WallBox(serial, serial, isDefault = false)
                        .apply { call.body?.get("countryId")?.takeIf { it.isJsonPrimitive }?.let { country = it.asString } }
                    command(null)
                }
            }
        },
        // The charger vendor's cloud (the charger SDK's calls, under evci/): a token for the app (a multipart form), then
        // a charger's PIN check and its Bluetooth session key
        Route("POST", "/evci/auth/oauth/token") { call ->
            val form = Regex("name=\"(\\w+)\"[^\\n]*\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").findAll(call.text)
                .associate { it.groupValues[1] to it.groupValues[2] }
            if (form["grant_type"] != "client_subscriber") return@Route Reply(400, mapOf("error" to "unsupported_grant_type"))
            val token = vendorToken().also { state.vendorTokens += it }
            mapOf(
                "access_token" to token, "token_type" to "bearer", "expires_in" to 3600, "scope" to "charger",
                "uid" to form["client_uid"].orEmpty(), "username" to form["client_id"].orEmpty(), "jti" to UUID.randomUUID().toString(),
            )
        },
        Route("POST", "/evci/ev-charging/v1/chargers/{serialNumber}/check") { call -> vendorChargerCall(call) { null } },
        Route("POST", "/evci/ev-charging/v1/chargers/{serialNumber}/ble-key") { call ->
            val hex = { n: Int -> ByteArray(n).also(java.security.SecureRandom()::nextBytes).joinToString("") { "%02x".format(it) } }
            vendorChargerCall(call) { mapOf("secretKey" to hex(16), "random" to hex(16)) }
        },
        // Wall-box removal and transfer (the wallbox part): the owner hands the wall-box over to the e-mail given
        Route("DELETE", "/v1/home-charging/charge-boxes/{serialNumber}/owner") { call ->
            wallBoxCall(call) { box ->
                if (call.body?.get("email")?.takeIf { it.isJsonPrimitive } == null) return@wallBoxCall failure(400, "ONE-WB-400", "No new owner")
                state.wallBoxes -= box
                command(null)
            }
        },

        // Rewards: the account is enrolled; an activity is completed once the account has done it (welcome: signed up;
        // a vehicle added; a subscription activated), and the points are the completed activities' points
        Route("GET", "/v1/rewards") {
            val activities = listOf(
                Triple(1, "welcome", 100) to true,
                Triple(2, "vehicle-association", 200) to state.vehicles.isNotEmpty(),
                Triple(3, "subscription-activation", 300) to state.subscriptions.values.any { it.isNotEmpty() },
            ).map { (activity, completed) ->
                mapOf(
                    "id" to activity.first, "ruleId" to activity.second, "points" to activity.third,
                    "status" to if (completed) "COMPLETED" else "PENDING", "date" to if (completed) "2026-11-02T10:00:00Z" else null,
                )
            }
            command(
                mapOf(
                    "guid" to state.guid, "enrolled" to true, "activities" to activities,
                    "totalPoints" to activities.filter { it["status"] == "COMPLETED" }.sumOf { it["points"] as Int },
                )
            )
        },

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

        // Subscriptions and payments of an unpaid account: each car offers two free trials (remote and smart services)
        // that the app activates and cancels, and a paid plan that an unpaid account cannot buy; a partner's service
        // is offered on each car
        Route("GET", "/v1/vehicle-subscriptions") { call ->
            val vin = vehicleOf(call.exchange).vin
            // Standard services paid for (a test's own purchase) and not yet activated are among the car's services to
            // activate, inactive
            val standard = subscription(vin, "PROD_STANDARDSERVICES", "Standard services", "PAID", state.subscriptions[vin]?.get("PROD_STANDARDSERVICES")
                ?: if (vin in state.standardServicesPaid) "INACTIVE" else "AVAILABLE")
            command(
                mapOf(
                    "availableSubscriptions" to listOf(standard).filter { it["status"] == "AVAILABLE" },
                    "trialSubscriptions" to trials.map { (code, name) ->
                        subscription(vin, code, name, "TRIAL", state.subscriptions[vin]?.get(code) ?: "INACTIVE")
                    } + listOf(standard).filter { it["status"] == "INACTIVE" },
                    "paidSubscriptions" to listOf(standard).filter { it["status"] == "ACTIVE" },
                    "isTrialEligible" to true, "isPaidEnabled" to true, "isAppUpdateRequired" to false,
                )
            )
        },
        // The legacy eligible products of a car: its trials not yet taken up, then the paid plan it has not bought
        Route("GET", "/v1/subscriptions/products") { call ->
            val vin = vehicleOf(call.exchange).vin
            val taken = state.subscriptions[vin].orEmpty()
            val offers = trials.filter { it.first !in taken && vin !in state.trialsUsed }.map { (code, name) -> product(code, name, "Trial", null) } +
                listOf(product("PROD_STANDARDSERVICES", "Standard services", "PAID", STANDARD_PRICE)).filter { "PROD_STANDARDSERVICES" !in taken }
            val alerts = listOf(mapOf(
                "category" to "3G_CDMA", "title" to "3G ends", "subtitle" to "Your car's mobile network",
                "body" to "<SELECTED_PRODUCTS> will need the car's 4G network once 3G ends.", "url" to "https://www.example.com/3g",
            )).filter { offers.any { it["type"] == "PAID" } && vin !in state.networkAlertAcknowledged }
            command(mapOf("accessToken" to "products-$vin", "subscriptions" to offers, "externalSubscriptions" to emptyList<Any>(), "alerts" to alerts))
        },
        // The acknowledgement of the car's (VIN header) subscription alert
        Route("POST", "/v1/vehicle/gps-offset") { call ->
            val vin = call.exchange.requestHeaders.getFirst("VIN").orEmpty()
            if (state.vehicles.none { it.vin == vin }) return@Route failure(404, "ONE-VEH-404", "No such vehicle: '$vin'")
            state.networkAlertAcknowledged += vin
            command(null)
        },
        // The partner's charging network, bought at the partner's site (a test's own call), is active once bought; its
        // picture's URL is on this host, which serves none (the page shows its placeholder)
        Route("GET", "/v1/external/vehicle-subscriptions") { call ->
            command(listOf(mapOf("productCode" to "PROD_CHARGING_NETWORK", "status" to if (state.chargingContractSince != null) "ACTIVE" else "INACTIVE",
                "redirectURL" to "https://partner.example.com/charging", "imageURL" to "http://${call.exchange.requestHeaders.getFirst("Host")}/partner/charging.png")))
        },
        // The account is each car's primary user (its remote user), so it may activate the car's services
        Route("GET", "/vehicleassociation/additionalInfo") { call ->
            command(mapOf("remoteUser" to (vehicleOf(call.exchange).vin in state.remoteUserVins), "qrCodeScan" to false))
        },
        // Mileage verification: a started check waits for the odometer reading the user gives; a reading within
        // 100 km of the car's odometer succeeds (the account becomes the car's remote user), three wrong ones fail it
        Route("GET", "/mileage-verification/v2/vin/{vin}") { call ->
            state.mileageChecks[call.params["vin"]]?.plus("vin" to call.params["vin"]) ?: failure(404, "ONE-MV-404", "No verification")
        },
        Route("PUT", "/mileage-verification/v2/vin/{vin}") { call ->
            state.mileageChecks[call.params["vin"].orEmpty()] =
                mutableMapOf("state" to "WAITING_FOR_MILEAGE", "subState" to "WAITING_FOR_USER_MILEAGE", "attempts" to 0, "vehicleMileageUnit" to "km")
            mapOf("result" to "STARTED")
        },
        Route("POST", "/mileage-verification/v2/vin/{vin}") { call ->
            val vin = call.params["vin"].orEmpty()
            val check = state.mileageChecks[vin] ?: return@Route failure(404, "ONE-MV-404", "No verification")
            val odometer = state.vehicles.first { it.vin == vin }.odometerKm
            if (kotlin.math.abs((call.body?.get("mileage")?.asInt ?: -1) - odometer) <= 100) {
                check["state"] = "SUCCESS"; check["subState"] = "SUCCESS"
                state.remoteUserVins += vin
                mapOf("result" to "SUCCESS")
            } else {
                check["attempts"] = check["attempts"] as Int + 1
                if (check["attempts"] as Int >= 3) { check["state"] = "FAILED"; check["subState"] = "FAILED" }
                mapOf("result" to "FAILED")
            }
        },
        // The terms each product's activation asks consent to
        Route("GET", "/tou/product/mapping") {
            (trials + ("PROD_STANDARDSERVICES" to "Standard services")).map { (code, _) -> mapOf("productCode" to code, "consents" to listOf(mapOf("category" to "TERMS", "channel" to "APP", "consentId" to "TOU-$code"))) }
        },
        Route("POST", "/v1/subscription/subscriptions") { call ->
            val vin = call.exchange.requestHeaders.getFirst("vin") ?: call.body?.get("vin")?.asString.orEmpty()
            val codes = call.body?.getAsJsonArray("subscriptions")?.mapNotNull { it.asJsonObject["productCode"]?.asString }.orEmpty()
            when {
                codes.isEmpty() -> failure(400, "ONE-SUB-400", "No subscription chosen")
                codes.any { code -> trials.none { it.first == code } && !(code == "PROD_STANDARDSERVICES" && vin in state.standardServicesPaid) } ->
                    failure(402, "ONE-PAY-402", "No payment: the account is unpaid")
                else -> {
                    codes.forEach { state.subscriptions.getOrPut(vin) { mutableMapOf() }[it] = "ACTIVE" }
                    command(null)
                }
            }
        },
        // Consents (the consent service): the data-processing purposes of the customer-service domain (CS) under their
        // collection point, each data subject's (guid_VIN) consents as given, and the consents the app gives or withdraws
        Route("GET", "/onetrust/consent/purposes/{domain}") { call ->
            if (call.params["domain"] != "CS") return@Route failure(404, "ONE-CON-404", "No such purpose domain")
            mapOf("id" to consentCollectionPoint, "purposes" to consentPurposes.map { (id, key) ->
                mapOf("id" to id, "domain" to "CS", "attributes" to mapOf("localizationKey" to listOf(key)))
            })
        },
        Route("GET", "/onetrust/consent/dataSubject/{identifier}") { call ->
            val identifier = call.params["identifier"].orEmpty()
            // A data subject that has given no consent yet is not known (404)
            val given = state.consents[identifier] ?: return@Route failure(404, "ONE-CON-404", "No such data subject")
            mapOf("content" to listOf(mapOf("identifier" to identifier, "purposes" to given.map { (id, status) -> mapOf("id" to id, "status" to status, "domain" to "CS") })))
        },
        Route("POST", "/onetrust/consent/dataSubject") { call ->
            val identifier = call.body?.get("identifier")?.asString.orEmpty()
            val purposes = call.body?.getAsJsonArray("purposes")?.map { it.asJsonObject }.orEmpty()
            when {
                call.body?.get("collectionPointId")?.asString != consentCollectionPoint -> failure(400, "ONE-CON-400", "No such collection point")
                identifier.isEmpty() || purposes.any { p -> consentPurposes.none { it.first == p["id"]?.asString } } ->
                    failure(400, "ONE-CON-400", "No data subject or no such purpose")
                else -> {
                    purposes.forEach { state.consents.getOrPut(identifier) { mutableMapOf() }[it["id"].asString] = it["transactionType"].asString }
                    mapOf("receipt" to UUID.randomUUID().toString())
                }
            }
        },
        Route("PUT", "/v1/subscription/cancel") { call ->
            val vin = call.body?.get("vin")?.asString.orEmpty()
            val ids = call.body?.getAsJsonObject("subscription")?.getAsJsonArray("subscriptionIds")?.map { it.asString }.orEmpty()
            val cancelled = trials.map { it.first }.filter { "$vin-$it" in ids && state.subscriptions[vin]?.remove(it) != null }
            if (cancelled.isEmpty()) failure(404, "ONE-SUB-404", "No such active subscription") else command(mapOf("subscriptionIds" to ids))
        },
        Route("GET", "/payment/methods") {
            command(mapOf("records" to state.paymentMethods, "success" to true, "paymentMethodId" to state.paymentMethods.firstOrNull { it["defaultPaymentMethod"] == true }?.get("id")))
        },
        // Payment methods: the hosted payment form's metadata (a fresh form token), the form itself (the payment host
        // the app's web view opens at the base URL: it takes a card, the page's script posts it and hands the
        // outcome and the new method's id to the app's jsHandler), the default method and deletion
        Route("GET", "/payment/iframe-metadata") { call ->
            val token = UUID.randomUUID().toString().also { state.paymentFormTokens += it }
            command(
                mapOf(
                    "token" to token, "key" to "form-key", "signature" to "form-signature", "tenantId" to "T-0001",
                    "pageId" to "card-page", "language" to "en", "locale" to "en_DE", "country" to "DE", "currencyCode" to "EUR",
                    "method" to (call.exchange.requestHeaders.getFirst("PAYMENT-TYPE") ?: "CreditCard"),
                    "uri" to "/payment-form/submit", "toyotaPayAccountId" to "ACC-0001",
                )
            )
        },
        Route("GET", "/") { Page(paymentForm) },
        Route("POST", "/payment-form/submit") { call ->
            val number = call.body?.get("number")?.asString.orEmpty().filter { it.isDigit() }
            val month = call.body?.get("month")?.asInt ?: 0
            val year = call.body?.get("year")?.asInt ?: 0
            val luhn = number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
            when {
                call.body?.get("token")?.asString !in state.paymentFormTokens -> failure(401, "PAY-401", "The form has expired")
                number.length !in 13..19 || !luhn || month !in 1..12 || year < 2026 -> mapOf("message" to "failed", "rfid" to "")
                else -> {
                    val id = "PM-${state.paymentMethods.size + 1}-${number.takeLast(4)}"
                    state.paymentMethods += mutableMapOf(
                        "id" to id, "type" to "CreditCard", "accountId" to "ACC-0001", "active" to true,
                        "creditCardType" to if (number.startsWith("4")) "Visa" else if (number.startsWith("5")) "MasterCard" else "Discover",
                        "creditCardMaskNumber" to "************" + number.takeLast(4), "creditCardHolderName" to call.body?.get("holder")?.asString,
                        "creditCardExpirationMonth" to month, "creditCardExpirationYear" to year, "paymentMethodStatus" to "Active",
                        "defaultPaymentMethod" to state.paymentMethods.isEmpty(), "createdDate" to now(), "expireStatus" to "VALID",
                    )
                    mapOf("message" to "success", "rfid" to id)
                }
            }
        },
        Route("PUT", "/payment/methods") { call ->
            val method = state.paymentMethods.firstOrNull { it["id"] == call.exchange.requestHeaders.getFirst("PaymentMethodId") }
                ?: return@Route failure(404, "PAY-404", "No such payment method")
            if (call.body?.get("defaultPaymentMethod")?.asBoolean == true) state.paymentMethods.forEach { it["defaultPaymentMethod"] = it === method }
            command(null)
        },
        Route("DELETE", "/payment/methods") { call ->
            if (!state.paymentMethods.removeIf { it["id"] == call.exchange.requestHeaders.getFirst("PaymentMethodId") })
                return@Route failure(404, "PAY-404", "No such payment method")
            if (state.paymentMethods.none { it["defaultPaymentMethod"] == true }) state.paymentMethods.firstOrNull()?.set("defaultPaymentMethod", true)
            command(null)
        },
        // The legacy purchase's payment methods: the account's methods, those the hosted payment form added
        Route("GET", "/v1/zuora/payments") { command(mapOf("records" to state.paymentMethods)) },
        // A billing address checked: its street, city and postal code written as the postal service does (words
        // capitalised, spaces tidied); a full match scores 100, a rewritten one 90; one without street or postal code
        // is not an address
        Route("POST", "/v1/address") { call ->
            val entered = call.body?.getAsJsonArray("addresses")?.firstOrNull()?.asJsonObject
            fun field(name: String) = entered?.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
            fun tidy(text: String) = text.split(Regex("\\s+")).joinToString(" ") { it.lowercase().replaceFirstChar(Char::uppercase) }
            val (street, city, zip) = Triple(field("streetNameOrRouteNumber"), field("city"), field("postalCode"))
            if (street.isEmpty() || zip.isEmpty()) return@Route failure(400, "ONE-ADR-400", "No such address")
            val suggested = Triple(tidy(street), tidy(city), zip.uppercase())
            val score = if (suggested == Triple(street, city, zip)) "100" else "90"
            command(mapOf("addresses" to listOf(mapOf("resultNumber" to "1", "resultPercentage" to score, "address1" to suggested.first,
                "city" to suggested.second, "country" to field("countryCode"), "zipCode" to suggested.third))))
        },
        // Charging network: the account holds no charging contract unless a test bought one
        Route("GET", "/v1/poi-service/pois/contract/state") {
            mapOf("active" to (state.chargingContractSince != null), "activationDate" to state.chargingContractSince)
        },

        // Public charging and hydrogen stations (POI service)
        Route("POST", "/v1/poi-service/pois/search") { call ->
            val types = call.body?.getAsJsonArray("types")?.map { it.asString }.orEmpty()
            val charging = call.body?.getAsJsonObject("chargingStation")
            val plugTypes = charging?.getAsJsonArray("plugTypes")?.map { it.asString }.orEmpty()
            // The power range asked (kW; no maximum above the highest step) and the station statuses asked (hydrogen)
            val minPower = charging?.get("minPowerLevel")?.asInt ?: 0
            val maxPower = charging?.get("maxPowerLevel")?.takeUnless { it.isJsonNull }?.asInt ?: Int.MAX_VALUE
            val statuses = call.body?.getAsJsonObject("hrFuelStation")?.getAsJsonArray("status")?.map { it.asString }.orEmpty()
            state.stationSearchArea = listOf("coordinatesNW", "coordinatesSE").flatMap { corner ->
                call.body?.getAsJsonObject(corner)?.let { listOf(it["lat"].asDouble, it["lon"].asDouble) }.orEmpty()
            }
            val found = state.stations.filter {
                (types.isEmpty() || it.type in types) && (it.plugType == null || plugTypes.isEmpty() || it.plugType in plugTypes) &&
                    (it.plugType == null || it.power in minPower..maxPower) && (statuses.isEmpty() || it.status in statuses)
            }
            mapOf(
                "_metadata" to mapOf("pagination" to mapOf("totalCount" to found.size)),
                "items" to found.map {
                    mapOf(
                        "id" to it.id, "lat" to it.lat, "lon" to it.lon, "type" to it.type, "name" to it.name, "status" to it.status,
                        "cluster" to false, "availability" to mapOf("current" to 1, "known" to true, "max" to 2),
                    )
                },
            )
        },
        Route("GET", "/v1/poi-service/pois/{id}") { call -> stationCall(call) { stationDetails(it) } },
        Route("GET", "/v1/poi-service/pois/{id}/rating") { call -> stationCall(call) { userRating(it) } },
        Route("PUT", "/v1/poi-service/pois/{id}/rating") { call ->
            stationCall(call) { station ->
                val rating = call.body?.get("rating")?.takeIf { it.isJsonPrimitive }?.asInt
                if (rating == null || rating !in 1..5) return@stationCall failure(400, "ONE-POI-400", "A rating is 1 to 5")
                station.userRating = rating
                station.ratedAt = now()
                userRating(station)
            }
        },
        Route("DELETE", "/v1/poi-service/pois/{id}/rating") { call ->
            stationCall(call) { station -> station.userRating = null; station.ratedAt = null; userRating(station) }
        },
        Route("POST", "/v1/poi-service/commands/vin/{vin}") { call ->
            val evseId = call.body?.get("chargingStationId")?.asString
            if (state.stations.none { it.evseId != null && it.evseId == evseId }) return@Route failure(404, "ONE-POI-404", "No such charging station")
            val unlock = Unlock(UUID.randomUUID().toString(), evseId!!, "requested")
            state.unlocks[call.params["vin"]!!] = unlock
            unlockBody(unlock)
        },
        Route("GET", "/v1/poi-service/commands/vin/{vin}") { call ->
            // No session: an empty answer (no id, no status), as the app reads it
            val unlock = state.unlocks[call.params["vin"]] ?: return@Route emptyMap<String, Any?>()
            if (unlock.status == "requested") unlock.status = "inprogress"
            unlockBody(unlock)
        },
        Route("DELETE", "/v1/poi-service/commands/vin/{vin}") { call ->
            val unlock = state.unlocks.remove(call.params["vin"]) ?: return@Route failure(404, "ONE-POI-404", "No charging session")
            unlock.status = "completed"
            unlockBody(unlock)
        },

        // Feature flags: the flag service's datafile at the SDK's path (datafiles/{sdkKey}.json) and the features of
        // the app's mock mode (MockFeatureConfigurationSource: a flag is on when its key is there, with its variables)
        Route("GET", "/datafiles/{file}") { datafile() },
        Route("GET", "/optimizely/features") { state.featureFlags },

        // Help: the feedback form
        Route("POST", "/v1/feedback") { call ->
            state.feedback += call.body ?: JsonObject()
            command(mapOf("feedbackId" to "FB-${state.feedback.size}"))
        },

        // Notifications
        Route("POST", "/notification-banner") { call ->
            val vin = vehicleOf(call.exchange).vin
            command(mapOf("vin" to vin, "notifications" to state.banners[vin].orEmpty()))
        },
        Route("PUT", "/notification-banner/{id}/vin/{vin}/snoozed") { call ->
            state.banners[call.params["vin"]]?.removeIf { it["id"] == call.params["id"] }?.takeIf { it }
                ?: return@Route failure(404, "ONE-NB-404", "No such banner")
            plain(null)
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

    /** The charger vendor cloud's public key (Base64 X.509), the app's setting of the same name, which [start] sets. */
    const val CHARGER_PUBLIC_KEY_PROPERTY = "oneapp.chargerPublicKey"

    /** The charger vendor cloud's RSA key pair (2048 bits): the private key signs its tokens and seals its answers. */
    private val vendorKeys by lazy { java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

    /** RSA in PKCS#1 blocks of the given size (245 bytes of plain text, 256 of cipher text), as the charger SDK does. */
    private fun rsa(mode: Int, key: java.security.Key, data: ByteArray, block: Int): ByteArray =
        Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(mode, key) }.let { cipher ->
            data.toList().chunked(block).fold(ByteArray(0)) { out, chunk -> out + cipher.doFinal(chunk.toByteArray()) }
        }

    private fun base64Url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /**
     * A vendor token: a JWT signed with the private key (RS256), whose payload holds its expiry and the client's
     * profile (the charger name prefixes it may connect to, the functions it may use) sealed with the private key.
     */
    private fun vendorToken(): String {
        val profile = gson.toJson(mapOf(
            "acl" to emptyList<Any>(), "configurable" to emptyList<Any>(), "device_prefix" to listOf("WB"),
            "has_orgs" to emptyList<Any>(), "org_id" to "ORG-0001", "resource_ids" to emptyList<Any>(), "tailor" to emptyList<Any>(),
            // system info, UK legislation and peak hours
            "authorize" to listOf("17244669", "11526087", "19680414"),
        ))
        val cipher = Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, vendorKeys.private, profile.toByteArray(), 245))
        val payload = mapOf("exp" to Instant.now().plusSeconds(3600).epochSecond, "cipher" to cipher, "jti" to UUID.randomUUID().toString())
        val signed = base64Url("""{"alg":"RS256","typ":"JWT"}""".toByteArray()) + "." + base64Url(gson.toJson(payload).toByteArray())
        val signature = java.security.Signature.getInstance("SHA256withRSA").apply { initSign(vendorKeys.private); update(signed.toByteArray()) }.sign()
        return signed + "." + base64Url(signature)
    }

    /**
     * A sealed call of the vendor cloud: with one of its tokens, the request (the app's JSON as "data", sealed with the
     * public key) is opened and answered with the envelope the SDK reads (status, and the result as JSON text, or the
     * error), sealed with the private key and signed (header c: hex HMAC-SHA256 keyed by the public key's text).
     */
    private fun vendorCall(call: Call, answer: (JsonObject) -> Map<String, Any?>): Any {
        val envelope = if (call.exchange.requestHeaders.getFirst("Authorization")?.substringAfter(' ') !in state.vendorTokens) {
            mapOf("status" to 401, "error" to "UNAUTHORIZED", "msg" to "No valid token")
        } else {
            val request = String(rsa(Cipher.DECRYPT_MODE, vendorKeys.private, Base64.getMimeDecoder().decode(call.text), 256))
            answer(JsonParser.parseString(JsonParser.parseString(request).asJsonObject["data"].asString).asJsonObject)
        }
        val json = gson.toJson(envelope)
        val key = Base64.getEncoder().encodeToString(vendorKeys.public.encoded).toByteArray()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(json.toByteArray())
        call.exchange.responseHeaders.add("c", mac.joinToString("") { "%02x".format(it) })
        return Page(Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, vendorKeys.private, json.toByteArray(), 245)))
    }

    /** The vendor's answer to a charger's PIN: its result, or the error of an unknown charger or a wrong PIN. */
    private fun vendorChargerCall(call: Call, result: () -> Any?) = vendorCall(call) { data ->
        val pin = state.chargerPins[call.params["serialNumber"]]
        when {
            pin == null -> mapOf("status" to 404, "error" to "CHARGER_NOT_FOUND", "msg" to "No such charger")
            data["pinCode"]?.takeIf { it.isJsonPrimitive }?.asString != pin -> mapOf("status" to 400, "error" to "PIN_INCORRECT", "msg" to "Wrong PIN")
            else -> mapOf("status" to 200, "rid" to UUID.randomUUID().toString(), "result" to result()?.let { gson.toJson(it) })
        }
    }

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

    /** The signed-in account of a call: its access token's user name. */
    private fun caller(call: Call) = state.refreshTokens[state.accessTokens[bearer(call.exchange)]]

    /** The account [user]'s own record. */
    private fun account(user: String) = with(state.accounts.getValue(user)) { mapOf(
        "id" to "ACC-0001", "status" to "ACTIVE", "type" to "PRIMARY",
        "customer" to mapOf(
            "id" to "CUST-0001", "guid" to guid, "firstName" to firstName, "lastName" to lastName,
            "preferredLanguage" to "en-GB", "uiLanguage" to uiLanguage, "customerType" to "PERSON",
            "emails" to listOf(mapOf("emailAddress" to user, "emailType" to "FORWARD", "emailVerified" to true)),
            "phoneNumbers" to listOfNotNull(phone?.let {
                mapOf("phoneNumber" to it.second, "phoneType" to "MOBILE", "phoneVerified" to true, "countryCode" to it.first)
            }),
            "addresses" to addresses,
            "additionalAttributes" to mapOf(
                "isTermsAccepted" to (state.termsActivity.last()["version"] == state.termsVersion), "termsActivity" to state.termsActivity,
            ),
        ),
        "vehicles" to emptyList<Any>(),
    ) }

    private fun vehiclePayload(vehicle: Vehicle) = mapOf(
        "vin" to vehicle.vin, "nickName" to vehicle.nickName, "brand" to "S", "modelName" to vehicle.modelName,
        "carlineName" to vehicle.modelName, "modelYear" to vehicle.modelYear, "modelDescription" to vehicle.modelName, "fuelType" to vehicle.fuelType,
        "generation" to vehicle.generation, "region" to "EU", "preferred" to if (vehicle.preferred) 1 else 0,
        "primarySubscriber" to true, "remoteUser" to false, "status" to "ACTIVE",
        // Remote display: activated (7), or authorisation required (1) while the car awaits its activation code
        "remoteDisplay" to if (vehicle.vin in state.remoteActivationCodes) 1 else 7,
        "remoteSubscriptionExists" to false,
        "remoteSubscriptionStatus" to if (vehicle.vin in state.remoteActivationCodes) "AUTH_REQUIRED" else "INACTIVE", "subscriptionStatus" to "INACTIVE",
        "subscriptions" to state.subscriptions[vehicle.vin].orEmpty().map { (code, status) ->
            val trial = trials.firstOrNull { it.first == code }
            subscription(vehicle.vin, code, trial?.second ?: "Standard services", if (trial != null) "TRIAL" else "PAID", status)
        },
        "externalSubscriptions" to emptyList<Any>(),
        "capabilities" to listOf(mapOf("name" to "RemoteCapable", "value" to true, "display" to true,
            "translation" to mapOf("english" to "Remote services", "french" to "Services à distance"))),
        // The car's connected-services page (the maker's site)
        "ctsLinks" to mapOf("name" to "Connected services", "link" to "https://www.example.com/connected-services/${vehicle.vin}"),
        // The car's multimedia head unit, which takes destinations sent to the car
        "headUnit" to mapOf("huDescription" to "Multimedia ${vehicle.headUnit.drop(1)}", "mobilePlatformCode" to vehicle.headUnit, "multimediaType" to vehicle.headUnit),
        // Nested maps, as VehiclePayloadResponse reads them ({"features": {"features": {...}}}).
        // The features gate the app's feature flags per vehicle (trips by pulse type, find my car, warning lights, ...);
        // a car with a traction battery has the hybrid's and the charging ones.
        "features" to mapOf(
            "features" to mapOf(
                "vehicleStatus" to true, "telemetry" to true, "lastParked" to true, "vehicleDiagnostic" to true,
                "myDestination" to true, "privacy" to true, "connectedInsurance" to true, "remoteService" to true,
                "serviceHistory" to true, "dealerAppointment" to true, "maintenanceTimeline" to true,
                "enhancedSecuritySystem" to true, "howToVideos" to true, "vehicleSpecifications" to true, "connectedSupport" to true,
            ) + (if (vehicle.batteryLevel != null) {
                mapOf("hybridPulse" to true, "weHybrid" to true, "evChargeStation" to true, "homeCharge" to true)
            } else {
                // The car without a traction battery has the map's hydrogen station finder
                mapOf("drivePulse" to true, "h2fuelStation" to true)
            }) + evFeatures(vehicle) +
                // Digital key: the account's first car takes a phone as its key
                (if (vehicle.vin == "JTESTVIN000000001") mapOf("evreZa" to true) else emptyMap())
        ),
        "remoteServiceCapabilities" to mapOf(
            "capabilities" to mapOf("dlockUnlockCapable" to true, "estartStopCapable" to true, "hazardCapable" to true)
        ),
        "extendedCapabilities" to mapOf(
            "capabilities" to mapOf(
                "doorLockUnlockCapable" to true, "trunkLockUnlockCapable" to true, "remoteEngineStartStop" to true,
                "hazardCapable" to true, "hornCapable" to true, "lightsCapable" to true, "buzzerCapable" to true,
                "powerWindowsCapable" to true, "climateCapable" to true, "acScheduling" to true,
            ) + evCapabilities(vehicle)
        ),
    )

    /** A plug-in vehicle's EV features and charging capabilities (the others have none). */
    private fun evFeatures(vehicle: Vehicle) = if (vehicle.vin in state.ev)
        mapOf("evBattery" to true, "evChargeStation" to true, "evRemoteServices" to true, "evVehicleStatus" to true, "homeCharge" to true)
    else emptyMap()

    private fun evCapabilities(vehicle: Vehicle) = if (vehicle.vin in state.ev)
        mapOf("evChargeStationsCapable" to true, "chargeManagement" to true, "nextCharge" to true, "weeklyCharge" to true, "dailyCharge" to true)
    else emptyMap()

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

    private fun cyvilix() = mapOf(
        "state" to if (state.cyvilixDisarmedUntil != null) "DISARMED" else "ARMED", "disarmedUntil" to state.cyvilixDisarmedUntil,
    )

    /** A car as the VIN search and the vehicle details read it (VehicleDetail, SearchVehiclePayloadResponse.Vehicle). */
    private fun vehicleDetail(vehicle: Vehicle) = mapOf(
        "vin" to vehicle.vin, "generation" to vehicle.generation, "region" to "EU", "brandCode" to "S", "regionCode" to "EU",
        "model" to mapOf(
            "modelYear" to vehicle.modelYear, "displayName" to vehicle.modelName, "modelCode" to vehicle.modelName.uppercase(),
            "carlineName" to vehicle.modelName, "modelDescription" to mapOf("english" to vehicle.modelName),
        ),
        "capabilities" to listOf(mapOf("name" to "RemoteCapable", "value" to true, "display" to true)),
    )

    private fun specs(vehicle: Vehicle) = mapOf(
        "vehicleSpecifications" to mapOf(
            "headerName" to "Specifications",
            "dataItems" to listOf(
                mapOf("dataName" to "Model", "dataValue" to vehicle.modelName),
                mapOf("dataName" to "Model year", "dataValue" to vehicle.modelYear),
                mapOf("dataName" to "Fuel", "dataValue" to vehicle.fuelType),
            ),
        ),
        "additionalDetails" to mapOf("headerName" to "Details", "dataItems" to listOf(mapOf("dataName" to "VIN", "dataValue" to vehicle.vin))),
        // The equipment sections, for a car that lists its equipment
        "factoryInstalledEquipment" to equipment("Factory-installed equipment", vehicle.factoryEquipment),
        "standardInstalledEquipment" to equipment("Standard equipment", vehicle.standardEquipment),
    )

    private fun equipment(header: String, items: List<Pair<String, String>>) = if (items.isEmpty()) null
        else mapOf("headerName" to header, "dataItems" to items.map { (name, value) -> mapOf("dataName" to name, "dataValue" to value) })

    private fun video(id: String, title: String, type: String) = mapOf(
        "videoId" to id, "title" to title, "description" to "$title, step by step", "brand" to "S", "type" to type,
        "tags" to listOf(type), "createdDate" to now(), "modifiedDate" to now(), "modelYear" to listOf("2021", "2023"),
    )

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

    /** The vehicle's climate settings: 21 °C, with front defogger and driver's seat heater (off until switched). */
    private fun climateSettings(vehicle: Vehicle): JsonObject = state.climateSettings.getOrPut(vehicle.vin) {
        gson.toJsonTree(
            mapOf(
                "temperature" to 21, "temperatureUnit" to "C", "minTemp" to 16, "maxTemp" to 28, "tempInterval" to 1,
                "settingsOn" to true,
                "acOperations" to listOf(
                    mapOf(
                        "categoryName" to "defrost", "categoryDisplayName" to "Defrost", "available" to true,
                        "acParameters" to listOf(mapOf("name" to "frontDefrost", "displayName" to "Front", "available" to true, "enabled" to false)),
                    ),
                    mapOf(
                        "categoryName" to "seatHeat", "categoryDisplayName" to "Seat heating", "available" to true,
                        "acParameters" to listOf(mapOf("name" to "frontDriver", "displayName" to "Driver", "available" to true, "enabled" to false)),
                    ),
                ),
            )
        ).asJsonObject
    }

    /** A one-time climate schedule whose minute (date and time in UTC, as the app sends them) has passed. */
    private fun startsInThePast(reservation: JsonObject?): Boolean {
        if (reservation?.get("reservationType")?.asString != "ONE_TIME") return false
        val date = reservation.get("date")?.asString ?: return false
        val time = reservation.get("time")?.asString ?: return false
        val start = java.time.LocalDateTime.parse("$date $time", java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm"))
        return start.toInstant(java.time.ZoneOffset.UTC).isBefore(Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES))
    }

    /** The vehicle's climate schedules: weekday mornings at 07:00 (on) and weekends at 09:30 (off). */
    private fun acReservations(vehicle: Vehicle): MutableList<JsonObject> = state.acReservations.getOrPut(vehicle.vin) {
        listOf(
            Triple(1, "07:00", listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")),
            Triple(2, "09:30", listOf("SATURDAY", "SUNDAY")),
        ).map { (number, time, days) ->
            gson.toJsonTree(
                mapOf(
                    "reservationNo" to number, "reservationType" to "REPETITION", "time" to time, "days" to days,
                    "activeStatus" to if (number == 1) "active" else "inactive", "status" to "success",
                    "temperature" to 21.0, "temperatureUnit" to "c", "engineStartTime" to 20,
                )
            ).asJsonObject
        }.toMutableList()
    }

    private fun remoteCommand(vehicle: Vehicle, code: String?): Any {
        val effect = commandEffects[code] ?: return failure(400, "ONE-RC-400", "Unknown remote command: $code")
        effect(vehicle)
        // The car carries out every command it takes; the backend tells the app by push, first in progress, then completed
        listOf("in_progress", "completed").forEach { push("category" to "RemoteCommand", "remoteCommandType" to code!!, "vin" to vehicle.vin, "status" to it) }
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
            "locationAcquisitionDatetime" to now(), "occurrenceDate" to vehicle.statusReportedAt.toString(),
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

    /**
     * The account's two trips (a short and a longer one, with their route and a harsh braking and acceleration), both
     * today, of [category] and within the days [from] to [to] if given.
     */
    private fun trips(category: Int? = null, from: LocalDate? = null, to: LocalDate? = null): Any {
        val today = LocalDate.now()
        val summary = mapOf("length" to 23400.0, "duration" to 1980.0, "durationIdle" to 120.0, "averageSpeed" to 42.5, "maxSpeed" to 98.0)
        val trip = { id: String, start: String, end: String, km: Double, score: Int ->
            mapOf(
                "id" to id, "category" to state.tripCategories[id],
                "summary" to mapOf(
                    "startTs" to start, "endTs" to end, "length" to km * 1000, "duration" to km * 85, "averageSpeed" to 42.5,
                    "startLat" to 52.5200, "startLon" to 13.4050, "endLat" to 52.5310, "endLon" to 13.3840,
                ),
                "scores" to mapOf("global" to score, "braking" to score - 6, "acceleration" to score + 3),
                "route" to listOf(52.5200 to 13.4050, 52.5255 to 13.3950, 52.5310 to 13.3840).map { (lat, lon) -> mapOf("lat" to lat, "lon" to lon) },
                "behaviours" to listOf(
                    mapOf("type" to "B", "good" to false, "lat" to 52.5230, "lon" to 13.4000, "ts" to start),
                    mapOf("type" to "A", "good" to true, "lat" to 52.5280, "lon" to 13.3900, "ts" to end),
                ),
            )
        }
        val day = listOf(
            trip("TRIP-0001", "${today}T08:05:00Z", "${today}T08:21:30Z", 11.7, 82),
            trip("TRIP-0002", "${today}T17:40:00Z", "${today}T18:02:30Z", 18.4, 74),
        )
        val trips = day.filter { category == null || it["category"] == category }.filter { today >= (from ?: today) && today <= (to ?: today) }
        // The day's scores: its trips' average
        val scores = listOf("global", "braking", "acceleration").associateWith { key -> day.map { (it["scores"] as Map<*, *>)[key] as Int }.average() }
        return mapOf(
            "from" to (from ?: today.minusDays(7)).toString(), "to" to (to ?: today).toString(),
            "_metadata" to mapOf("pagination" to mapOf("limit" to 5, "offset" to 0, "totalCount" to trips.size)),
            "summary" to listOf(mapOf("year" to today.year, "month" to today.monthValue, "day" to today.dayOfMonth, "summary" to summary, "scores" to scores)).filter { today >= (from ?: today) && today <= (to ?: today) },
            "trips" to trips,
        )
    }

    private val dealers = listOf(
        mapOf(
            "dealerCode" to "D0001", "dealerName" to "Central Motors", "address" to "Hauptstrasse 1", "city" to "Berlin", "state" to "Berlin",
            "zip" to "10115", "country" to "DE", "phone" to "+49301234567", "latitude" to 52.5310, "longitude" to 13.3840,
            "distance" to 1.4, "distanceUnit" to "km", "dealerType" to "SALES_SERVICE", "webUrls" to emptyList<String>(), "status" to "Open",
        ),
        mapOf(
            "dealerCode" to "D0002", "dealerName" to "South Service Centre", "address" to "Leopoldstrasse 20", "city" to "Munich", "state" to "Bavaria",
            "zip" to "80802", "country" to "DE", "phone" to "+49891234567", "latitude" to 48.1600, "longitude" to 11.5860,
            "distance" to 504.0, "distanceUnit" to "km", "dealerType" to "SERVICE", "webUrls" to emptyList<String>(), "status" to "Open",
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
                // The route, as GeoJSON (the app draws it on the trip's map)
                "visualisations" to mapOf("type" to "FeatureCollection", "features" to listOf(mapOf(
                    "type" to "Feature", "properties" to emptyMap<String, Any>(),
                    "geometry" to mapOf("type" to "LineString", "coordinates" to listOf(listOf(13.4050, 52.5200), listOf(13.3950, 52.5255), listOf(13.3840, 52.5310))),
                ))),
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
            "severity" to accident.severity, "impactDirection" to accident.impactDirection,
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

    /** The next three services after the mileage the app reported, every 15,000 (km or miles) or 12 months; the first is the current one. */
    private fun maintenanceSchedule(vehicle: Vehicle, unit: String): Any {
        val mileage = state.reportedMileage[vehicle.vin] ?: vehicle.odometerKm
        val interval = 15000
        val details = (1..3).map { step ->
            val at = (mileage / interval + step) * interval
            mapOf(
                "interval" to if (step == 1) "CURRENT" else "UPCOMING", "intervalMileage" to at.toString(), "mileageUnit" to unit,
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
        mapOf("id" to destination.id, "guid" to state.guid, "timestamp" to destination.sentAt, "location" to destination.location)

    private fun place(name: String, type: Int, lat: Double, lon: Double, address: String): Map<String, Any?> = mapOf(
        "name" to name, "locationType" to type, "location" to mapOf("latitude" to lat, "longitude" to lon),
        "routing" to mapOf("latitude" to lat, "longitude" to lon), "formattedAddress" to address, "source" to "mapbox_maps",
        "externalIds" to emptyMap<String, String>(),
    )

    private fun evStatus(vehicle: Vehicle): Any {
        val ev = state.ev[vehicle.vin] ?: return failure(400, "ONE-EV-400", "Not a plug-in vehicle")
        return command(
            mapOf(
                "fuelLevel" to vehicle.fuelLevel, "batteryLevel" to ev.batteryLevel,
                "chargingStatus" to ev.chargingStatus, "remainingChargeTime" to if (ev.chargingStatus == "charging") (100 - ev.batteryLevel) * 3 else 0,
                "evRange" to mapOf("value" to ev.batteryLevel * 0.6, "unit" to "km"), "fuelRange" to mapOf("value" to 480, "unit" to "km"),
                "canSetNextChargingEvent" to (ev.nextChargingEvent == null), "nextChargingEvent" to ev.nextChargingEvent,
                "chargingSchedules" to ev.schedules, "chargingTime" to ev.chargingTime,
            )
        )
    }

    /** The EV commands the app sends (ChargingCommand names) and what each changes. */
    private fun evCommand(vehicle: Vehicle, body: JsonObject?): Any {
        val ev = state.ev[vehicle.vin] ?: return failure(400, "ONE-EV-400", "Not a plug-in vehicle")
        when (body?.get("command")?.asString) {
            "CHARGE_NOW" -> if (ev.chargingStatus == "plugged") {
                ev.chargingStatus = "charging".also { push("category" to "ChargeNow", "vin" to vehicle.vin) }
                // The wall-box the car is plugged in at starts its session and tells so
                state.wallBoxes.firstOrNull { it.car == vehicle.vin }?.let { box ->
                    box.connectorStatus = "CHARGING"
                    push("category" to "ChargeNow", "chargeBoxId" to box.serial)
                }
            } else return failure(400, "ONE-EV-400", "The vehicle is not plugged in")
            "RESERVE_CHARGE" -> {
                val reservation = body.getAsJsonObject("reservationCharge")
                ev.nextChargingEvent = mapOf(
                    "type" to if (reservation?.get("chargeType")?.asString == "SET_CHARGING_END_TIME") "endOnly" else "startOnly",
                    "weekDay" to reservation?.get("day")?.asString?.let { runCatching { java.time.DayOfWeek.valueOf(it).value }.getOrNull() },
                    "startTime" to reservation?.get("startTime")?.let { gson.fromJson(it, Map::class.java) },
                    "endTime" to reservation?.get("endTime")?.let { gson.fromJson(it, Map::class.java) },
                )
                push("category" to "ReserveCharge", "vin" to vehicle.vin)
            }
            "SET_CHARGING_TIME" -> ev.chargingTime = body.get("chargingTime")?.let { gson.fromJson(it, Map::class.java) }
                .also { push("category" to "SetChargeTime", "vin" to vehicle.vin) }
            else -> return failure(400, "ONE-EV-400", "Unknown EV command")
        }
        return command(mapOf("appRequestNo" to UUID.randomUUID().toString(), "returnCode" to "000000"))
    }

    private fun wallBoxCall(call: Call, answer: (WallBox) -> Any?): Any? =
        state.wallBoxes.firstOrNull { it.serial == call.params["serialNumber"] }?.let(answer)
            ?: failure(404, "ONE-WB-404", "No such wall-box")

    /** Smart charging saved on [box] (the only one it runs on) with the request's departure time and target charge. */
    private fun saveSmartCharging(call: Call, box: WallBox, category: String): Any? {
        val departure = call.body?.getAsJsonObject("departureDateTime") ?: return failure(400, "ONE-WB-400", "No departure time")
        state.wallBoxes.forEach { it.tormeVik = it === box }
        state.smartChargingDeparture = mapOf("hour" to departure["hour"].asInt, "minute" to departure["minute"].asInt)
        state.smartChargingSoc = call.body["targetSOC"]?.takeIf { it.isJsonPrimitive }?.asInt
        push("oneapp_category" to category, "chargeBoxId" to box.serial)
        return command(null)
    }

    private fun wallBoxUser(box: WallBox) =
        mapOf("userId" to state.guid, "email" to state.email, "role" to "OWNER", "chargeBoxNickname" to box.nickname, "isDefault" to box.isDefault)

    private fun wallBox(box: WallBox) = mapOf(
        "serialNumber" to box.serial, "open" to box.open, "rfidsCount" to box.rfids.size, "usersCount" to 1 + box.users.size,
        "countryId" to box.country, "user" to wallBoxUser(box),
        "connectors" to listOf(mapOf("id" to 1, "status" to box.connectorStatus)), "peaks" to box.peaks,
        "isOffPeakEnabled" to false, "hasPendingFirmwareUpdate" to !box.firmwareRequested, "hasEnergyContract" to (box.energyContract != null),
        "tormeVik" to mapOf("isTormeVikEnabled" to box.tormeVik), "isStopChargingEnabled" to true,
    )

    private fun wallBoxDetails(box: WallBox) = mapOf(
        "serialNumber" to box.serial, "user" to wallBoxUser(box), "open" to box.open,
        "rfidsCount" to box.rfids.size, "rfids" to box.rfids, "usersCount" to 1 + box.users.size,
        "additionalUsers" to box.users, "invitedUsers" to box.invited,
        "connectors" to listOf(mapOf("id" to 1, "status" to box.connectorStatus)), "connectionType" to "WIFI",
        "chargingPower" to box.chargingPower, "minChargingPower" to 1.4f, "maxChargingPower" to 22.0f, "countryId" to box.country,
        "energyContract" to box.energyContract, "tormeVik" to mapOf("isTormeVikEnabled" to box.tormeVik),
        "firmwareDetails" to mapOf(
            "installedVersion" to "1.4.2", "isFirmwareUpdateRequested" to box.firmwareRequested,
            "upcomingFirmware" to mapOf("versionNumber" to "1.5.0", "campaignId" to "FW-2026-1", "uri" to "fw/1.5.0"),
        ),
        "canAddRFID" to true,
    )

    /** The sessions of the month asked (this month when none), with their totals. */
    private fun sessionsHistory(box: WallBox, query: String?): Any {
        val month = query?.split('&')?.firstOrNull { it.startsWith("month=") }?.substringAfter('=')?.toIntOrNull()
        val sessions = box.sessions.filter { month == null || Instant.parse(it["startTime"] as String).atZone(java.time.ZoneOffset.UTC).monthValue == month }
        val minutes = sessions.sumOf { java.time.Duration.between(Instant.parse(it["startTime"] as String), Instant.parse(it["stopTime"] as String)).toMinutes() }
        return mapOf(
            "totalDuration" to mapOf("hour" to minutes / 60, "minute" to minutes % 60),
            "totalConsumption" to sessions.sumOf { it["consumption"] as Double },
            "metadata" to mapOf("pagination" to mapOf("currentPage" to 0, "pageCount" to 1, "totalCount" to sessions.size)),
            "data" to sessions,
        )
    }

    private fun stationCall(call: Call, answer: (Station) -> Any?): Any? =
        state.stations.firstOrNull { it.id == call.params["id"] }?.let(answer) ?: failure(404, "ONE-POI-404", "No such station")

    private fun stationDetails(station: Station): Any {
        val ratings = station.ratings + listOfNotNull(station.userRating)
        val fee = { price: Double, unit: String -> mapOf("price" to price, "stepSize" to 1, "stepUnit" to unit) }
        return mapOf(
            "id" to station.id, "lat" to station.lat, "lon" to station.lon, "name" to station.name, "host" to "OneCharge",
            "access" to "PUBLIC", "open24h" to true, "status" to station.status, "straightLineDistance" to 0.4, "distanceUnit" to "km",
            "location" to mapOf("city" to "Berlin", "countryCode" to "DE", "street" to "Invalidenstrasse", "houseNumber" to "10", "zipCode" to "10115", "lat" to station.lat, "lon" to station.lon),
            "contact" to mapOf("name" to "OneCharge", "phone" to "+49301112223"),
            "rating" to mapOf("averageRating" to ratings.takeIf { it.isNotEmpty() }?.average(), "numberOfRatings" to ratings.size),
            "chargingStation" to station.evseId?.let {
                mapOf(
                    "connectors" to listOf(mapOf(
                        "plugType" to station.plugType, "cables" to 1, "powerLevel" to station.power,
                        "phaseType" to if (station.power > 50) "DC" else "AC", "available" to 1, "total" to 2,
                        "authMethods" to listOf("RFID", "REMOTE"),
                    )),
                    "availableEvseIds" to listOf(it),
                )
            },
            "priceInformation" to station.evseId?.let {
                mapOf("priceList" to listOf(mapOf(
                    "powerType" to if (station.power > 50) "DC" else "AC_1_PHASE", "freeCharge" to false, "currency" to "EUR",
                    "startFees" to listOf(fee(1.0, "SESSION")), "energyBasedFees" to listOf(fee(if (station.power > 50) 0.59 else 0.45, "KWH")),
                    "timeBasedFees" to listOf(fee(0.05, "MINUTE")),
                )))
            },
            "fuelTypes" to if (station.type == "hrFuelStation") listOf("P700_SMALL") else null,
        )
    }

    private fun userRating(station: Station) = mapOf("rating" to station.userRating, "ratedAt" to station.ratedAt)

    private fun unlockBody(unlock: Unlock) =
        mapOf("id" to unlock.id, "status" to unlock.status, "requestDetails" to mapOf("chargingStationId" to unlock.evseId))

    private fun schedule(id: Int, enabled: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, vararg days: String) =
        mapOf(
            "id" to id, "enabled" to enabled, "type" to "startEnd",
            "startTime" to mapOf("hour" to startHour, "minute" to startMinute), "endTime" to mapOf("hour" to endHour, "minute" to endMinute),
            "days" to listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun").associateWith { if (it in days) 1 else 0 },
        )

    /** A finished wall-box session that began at [start]. */
    private fun session(mode: String, kWh: Double, start: Instant) = mapOf(
        "mode" to mode, "consumption" to kWh, "startTime" to start.toString(),
        "stopTime" to start.plusSeconds((kWh / 11.0 * 3600).toLong()).toString(), "description" to "$mode charging",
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

    /** Calls the app makes before sign-in, or to the sign-in server, which need no access token. */
    private val openPaths = listOf(
        "/v1/mobile-utilites/", "/api/or/content/", "/translations/", "/search/geocode/", "/directions/", "/optimizely/", "/oneapp/",
        "/json/", "/oauth2/", "/openidm/", "/datafiles/", "/payment-form/",
        // The key service knows the phone by its enrolled key, not by the app's access token.
        "/vzp/",
        // The charger vendor's cloud checks its own tokens.
        "/evci/",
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
    private fun jwt(vararg claims: Pair<String, Any?>): String {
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
            // The account's mobile number, verified (as its profile says)
            "phone_number" to account.phone?.let { "+${it.first}${it.second}" }, "phone_number_verified" to true,
        ).also { state.idTokens += it }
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
                // The subscription service takes the fresh token the app sends as att-token (it refreshes the session for
                // it, so the bearer token of the same call may be the one just replaced).
                val token = exchange.requestHeaders.getFirst("att-token")?.takeIf { it in state.accessTokens } ?: bearer(exchange)
                val result = if (path != "/" && openPaths.none { path.startsWith(it) } && token !in state.accessTokens) {
                    failure(401, "ONE-401", "No valid access token")
                } else {
                    route.answer(Call(exchange, route.names.zip(match.groupValues.drop(1)).toMap(), body, text))
                }
                result as? Reply ?: Reply(200, result)
            }
        } ?: failure(404, "ONE-404", "$method $path is not served by the stand-in")
        // A 204 (no content) has no body.
        val page = reply.body as? Page
        val bytes = if (reply.code == 204) ByteArray(0) else page?.html?.toByteArray() ?: gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (page != null) "text/html" else "application/json")
        exchange.sendResponseHeaders(reply.code, if (reply.code == 204) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
