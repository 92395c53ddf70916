/*
 * Holds the step-two screen's navigation arguments, a deep-link flag and three nullable strings,
 * and moves them in and out of a Bundle. The step-two fragment reads them through navArgs and
 * parses the strings as JSON. Key names in toBundle and fromBundle are the property names and must
 * match across both methods.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation

import android.os.Bundle
import androidx.navigation.NavArgs

data class MVProfileInstallationStepTwoFragmentArgs(
    val isDeepLink: Boolean,
    val melraNixCountDown: String?,
    val melraNixStatus: String?,
    val submitSubscriptionData: String?
) : NavArgs {

    /**
     * A null string is written as a key mapped to null, which fromBundle then accepts and returns
     * as null.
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
        fun fromBundle(bundle: Bundle): MVProfileInstallationStepTwoFragmentArgs {
            // Assigned before the first read so values are unpacked with this class's loader.
            bundle.classLoader = MVProfileInstallationStepTwoFragmentArgs::class.java.classLoader
            // Key presence is checked, not the value. A missing isDeepLink, melraNixCountDown,
            // melraNixStatus or submitSubscriptionData key throws IllegalArgumentException, tested
            // in that order, while a present key holding a null string passes.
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
            return MVProfileInstallationStepTwoFragmentArgs(
                isDeepLink,
                melraNixCountDown,
                melraNixStatus,
                submitSubscriptionData
            )
        }
    }
}
