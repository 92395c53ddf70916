/*
 * Reads navigation arguments from a Bundle into a data class that holds one required string,
 * registrationType; fromBundle throws IllegalArgumentException when the key is absent or its value
 * is null.
 */
package com.melneren.oneapp.ui.vinscan

import android.os.Bundle
import androidx.navigation.NavArgs

data class IncorrectQrErrorFragmentArgs (
        private val registrationType : String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncorrectQrErrorFragmentArgs {
            bundle.classLoader = IncorrectQrErrorFragmentArgs::class.java.classLoader
            val __registrationType : String?
            if (bundle.containsKey("registrationType")) {
                __registrationType = bundle.getString("registrationType")
                if (__registrationType == null) {
                    throw IllegalArgumentException("Argument \"registrationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationType\" is missing and does not have an android:defaultValue")
            }
            return IncorrectQrErrorFragmentArgs(__registrationType)
        }
    }
}
