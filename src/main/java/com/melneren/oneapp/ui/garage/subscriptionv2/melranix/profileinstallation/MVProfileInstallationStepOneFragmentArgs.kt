/*
 * Moves the first installation step's four arguments between a Bundle and typed fields. toBundle
 * writes each value under a key equal to its property name, and fromBundle reads the same keys
 * back, so the output of one is valid input to the other. The three strings carry JSON that the
 * fragment parses later.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import android.os.Bundle
import androidx.navigation.NavArgs

data class MVProfileInstallationStepOneFragmentArgs(
    val isDeepLink: Boolean,
    val melraNixCountDown: String?,
    val melraNixStatus: String?,
    val submitSubscriptionData: String?
) : NavArgs {
    /**
     * Writes all four keys every time, null strings included, which is what lets fromBundle accept
     * the result.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("isDeepLink", this.isDeepLink)
        __result.putString("melraNixCountDown", this.melraNixCountDown)
        __result.putString("melraNixStatus", this.melraNixStatus)
        __result.putString("submitSubscriptionData", this.submitSubscriptionData)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MVProfileInstallationStepOneFragmentArgs {
            // Set before any read, so values that need unparceling resolve against this class's
            // loader.
            bundle.setClassLoader(MVProfileInstallationStepOneFragmentArgs::class.java.classLoader)
            val __isDeepLink : Boolean
            // Every key is required even though three values are nullable. A key stored with a
            // null value passes and gives null, but an absent key throws. For example, toBundle of
            // (true, null, null, null) still writes four keys, so fromBundle returns an equal
            // object.
            if (bundle.containsKey("isDeepLink")) {
                __isDeepLink = bundle.getBoolean("isDeepLink")
            } else {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }
            val __melraNixCountDown : String?
            if (bundle.containsKey("melraNixCountDown")) {
                __melraNixCountDown = bundle.getString("melraNixCountDown")
            } else {
                throw IllegalArgumentException("Required argument \"melraNixCountDown\" is missing and does not have an android:defaultValue")
            }
            val __melraNixStatus : String?
            if (bundle.containsKey("melraNixStatus")) {
                __melraNixStatus = bundle.getString("melraNixStatus")
            } else {
                throw IllegalArgumentException("Required argument \"melraNixStatus\" is missing and does not have an android:defaultValue")
            }
            val __submitSubscriptionData : String?
            if (bundle.containsKey("submitSubscriptionData")) {
                __submitSubscriptionData = bundle.getString("submitSubscriptionData")
            } else {
                throw IllegalArgumentException("Required argument \"submitSubscriptionData\" is missing and does not have an android:defaultValue")
            }
            return MVProfileInstallationStepOneFragmentArgs(__isDeepLink, __melraNixCountDown, __melraNixStatus, __submitSubscriptionData)
        }
    }
}
