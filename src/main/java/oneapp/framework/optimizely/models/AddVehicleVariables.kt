package oneapp.framework.optimizely.models

/**
 * Each key is kept verbatim, mixed case included; some keys differ from their constant names.
 */
enum class AddVehicleVariables(val key: String) {
    ADD_VEHICLE_ALLOW("add_vehicle_allow"),
    ADD_VEHICLE_REG_PLATE("add_vehicle_reg_plate"),
    ADD_VEHICLE_MANUAL_VIN("add_vehicle_manual_input"),
    ADD_VEHICLE_WAVE2_SCREEN("add_vehicle_wave2_screen"),
    ADD_VEHICLE_TASC600("add_vehicle_tas600"),

    //Key for Addin Vehicle 21 MM
    ADD_VEHICLE_21MM("add_vehicle_21MM"),

    //Key for Addin Vehicle 24 MM
    ADD_VEHICLE_24MM("add_vehicle_24MM")
}
