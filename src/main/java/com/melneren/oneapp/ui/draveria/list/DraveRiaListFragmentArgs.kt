/*
 * Holds the one required navigation argument, the warning list as JSON, and rebuilds it from a
 * Bundle.
 */
package com.melneren.oneapp.ui.draveria.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class DraveRiaListFragmentArgs(
    val warningListJson: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DraveRiaListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = DraveRiaListFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null both throw IllegalArgumentException, so a
            // returned instance always has a non-null string; an empty string is still accepted.
            val __warningListJson : String?
            if (bundle.containsKey("warningListJson")) {
                __warningListJson = bundle.getString("warningListJson")
                if (__warningListJson == null) {
                    throw IllegalArgumentException("Argument \"warningListJson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"warningListJson\" is missing and does not have an android:defaultValue")
            }
            return DraveRiaListFragmentArgs(__warningListJson)
        }
    }
}
