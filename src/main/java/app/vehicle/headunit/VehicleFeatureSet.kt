/*
 * Holds a vehicle's feature flags as nullable integers and turns them into a list of
 * VehicleFeatures.Feature values. asVehicleFeaturesList walks every enum constant and keeps those
 * that isFeatureEnabled accepts. isFeatureEnabled maps each constant to one flag and compares it
 * with 1. A null flag, 0, 2 or any other value leaves that feature out. The when is an exhaustive
 * expression with no else, so adding a constant to Feature stops this compiling until a branch is
 * added.
 */
package app.vehicle.headunit

import oneapp.domain.dto.vehicle.VehicleFeatures

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
interface VehicleFeatureSet {
    /**
     * Every flag is an Int? stored as received. Because only the value 1 means on, null has the
     * same effect as 0 or any other number.
     */
    val serviceHistory: Int?
    val addServiceRecord: Int?
    val shopGenuineParts: Int?
    val dealerAppointment: Int?
    val roadsideAssistance: Int?
    val vehicleDiagnostic: Int?
    val driverScore: Int?
    val telemetry: Int?
    val recentTrip: Int?
    val remoteService: Int?
    val howToVideos: Int?
    val vehicleStatus: Int?
    val lastParked: Int?
    val dashboardLights: Int?
    val ssaDownload: Int?
    val paidProduct: Int?
    val vehicleSpecifications: Int?
    val evBattery: Int?
    val evChargeStation: Int?
    val evRemoteServices: Int?
    val evVehicleStatus: Int?
    val maintenanceTimeline: Int?
    val connectedSupport: Int?
    val flexRental: Int?
    val v1g: Int?
    val achPayment: Int?
    val ecoHistory: Int?
    val ecoRanking: Int?
    val masterConsentEditable: Int?
    val driverCompanion: Int?
    val personalizedSettings: Int?
    val myDestination: Int?
    val vaSetting: Int?
    val evreZa: Int?
    val hybridPulse: Int?
    val electricPulse: Int?
    val drivePulse: Int?
    val hydrogenPulse: Int?
    val h2FuelStation: Int?
    val enhancedSecuritySystem: Int?
    val connectedInsurance: Int?
    val climateStartEngine: Int?
    val privacy: Int?
    val homeCharge: Int?
    val weHybrid: Int?

    fun asVehicleFeaturesList(): List<VehicleFeatures.Feature>  {
        // values() returns the constants in declaration order, so the result keeps that order,
        // never holds a constant twice, and is empty when no flag equals 1. Example: with
        // serviceHistory = 1, telemetry = 0 and every other flag null, the list is just
        // [SERVICE_HISTORY].
        return VehicleFeatures.Feature.values().filter {
            isFeatureEnabled(it)
        }
    }

    /**
     * Answers for one feature by reading the single flag its branch names. The result depends only
     * on that flag, never on any other.
     */
    fun isFeatureEnabled(feature: VehicleFeatures.Feature): Boolean {
        // A feature counts as enabled only when its flag is exactly 1.
        val expectedActivationFlag = 1
        // Used as an expression, so the compiler demands a branch for every constant. Comparing an
        // Int? with an Int checks the values and gives false for null instead of throwing.
        return when(feature) {
            // INSURANCE reads connectedInsurance, the same flag that CONNECTED_INSURANCE reads
            // further down, so the two features are always both present or both absent.
            VehicleFeatures.Feature.INSURANCE                        -> connectedInsurance == expectedActivationFlag
            VehicleFeatures.Feature.SERVICE_HISTORY                  -> serviceHistory == expectedActivationFlag
            VehicleFeatures.Feature.ADD_SERVICE_RECORD               -> addServiceRecord == expectedActivationFlag
            VehicleFeatures.Feature.SHOP_GENUINE_PARTS               -> shopGenuineParts == expectedActivationFlag
            VehicleFeatures.Feature.DEALER_APPOINTMENT               -> dealerAppointment == expectedActivationFlag
            VehicleFeatures.Feature.ROADSIDE_ASSISTANCE              -> roadsideAssistance == expectedActivationFlag
            VehicleFeatures.Feature.VEHICLE_DIAGNOSTIC               -> vehicleDiagnostic == expectedActivationFlag
            VehicleFeatures.Feature.DRIVER_SCORE                     -> driverScore == expectedActivationFlag
            VehicleFeatures.Feature.TELEMETRY                        -> telemetry == expectedActivationFlag
            VehicleFeatures.Feature.RECENT_TRIP                      -> recentTrip == expectedActivationFlag
            VehicleFeatures.Feature.REMOTE_SERVICE                   -> remoteService == expectedActivationFlag
            VehicleFeatures.Feature.HOW_TO_VIDEOS                    -> howToVideos == expectedActivationFlag
            VehicleFeatures.Feature.VEHICLE_STATUS                   -> vehicleStatus == expectedActivationFlag
            VehicleFeatures.Feature.LAST_PARKED                      -> lastParked == expectedActivationFlag
            VehicleFeatures.Feature.DASHBOARD_LIGHTS                 -> dashboardLights == expectedActivationFlag
            VehicleFeatures.Feature.SSA_DOWNLOAD                     -> ssaDownload == expectedActivationFlag
            VehicleFeatures.Feature.PAID_PRODUCT                     -> paidProduct == expectedActivationFlag
            VehicleFeatures.Feature.VEHICLE_SPECIFICATIONS           -> vehicleSpecifications == expectedActivationFlag
            VehicleFeatures.Feature.EV_BATTERY                       -> evBattery == expectedActivationFlag
            VehicleFeatures.Feature.EV_CHARGE_STATION                -> evChargeStation == expectedActivationFlag
            VehicleFeatures.Feature.EV_REMOTE_SERVICES               -> evRemoteServices == expectedActivationFlag
            VehicleFeatures.Feature.EV_VEHICLE_STATUS                -> evVehicleStatus == expectedActivationFlag
            VehicleFeatures.Feature.MAINTENANCE_TIMELINE             -> maintenanceTimeline == expectedActivationFlag
            VehicleFeatures.Feature.CONNECTED_SUPPORT                -> connectedSupport == expectedActivationFlag
            VehicleFeatures.Feature.FLEX_RENTAL                      -> flexRental == expectedActivationFlag
            VehicleFeatures.Feature.V1G                              -> v1g == expectedActivationFlag
            VehicleFeatures.Feature.ACH_PAYMENT                      -> achPayment == expectedActivationFlag
            VehicleFeatures.Feature.ECO_HISTORY                      -> ecoHistory == expectedActivationFlag
            VehicleFeatures.Feature.ECO_RANKING                      -> ecoRanking == expectedActivationFlag
            VehicleFeatures.Feature.MASTER_CONSENT_EDITABLE          -> masterConsentEditable == expectedActivationFlag
            VehicleFeatures.Feature.DRIVER_COMPANION                 -> driverCompanion == expectedActivationFlag
            VehicleFeatures.Feature.PERSONALIZED_SETTINGS            -> personalizedSettings == expectedActivationFlag
            VehicleFeatures.Feature.MY_DESTINATION                   -> myDestination == expectedActivationFlag
            VehicleFeatures.Feature.VA_SETTING                       -> vaSetting == expectedActivationFlag
            // The constant and the property it reads do not share a name. If either one is
            // renamed, this pairing has to be kept by hand.
            VehicleFeatures.Feature.RALTATO                      -> evreZa == expectedActivationFlag
            VehicleFeatures.Feature.HYBRID_PULSE                     -> hybridPulse == expectedActivationFlag
            VehicleFeatures.Feature.ELECTRIC_PULSE                   -> electricPulse == expectedActivationFlag
            VehicleFeatures.Feature.DRIVE_PULSE                      -> drivePulse == expectedActivationFlag
            VehicleFeatures.Feature.HYDROGEN_PULSE                   -> hydrogenPulse == expectedActivationFlag
            VehicleFeatures.Feature.HYDROGEN_FUEL_STATION            -> h2FuelStation == expectedActivationFlag
            VehicleFeatures.Feature.ENHANCED_SECURITY_SYSTEM         -> enhancedSecuritySystem == expectedActivationFlag
            // This is the second reader of connectedInsurance after INSURANCE, so a value of 1
            // puts both constants into asVehicleFeaturesList.
            VehicleFeatures.Feature.CONNECTED_INSURANCE              -> connectedInsurance == expectedActivationFlag
            VehicleFeatures.Feature.CLIMATE_START_ENGINE             -> climateStartEngine == expectedActivationFlag
            VehicleFeatures.Feature.PRIVACY                          -> privacy == expectedActivationFlag
            VehicleFeatures.Feature.HOME_CHARGE                      -> homeCharge == expectedActivationFlag
            // A new feature needs both a property above and a branch here. Without the branch the
            // build fails, and without the property there is nothing to compare.
            VehicleFeatures.Feature.WE_HYBRID                        -> weHybrid == expectedActivationFlag
        }
    }
}
