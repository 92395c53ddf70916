/*
 * Holds a vehicle's feature and capability data and turns raw backend flag maps into typed lists.
 * Each of the three key enums, Feature, RemoteServiceCapability and ExtendedCapability, pairs its
 * constants with a backend key string. Each offers the same two lookups: fromBackendKey finds one
 * constant for one key, and fromEnabledMap keeps the true entries of a map and resolves their keys
 * through fromBackendKey. The outer class holds one list of each of these types plus a list of
 * Capability entries. The enums share no state, and each lookup reads only its own entries.
 */
package oneapp.domain.dto.vehicle

import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Features and capabilities reported for a vehicle.
 *
 * @param capabilities: List of VehicleFeatures.Capability items
 * @param features: List of VehicleFeatures.Feature items
 */
data class VehicleFeatures(
    val capabilities: List<Capability>,
    val features: List<Feature>,
    val remoteServiceCapabilities: List<RemoteServiceCapability>,
    val extendedCapabilities: List<ExtendedCapability>
) {
    /**
     * One named capability with a required name and Boolean value; description, translation and
     * display are nullable, so callers must handle null for each.
     */
    data class Capability(
        val name: String,
        val description: String?,
        val translation: CapabilityTranslation?,
        val value: Boolean,
        val display: Boolean?
    ) {
        /**
         * Holds one constant whose string sits in value. Unlike the backend-key enums below, it
         * has no lookup helper.
         */
        enum class Capable(val value: String) {
            REMOTE("RemoteCapable")
        }
    }

    /**
     * Both texts are nullable on their own, so either language may be missing while the other is
     * present.
     */
    data class CapabilityTranslation(
        val eng: String?,
        val fr: String?
    )

    /**
     * Constant names and backend keys do not always match in spelling, so lookups must go through
     * backendKey rather than name or valueOf. For example, HYDROGEN_FUEL_STATION uses
     * "h2fuelStation".
     */
    enum class Feature(val backendKey: String) {
        ACH_PAYMENT("achPayment"),
        ADD_SERVICE_RECORD("addServiceRecord"),
        CONNECTED_INSURANCE("connectedInsurance"),
        CONNECTED_SUPPORT("connectedSupport"),
        DASHBOARD_LIGHTS("dashboardLights"),
        DEALER_APPOINTMENT("dealerAppointment"),
        DRIVER_COMPANION("driverCompanion"),
        DRIVER_SCORE("driverScore"),
        ECO_HISTORY("ecoHistory"),
        ECO_RANKING("ecoRanking"),
        EV_BATTERY("evBattery"),
        EV_CHARGE_STATION("evChargeStation"),
        EV_REMOTE_SERVICES("evRemoteServices"),
        EV_VEHICLE_STATUS("evVehicleStatus"),
        FLEX_RENTAL("flexRental"),
        HOW_TO_VIDEOS("howToVideos"),
        INSURANCE("insurance"),
        LAST_PARKED("lastParked"),
        MAINTENANCE_TIMELINE("maintenanceTimeline"),
        MASTER_CONSENT_EDITABLE("masterConsentEditable"),
        PAID_PRODUCT("paidProduct"),
        RECENT_TRIP("recentTrip"),
        REMOTE_SERVICE("remoteService"),
        ROADSIDE_ASSISTANCE("roadsideAssistance"),
        SERVICE_HISTORY("serviceHistory"),
        SHOP_GENUINE_PARTS("shopGenuineParts"),
        SSA_DOWNLOAD("ssaDownload"),
        TELEMETRY("telemetry"),
        V1G("v1g"),
        VEHICLE_DIAGNOSTIC("vehicleDiagnostic"),
        VEHICLE_SPECIFICATIONS("vehicleSpecifications"),
        VEHICLE_STATUS("vehicleStatus"),
        PERSONALIZED_SETTINGS("personalizedSettings"),
        MY_DESTINATION("myDestination"),
        VA_SETTING("vaSetting"),
        RALTATO("evreZa"),
        HYBRID_PULSE("hybridPulse"),
        ELECTRIC_PULSE("electricPulse"),
        DRIVE_PULSE("drivePulse"),
        HYDROGEN_PULSE("hydrogenPulse"),
        CLIMATE_START_ENGINE("climateStartEngine"),
        HYDROGEN_FUEL_STATION("h2fuelStation"),
        ENHANCED_SECURITY_SYSTEM("enhancedSecuritySystem"),
        PRIVACY("privacy"),
        HOME_CHARGE("homeCharge"),
        WE_HYBRID("weHybrid");

        companion object {
            /**
             * Scans entries in declaration order and returns the first whose backendKey passes
             * equalsIgnoreCase against key, or null when none does, so an unknown key gives null
             * rather than an exception.
             */
            fun fromBackendKey(key: String?) = entries.firstOrNull { it.backendKey.equalsIgnoreCase(key) }
            /**
             * Entries whose value is false are dropped, then each remaining key is resolved, and
             * keys with no matching constant are skipped. For example, {"evBattery": true,
             * "telemetry": false, "unknownKey": true} gives [EV_BATTERY]. An empty map, or one
             * with no true values, gives an empty list. Output order follows the map's iteration
             * order, not enum order.
             */
            fun fromEnabledMap(map: Map<String, Boolean>): List<Feature> {
                return map.filterValues { it }
                    .keys
                    .mapNotNull { fromBackendKey(it) }
            }
        }
    }

    /**
     * These keys differ from the ExtendedCapability keys for similar actions. For example,
     * LOCK_UNLOCK is "dlockUnlockCapable" here but "doorLockUnlockCapable" there, so a key must be
     * resolved in the enum that matches its source. Only HAZARD shares its key text,
     * "hazardCapable", with ExtendedCapability.
     */
    enum class RemoteServiceCapability(val backendKey: String) {
        GUEST_DRIVER("guestDriverCapable"),
        VEHICLE_FINDER("vehicleFinderCapable"),
        START_STOP("estartStopCapable"),
        HAZARD("hazardCapable"),
        LOCK_UNLOCK("dlockUnlockCapable");

        companion object {
            /**
             * Uses the same first-match-or-null rule as Feature, over this enum's five entries.
             */
            fun fromBackendKey(key: String?) = entries.firstOrNull {
                it.backendKey.equalsIgnoreCase(key)
            }
            /**
             * For example, {"hazardCapable": true, "vehicleFinderCapable": true,
             * "guestDriverCapable": false} gives HAZARD and VEHICLE_FINDER, in the map's iteration
             * order.
             */
            fun fromEnabledMap(map: Map<String, Boolean>): List<RemoteServiceCapability> {
                return map.filterValues { it }
                    .keys
                    .mapNotNull { fromBackendKey(it) }
            }
        }
    }

    /**
     * Some keys end in Capable, some in Status and some have no suffix, so each key must be
     * matched exactly as the backend sends it, apart from what equalsIgnoreCase tolerates.
     */
    enum class ExtendedCapability(val backendKey: String) {
        START_STOP("remoteEngineStartStop"),
        ECONNECT("remoteEConnectCapable"),
        LOCK_UNLOCK("doorLockUnlockCapable"),
        FRONT_DRIVER_DOOR_LOCK("frontDriverDoorLockStatus"),
        FRONT_PASSENGER_DOOR_LOCK("frontPassengerDoorLockStatus"),
        REAR_DRIVER_DOOR_LOCK("rearDriverDoorLockStatus"),
        FRONT_DRIVER_DOOR_OPEN("frontDriverDoorOpenStatus"),
        FRONT_PASSENGER_DOOR_OPEN("frontPassengerDoorOpenStatus"),
        REAR_DRIVER_DOOR_OPEN("rearDriverDoorOpenStatus"),
        REAR_PASSENGER_DOOR_OPEN("rearPassengerDoorOpenStatus"),
        FRONT_DRIVER_DOOR_WINDOW("frontDriverDoorWindowStatus"),
        FRONT_PASSENGER_DOOR_WINDOW("frontPassengerDoorWindowStatus"),
        REAR_DRIVER_DOOR_WINDOW("rearDriverDoorWindowStatus"),
        REAR_PASSENGER_DOOR_WINDOW("rearPassengerDoorWindowStatus"),
        REAR_HATCH_REAR_WINDOW("rearHatchRearWindow"),
        MOON_ROOF("moonroof"),
        LIGHTS("lightsCapable"),
        HORN("hornCapable"),
        TRUNK_LOCK_UNLOCK("trunkLockUnlockCapable"),
        BUZZER("buzzerCapable"),
        POWER_WINDOWS("powerWindowsCapable"),
        STELLANTIS_CLIMATE_CAPABLE("stellantisClimateCapable"),
        HAZARD("hazardCapable"),
        CLIMATE("climateCapable"),

        /**
         * The two temperature-control keys are separate constants, so a map may enable both or
         * neither. fromEnabledMap returns whatever is true without choosing between them.
         */
        CLIMATE_TEMPERATURE_CONTROL_FULL("climateTemperatureControlFull"),
        CLIMATE_TEMPERATURE_CONTROL_LIMITED("climateTemperatureControlLimited"),

        FRONT_DRIVER_SEAT_HEATER("frontDriverSeatHeater"),
        FRONT_PASSENGER_SEAT_HEATER("frontPassengerSeatHeater"),
        REAR_DRIVER_SEAT_HEATER("rearDriverSeatHeater"),
        REAR_PASSENGER_SEAT_HEATER("rearPassengerSeatHeater"),
        FRONT_DRIVER_SEAT_VENTILATION("frontDriverSeatVentilation"),
        FRONT_PASSENGER_SEAT_VENTILATION("frontPassengerSeatVentilation"),
        REAR_DRIVER_SEAT_VENTILATION("rearDriverSeatVentilation"),
        REAR_PASSENGER_SEAT_VENTILATION("rearPassengerSeatVentilation"),
        STEERING_HEATER("steeringHeater"),
        MIRROR_HEATER("mirrorHeater"),
        FRONT_DEFOGGER("frontDefogger"),

        REAR_DEFOGGER("rearDefogger"),

        /**
         * Here VEHICLE_FINDER and GUEST_DRIVER use keys without the Capable suffix, unlike the
         * RemoteServiceCapability constants of the same names. The key text differs between the
         * two enums.
         */
        VEHICLE_FINDER("vehicleFinder"),
        GUEST_DRIVER("guestDriver"),
        EV_CHARGE_STATIONS("evChargeStationsCapable"),
        FCV_STATIONS("fcvStationsCapable"),
        LAST_PARKED("lastParkedCapable"),
        AC_SCHEDULING("acScheduling"),
        CHARGE_MANAGEMENT("chargeManagement"),
        NEXT_CHARGE("nextCharge"),
        WEEKLY_CHARGE("weeklyCharge"),
        DAILY_CHARGE("dailyCharge"),
        ECONNECT_CLIMATE_CAPABLE("econnectClimateCapable");

        companion object {
            fun fromBackendKey(key: String?) = entries.firstOrNull {
                 it.backendKey.equalsIgnoreCase(key)
            }
            /**
             * Filters the same way as the other two enums. A RemoteServiceCapability key such as
             * "dlockUnlockCapable" has no entry here and is skipped, while "hazardCapable"
             * resolves in both enums.
             */
            fun fromEnabledMap(map: Map<String, Boolean>): List<ExtendedCapability> {
                return map.filterValues { it }
                    .keys
                    .mapNotNull { fromBackendKey(it) }
            }
        }
    }
}
