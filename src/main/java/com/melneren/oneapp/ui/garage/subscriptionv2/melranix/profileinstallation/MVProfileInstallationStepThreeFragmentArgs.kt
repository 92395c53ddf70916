/*
 * Carries the step-three profile installation screen's four navigation arguments and converts them
 * to and from a Bundle. toBundle writes each field under a key equal to its property name, and
 * fromBundle reads those same keys back, so the key strings in both methods must stay identical.
 * The three string fields may be null.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import android.os.Bundle
import androidx.navigation.NavArgs

data class MVProfileInstallationStepThreeFragmentArgs(
    val isDeepLink: Boolean,
    val melraNixCountDown: String?,
    val melraNixStatus: String?,
    val submitSubscriptionData: String?
) : NavArgs {

    /**
     * A null string is still stored, because putString records the key with a null value, so
     * fromBundle finds the key and returns null rather than throwing.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("isDeepLink", isDeepLink)
            putString("melraNixCountDown", melraNixCountDown)
            putString("melraNixStatus", melraNixStatus)
            putString("submitSubscriptionData", submitSubscriptionData)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MVProfileInstallationStepThreeFragmentArgs {
            // Set before any read so the Bundle unpacks its contents with this class's loader.
            bundle.classLoader = MVProfileInstallationStepThreeFragmentArgs::class.java.classLoader
            // Every key is required even though three values are nullable, and only key presence
            // is checked. A bundle from toBundle with melraNixStatus = null passes and yields
            // null, while a bundle lacking any key throws at the first missing one, in this order.
            if (!bundle.containsKey("isDeepLink")) {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }
            val isDeepLink = bundle.getBoolean("isDeepLink")
            if (!bundle.containsKey("melraNixCountDown")) {
                throw IllegalArgumentException("Required argument \"melraNixCountDown\" is missing and does not have an android:defaultValue")
            }
            val melraNixCountDown = bundle.getString("melraNixCountDown")
            if (!bundle.containsKey("melraNixStatus")) {
                throw IllegalArgumentException("Required argument \"melraNixStatus\" is missing and does not have an android:defaultValue")
            }
            val melraNixStatus = bundle.getString("melraNixStatus")
            if (!bundle.containsKey("submitSubscriptionData")) {
                throw IllegalArgumentException("Required argument \"submitSubscriptionData\" is missing and does not have an android:defaultValue")
            }
            val submitSubscriptionData = bundle.getString("submitSubscriptionData")
            return MVProfileInstallationStepThreeFragmentArgs(
                isDeepLink,
                melraNixCountDown,
                melraNixStatus,
                submitSubscriptionData
            )
        }

    }
}
