package app.provider

import app.permissions.PermissionRequirement

/**
 * The runtime permissions a provider needs, and the message shown when they are denied for good.
 */
data class ProviderConfig(
    override val permissions: List<String> = emptyList(),
    override val deniedMessageResId: Int = 0,
    override val isRequired: Boolean = false,
) : PermissionRequirement {

    fun needsPermissions(): Boolean = permissions.isNotEmpty()

    fun permissionList(): List<String> = permissions

    companion object {
        /** A provider that needs no runtime permission. */
        val Default = ProviderConfig()
    }
}
