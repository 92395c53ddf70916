/*
 * Reads device settings through the content resolver as booleans or a three-way status. A setting
 * counts as on only when it holds exactly 1. Absent settings read as 0 or -1, and failed lookups
 * are logged and read as off or missing.
 */
package oneapp.utils.extensions

import android.content.ContentResolver
import android.provider.Settings
import oneapp.utilsnative.extensions.logThrowable

fun ContentResolver.isDevelopmentSettingsEnabled(): Boolean = Settings.Global.getInt(this, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1

fun ContentResolver.isAdbEnabled(): Boolean = Settings.Global.getInt(this, Settings.Global.ADB_ENABLED, 0) == 1

fun ContentResolver.isAdbWifiEnabled(): Boolean = runCatching {
    Settings.Global.getInt(this, "adb_wifi_enabled", 0) == 1
}.onFailure {
    javaClass.logThrowable(it)
}.getOrDefault(false)

// The setting holds 1 when enabled, 0 when disabled; -1 stands for a missing value.
fun ContentResolver.getBiometricForAppStatus(): BiometricForAppResult = runCatching {
    Settings.Secure.getInt(this, "biometric_app_enabled", -1)
}.onFailure {
    javaClass.logThrowable(it)
}.getOrDefault(-1).let {
    // Any value other than 1 or 0, including the -1 from a failed read, maps to MISSING.
    when (it) {
        1 -> BiometricForAppResult.ENABLED
        0 -> BiometricForAppResult.DISABLED
        -1 -> BiometricForAppResult.MISSING
        else -> BiometricForAppResult.MISSING
    }
}
