package com.melneren.oneapp.ui.accountsettings.profilepin

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Every single key-value pair in the arguments bundle associated
 * with a [NavDestination] is represented as a [NavArgument]. This class
 * translates [NavArgument] into strong-typed property pairs within the class.
 */
public data class CreatePinFragmentArgs(
    public val args: String
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CreatePinFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = CreatePinFragmentArgs::class.java.classLoader
            val __args : String?
            if (bundle.containsKey("args")) {
                __args = bundle.getString("args")
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return CreatePinFragmentArgs(__args)
        }
    }
}
