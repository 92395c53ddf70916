package app.provider

import app.permissions.PermissionRequirement
import oneapp.utils.providers.base.PermissionRequest

/**
 * A source of a device service (location, biometrics) that needs runtime permissions.
 */
interface ProviderListener {

    /**
     * A fresh request for the provider's permissions; set its callbacks, then dispatch.
     */
    val permissionRequest: PermissionRequest

    /**
     * Requests the provider's permissions; a permanent denial shows the dialog that leads to the
     * app settings.
     */
    fun showPermissionDialog(requirement: PermissionRequirement, onGranted: () -> Unit, onDenied: () -> Unit) {
        permissionRequest
            .forceAllowDialog(requirement.isRequired)
            .onGranted(onGranted)
            .onDenied(onDenied)
            .onDeniedWithoutAsk(onDenied)
            .dispatch()
    }
}
