/*
 * Builds the marketing page's navigation arguments from a Bundle and holds them as plain values.
 * fromBundle requires all three keys. A missing key, or a null value for vin or subscription,
 * throws IllegalArgumentException, so no instance exists without a non-null VIN and subscription
 * string.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments of [ExternalSubscriptionMarketingPageFragment].
 *
 * @property [vin] VIN is a unique identifier assigned to a vehicle
 * @property [subscription] The external subscription serialized as JSON
 * @property [isDeepLink] Indicates whether the current view was opened from a deep link
 */
data class ExternalSubscriptionMarketingPageFragmentArgs(
    val vin: String,
    val subscription: String,
    val isDeepLink: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalSubscriptionMarketingPageFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ExternalSubscriptionMarketingPageFragmentArgs::class.java.classLoader

            val vin: String
            // containsKey keeps a missing key apart from a key stored with null. The two cases
            // throw different messages.
            if (bundle.containsKey("vin")) {
                vin = bundle.getString("vin") ?: throw IllegalArgumentException("Argument \"vin\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"vin\" is missing and does not have an android:defaultValue")
            }

            val subscription: String
            if (bundle.containsKey("subscription")) {
                subscription = bundle.getString("subscription") ?: throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
            }

            val isDeepLink: Boolean
            // getBoolean returns a primitive, so there is no null case here. The key still has to
            // be present, or the call throws.
            if (bundle.containsKey("isDeepLink")) {
                isDeepLink = bundle.getBoolean("isDeepLink")
            } else {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }

            return ExternalSubscriptionMarketingPageFragmentArgs(vin, subscription, isDeepLink)
        }
    }
}
