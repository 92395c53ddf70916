/*
 * Data-class exception carrying a code string, so equality compares that code; three known codes
 * are defined as constants.
 */
package oneapp.domain.internal.exceptions

data class VehicleServerException(val code: String) : Exception() {
    companion object {
        const val ONE_VL_10001 = "ONE-VL-10001"
        const val ONE_VL_10002 = "ONE-VL-10002"
        const val ONE_VL_10003 = "ONE-VL-10003"
    }
}
