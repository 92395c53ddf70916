package permissions

/**
 * Whether the device's location service is switched on, as the location sources ask it before
 * reading a location.
 */
interface Permissions {
    val isLocationEnabled: Boolean
}
