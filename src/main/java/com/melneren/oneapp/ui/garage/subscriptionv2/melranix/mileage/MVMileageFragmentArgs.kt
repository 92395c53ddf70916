/*
 * Carries the mileage fragment's four navigation arguments and converts them to and from a Bundle
 * under fixed string keys. toBundle always writes all four keys, even when a string value is null.
 * fromBundle requires every key to be present and checks them in order: isDeepLink,
 * melraNixCountDown, melraNixStatus, submitSubscriptionData. It throws IllegalArgumentException
 * naming the first missing key. The three string fields hold JSON that the fragment later decodes.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage

import android.os.Bundle
import androidx.navigation.NavArgs

data class MVMileageFragmentArgs(
    val isDeepLink: Boolean,
    val melraNixCountDown: String?,
    val melraNixStatus: String?,
    val submitSubscriptionData: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones read in fromBundle exactly, or a round trip fails with a
        // missing-argument error.
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putString("melraNixCountDown", this.melraNixCountDown)
        result.putString("melraNixStatus", this.melraNixStatus)
        result.putString("submitSubscriptionData", this.submitSubscriptionData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MVMileageFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MVMileageFragmentArgs::class.java.classLoader
            // Declared nullable, but it is either assigned a real Boolean or the method throws.
            val isDeepLinkValue: Boolean?
            if (bundle.containsKey("isDeepLink")) {
                isDeepLinkValue = bundle.getBoolean("isDeepLink")
            } else {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }
            // Only key presence is checked, not the value. For example, args with melraNixStatus =
            // null pass through toBundle with that key present, so fromBundle returns
            // melraNixStatus = null instead of throwing.
            if (bundle.containsKey("melraNixCountDown")) {
                val melraNixCountDownValue =
                    bundle.getString("melraNixCountDown")
                if (bundle.containsKey("melraNixStatus")) {
                    val melraNixStatusValue =
                        bundle.getString("melraNixStatus")
                    if (bundle.containsKey("submitSubscriptionData")) {
                        return MVMileageFragmentArgs(
                            isDeepLinkValue,
                            melraNixCountDownValue,
                            melraNixStatusValue,
                            bundle.getString("submitSubscriptionData")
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
        }
    }
}
