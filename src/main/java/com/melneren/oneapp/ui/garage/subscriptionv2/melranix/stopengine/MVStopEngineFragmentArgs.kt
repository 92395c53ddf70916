/*
 * Holds the stop-engine screen's navigation arguments: a deep-link flag and three nullable
 * strings, which the fragment parses as JSON. toBundle writes each value under its own key.
 * fromBundle reads the values back and needs all four keys to exist, even when the stored value is
 * null.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine

import android.os.Bundle
import androidx.navigation.NavArgs

data class MVStopEngineFragmentArgs(
    val isDeepLink: Boolean,
    val melraNixCountDown: String?,
    val melraNixStatus: String?,
    val submitSubscriptionData: String?
) : NavArgs {
    /**
     * Null strings are still written, because putString stores the null under the key; the key
     * then exists, and fromBundle's containsKey check passes for it.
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
        @JvmStatic
        fun fromBundle(bundle: Bundle): MVStopEngineFragmentArgs {
            val __result: MVStopEngineFragmentArgs
            // The bundle's class loader is set to this class's loader before any read, and Bundle
            // uses it when it unparcels its contents.
            bundle.classLoader = MVStopEngineFragmentArgs::class.java.classLoader
            // Keys are checked in a fixed order: isDeepLink, melraNixCountDown, melraNixStatus,
            // submitSubscriptionData. The first missing key throws IllegalArgumentException naming
            // it. For example, a bundle with only isDeepLink fails on melraNixCountDown. A present
            // key with a null value is accepted.
            if (bundle.containsKey("isDeepLink")) {
                val isDeepLink: Boolean = bundle.getBoolean("isDeepLink")
                if (bundle.containsKey("melraNixCountDown")) {
                    val melraNixCountDown: String? =
                        bundle.getString("melraNixCountDown")
                    if (bundle.containsKey("melraNixStatus")) {
                        val melraNixStatus: String? =
                            bundle.getString("melraNixStatus")
                        if (bundle.containsKey("submitSubscriptionData")) {
                            val submitSubscriptionData: String? =
                                bundle.getString("submitSubscriptionData")
                            __result = MVStopEngineFragmentArgs(
                                isDeepLink = isDeepLink,
                                melraNixCountDown = melraNixCountDown,
                                melraNixStatus = melraNixStatus,
                                submitSubscriptionData = submitSubscriptionData
                            )
                        } else {
                            throw IllegalArgumentException("Required argument \"submitSubscriptionData\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"melraNixStatus\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"melraNixCountDown\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }
            return __result
        }
    }
}
