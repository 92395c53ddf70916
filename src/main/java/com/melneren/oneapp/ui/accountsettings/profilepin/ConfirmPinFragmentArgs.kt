/*
 * Carries the pin and flowName navigation arguments for ConfirmPinFragment, and rebuilds them from
 * a Bundle. Parsing fails with IllegalArgumentException if either key is absent or holds null.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmPinFragmentArgs(
    val pin: String,
    val flowName: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPinFragmentArgs {
            // Pointing the bundle at this class's loader lets it unparcel its contents with the
            // app's classes.
            bundle.classLoader = ConfirmPinFragmentArgs::class.java.classLoader
            val __pin : String?
            if (bundle.containsKey("pin")) {
                __pin = bundle.getString("pin")
                if (__pin == null) {
                    throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            val __flowName : String?
            if (bundle.containsKey("flowName")) {
                __flowName = bundle.getString("flowName")
                if (__flowName == null) {
                    throw IllegalArgumentException("Argument \"flowName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowName\" is missing and does not have an android:defaultValue")
            }
            return ConfirmPinFragmentArgs(__pin, __flowName)
        }
    }

}
