/*
 * Builds RegistrationErrorFragmentArgs from a navigation argument bundle and requires a non-null
 * registrationType string.
 */
package com.melneren.oneapp.ui.vinscan

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationErrorFragmentArgs(
    val registrationType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationErrorFragmentArgs {
            // Points the bundle at this class's loader before any value is read.
            bundle.classLoader = RegistrationErrorFragmentArgs::class.java.classLoader
            val __registrationType : String?
            if (bundle.containsKey("registrationType")) {
                __registrationType = bundle.getString("registrationType")
                if (__registrationType == null) {
                    throw IllegalArgumentException("Argument \"registrationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationType\" is missing and does not have an android:defaultValue")
            }
            return RegistrationErrorFragmentArgs(__registrationType)
        }
    }
}
