/*
 * Closed set of permission requirements, each a singleton that fixes its Android permission list,
 * its denied-message string resource and whether it must be requested. Camera and contacts
 * requirements always report required, while notifications report required only when
 * isAtLeastTiramisu() holds, so callers can query that object on any version.
 */
package app.permissions

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import oneapp.utils.extensions.isAtLeastTiramisu
import app.resources3.StringResourceIds

sealed class BasePermissionRequirement(
    @StringRes
    override val deniedMessageResId: Int,
) : PermissionRequirement {

    object CameraPermission : BasePermissionRequirement(
        StringResourceIds.general_camera_permissions_dialog_description
    ) {
        override val permissions: List<String> = listOf(Manifest.permission.CAMERA)
        override val isRequired: Boolean
            get() = true
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, which is why this object is annotated for
     * Tiramisu and why isRequired checks the version again at run time.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    object NotificationPermission : BasePermissionRequirement(
        0
    ) {
        override val permissions: List<String> = listOf(Manifest.permission.POST_NOTIFICATIONS)
        override val isRequired: Boolean
            get() = isAtLeastTiramisu()
    }

    object ContactsPermission : BasePermissionRequirement(
        StringResourceIds.general_read_contacts_permissions_dialog_description
    ) {
        override val permissions: List<String> = listOf(Manifest.permission.READ_CONTACTS)
        override val isRequired: Boolean
            get() = true
    }
}
