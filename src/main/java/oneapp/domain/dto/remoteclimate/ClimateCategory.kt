/*
 * Maps each remote climate category to the string the backend uses for it.
 */
package oneapp.domain.dto.remoteclimate

enum class ClimateCategory(val backendValue: String) {
    CATEGORY_VENTILATION("seatVent"),
    CATEGORY_DEFROST("defrost"),
    CATEGORY_SEAT_HEATING("seatHeat"),
    CATEGORY_STEERING_HEATING("steeringHeaterCat")
}
