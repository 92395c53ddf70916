/*
 * Holds the success screen's two navigation arguments and rebuilds them from a Bundle. Any bundle
 * that lacks either key, or that stores null for the data string, is rejected with
 * IllegalArgumentException.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionSuccessFragmentArgs(
    val subscriptionSuccessData: String,
    val isDeepLink: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked", "deprecation")
        fun fromBundle(bundle: Bundle): SubscriptionSuccessFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SubscriptionSuccessFragmentArgs::class.java.classLoader
            val __subscriptionSuccessData : String?
            if (bundle.containsKey("subscriptionSuccessData")) {
                __subscriptionSuccessData = bundle.getString("subscriptionSuccessData")
                // A key that is present but holds null is treated as an error, not as a missing
                // value.
                if (__subscriptionSuccessData == null) {
                    throw IllegalArgumentException("Argument \"subscriptionSuccessData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionSuccessData\" is missing and does not have an android:defaultValue")
            }
            val __isDeepLink : Boolean
            if (bundle.containsKey("isDeepLink")) {
                // Presence was already checked, so getBoolean's false fallback never stands in for
                // a missing key.
                __isDeepLink = bundle.getBoolean("isDeepLink")
            } else {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionSuccessFragmentArgs(__subscriptionSuccessData, __isDeepLink)
        }
    }
}
