/*
 * Names each climate target, from front and rear defrost through the seat and vent positions to
 * the steering wheel, with the string the backend expects for it.
 */
package oneapp.domain.dto.remoteclimate

enum class ClimateParameter(val backendValue: String) {
    FRONT_DEFROST("frontDefrost"),
    REAR_DEFROST("rearDefrost"),
    FRONT_DRIVER("frontDriver"),
    FRONT_PASSENGER("frontPassenger"),
    REAR_DRIVER("rearDriver"),
    REAR_PASSENGER("rearPassenger"),
    VENT_FRONT_DRIVER("ventFrontDriver"),
    VENT_FRONT_PASSENGER("ventFrontPassenger"),
    VENT_REAR_DRIVER("ventRearDriver"),
    VENT_REAR_PASSENGER("ventRearPassenger"),
    STEERING_WHEEL("steeringWheel")
}
