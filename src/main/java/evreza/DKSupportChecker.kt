/*
 * Decides whether the DK feature may run: it needs Android S or newer and reports the feature off
 * while ADB, wireless ADB or developer settings are on. The developer-options state from the first
 * settled check is remembered, and a later flip of that state yields NEED_RESTART instead of a new
 * status. Each check writes its inputs to the EvreZaFileLogger.
 */
package evreza

import android.content.Context
import app.evreza.EvreZaFileLogger
import app.info.AppInfoSource
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.utils.extensions.isAdbEnabled
import oneapp.utils.extensions.isAdbWifiEnabled
import oneapp.utils.extensions.isAtLeastS
import oneapp.utils.extensions.isDevelopmentSettingsEnabled

class DKSupportChecker(
    private val appContext: Context,
    private val dkFileLogger: EvreZaFileLogger,
    private val applicationManager: AppInfoSource
) : IDKSupportCheck {

    /**
     * Holds the developer-options flag from the last check that settled on a status; it stays null
     * until the first check on Android S or newer.
     */
    private var lastSupported: Boolean? = null
    private var featureEnabled = false

    private fun isDeveloperOptionsEnabled(): Boolean {
        val contentResolver = appContext.contentResolver

        val adbEnabled = contentResolver.isAdbEnabled()
        val adbWifiEnabled = contentResolver.isAdbWifiEnabled()
        val developerOptionsEnabled = contentResolver.isDevelopmentSettingsEnabled()
        dkFileLogger.logD(
            contentResolver.javaClass,
            "DKLog adbEnabled = $adbEnabled, " +
                "adbWifiEnabled = $adbWifiEnabled, " +
                "developerOpt = $developerOptionsEnabled",
            true
        )
        // Any one of the three settings counts as developer options being on.
        return (adbWifiEnabled || adbEnabled || developerOptionsEnabled)
    }

    private fun toSupportStatus(supported: Boolean): IDKSupportCheck.DKSupportStatus {
        return if (supported) {
            IDKSupportCheck.DKSupportStatus.ENABLED
        } else {
            IDKSupportCheck.DKSupportStatus.DISABLED
        }
    }

    override fun isAvailable(): Boolean = featureEnabled

    override fun isSupported(): IDKSupportCheck.DKSupportStatus {
        val versionCode = applicationManager.getBuildNumber()
        val versionName = applicationManager.getToken()
        dkFileLogger.logD(
            DKSupportChecker::class.java,
            "DKLog - Version Code : $versionCode Version Name : $versionName",
            true
        )
        // Below Android S this returns DISABLED before any settings are read, so lastSupported
        // stays unchanged.
        if (!isAtLeastS()) {
            dkFileLogger.logD(DKSupportChecker::class.java, "DKLog - unsupported android version", true)
            return IDKSupportCheck.DKSupportStatus.DISABLED
        }

        val developerOptionsOn = isDeveloperOptionsEnabled()
        if (developerOptionsOn) {
            dkFileLogger.logD(DKSupportChecker::class.java, "DKLog - enabled develop options, turn off feature", true)
        }

        // Example: a first call with developer options off stores false and returns ENABLED. If
        // they are then switched on, calls return NEED_RESTART and lastSupported stays false, so
        // switching them off again returns ENABLED once more.
        val status = if (lastSupported == false && developerOptionsOn) {
            // developer options were switched on since the last check
            IDKSupportCheck.DKSupportStatus.NEED_RESTART
        } else if (lastSupported == true && !developerOptionsOn) {
            // developer options were switched off since the last check
            IDKSupportCheck.DKSupportStatus.NEED_RESTART
        } else {
            // This branch runs on the first check or when the state matches the stored one, and it
            // gives ENABLED only when developer options are off.
            lastSupported = developerOptionsOn
            toSupportStatus(!developerOptionsOn)
        }

        return status
    }
}
