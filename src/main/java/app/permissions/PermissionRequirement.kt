package app.permissions

import androidx.annotation.StringRes

/**
 * Represents a permission requirement for the application.
 * This interface defines the contract for any permission that needs to be checked/requested.
 */
interface PermissionRequirement {
    /**
     * The list of Android permission strings that are required for this requirement
     * (e.g., "android.permission.CAMERA").
     */
    val permissions: List<String>

    /**
     * The string resource ID for the message to display when this permission is denied.
     */
    @get:StringRes
    val deniedMessageResId: Int

    /**
     * Whether this permission is required.
     */
    val isRequired: Boolean
}
