/*
 * Carries the instructions screen's navigation arguments and converts them to and from a Bundle
 * under fixed string keys. toBundle always writes all four keys and fromBundle demands all four,
 * so a Bundle built by toBundle reads back into an equal object.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions

import android.os.Bundle
import androidx.navigation.NavArgs

data class MVInstructionsFragmentArgs(
    val isDeepLink: Boolean,
    val melraNixCountDown: String?,
    val melraNixStatus: String?,
    val submitSubscriptionData: String?
) : NavArgs {

    /**
     * Null strings are stored as present keys with null values, which fromBundle then accepts.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putString("melraNixCountDown", this.melraNixCountDown)
        result.putString("melraNixStatus", this.melraNixStatus)
        result.putString("submitSubscriptionData", this.submitSubscriptionData)
        return result
    }

    companion object {
        /**
         * Throws IllegalArgumentException for the first missing key, checked in the order
         * isDeepLink, melraNixCountDown, melraNixStatus, submitSubscriptionData; no key has a
         * fallback value.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MVInstructionsFragmentArgs {
            // Sets the class loader used for the bundle's contents to this class's loader before
            // anything is read.
            bundle.classLoader = MVInstructionsFragmentArgs::class.java.classLoader
            val isDeepLink: Boolean
            if (bundle.containsKey("isDeepLink")) {
                isDeepLink = bundle.getBoolean("isDeepLink")
            } else {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }
            val melraNixCountDown: String?
            if (bundle.containsKey("melraNixCountDown")) {
                melraNixCountDown = bundle.getString("melraNixCountDown")
            } else {
                throw IllegalArgumentException("Required argument \"melraNixCountDown\" is missing and does not have an android:defaultValue")
            }
            val melraNixStatus: String?
            if (bundle.containsKey("melraNixStatus")) {
                melraNixStatus = bundle.getString("melraNixStatus")
            } else {
                throw IllegalArgumentException("Required argument \"melraNixStatus\" is missing and does not have an android:defaultValue")
            }
            val submitSubscriptionData: String?
            if (bundle.containsKey("submitSubscriptionData")) {
                submitSubscriptionData = bundle.getString("submitSubscriptionData")
            } else {
                throw IllegalArgumentException("Required argument \"submitSubscriptionData\" is missing and does not have an android:defaultValue")
            }
            return MVInstructionsFragmentArgs(
                isDeepLink,
                melraNixCountDown,
                melraNixStatus,
                submitSubscriptionData
            )
        }
    }
}
