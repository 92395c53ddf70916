/*
 * Reports Bluetooth-related permission state through the FeatureToggles properties by asking the
 * given Context about each permission. isEnabled is true when either coarse or fine location is
 * granted, and isAvailable is true only when all three Bluetooth permissions in
 * requiredPermissions are granted.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.feature.toggle.FeatureToggles
import oneapp.utils.extensions.isAtLeastS

/**
 * BluetoothPermissionChecker
 *
 * verifies that the right permissions are granted.
 */
class BluetoothPermissionChecker(private val context: Context) : FeatureToggles {

    @RequiresApi(Build.VERSION_CODES.S)
    private val requiredPermissions = listOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT,
    )

    private val hasCoarseLocationPermission: Boolean
        get() = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    private val hasFineLocationPermission: Boolean
        get() = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    override val isEnabled: Boolean
        get() = hasCoarseLocationPermission || hasFineLocationPermission

    @get:RequiresApi(Build.VERSION_CODES.S)
    override val isAvailable: Boolean
        get() {
            // When isAtLeastS() is false the check returns true without querying these API 31
            // permissions.
            if (!isAtLeastS()) return true

            return requiredPermissions.all(::isGranted)
        }

    /**
     * Compares the self-permission result with PERMISSION_GRANTED; every getter here calls it
     * afresh, so results reflect the grant state at the moment of the call.
     */
    fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission,
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object
}
