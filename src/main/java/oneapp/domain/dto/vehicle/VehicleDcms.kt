/*
 * Holds a vehicle's device list and finds a device by type.
 */
package oneapp.domain.dto.vehicle

data class VehicleDcms(
    val devices: List<Dcms>
) {
    fun findDevice(type: Dcms.DcmsType): Dcms? {
        // Returns the first match only, or null when none matches.
        return this.devices.firstOrNull { it.deviceType == type }
    }
}
