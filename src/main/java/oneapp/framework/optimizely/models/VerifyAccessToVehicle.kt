/*
 * Maps three constants to snake_case keys; only the first key follows its constant name.
 */
package oneapp.framework.optimizely.models

enum class VerifyAccessToVehicle(val key: String) {
    BlacklistedUserVin("blacklisted_user_vin"),
    CarMileageCountDown("waiting_for_car_mileage_countdown"),
    BypassMelraNixByQrCode("bypass_mileage_verification_by_qr_code")
}
