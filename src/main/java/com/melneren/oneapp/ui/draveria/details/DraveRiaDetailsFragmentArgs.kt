package com.melneren.oneapp.ui.draveria.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments needed to display the details of the warning.
 *
 * @property warningDetailsJson Details set as a JSON string.
 */
data class DraveRiaDetailsFragmentArgs(
    val warningDetailsJson: String,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Parses the bundle to retrieve the arguments.
         *
         * @param bundle The bundle to parse.
         * @return The arguments set.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DraveRiaDetailsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = DraveRiaDetailsFragmentArgs::class.java.classLoader
            val warningDetailsJson: String =
                if (bundle.containsKey("warningDetailsJson")) {
                    bundle.getString("warningDetailsJson")
                        ?: throw IllegalArgumentException(
                            "Argument \"warningDetailsJson\" is marked as non-null but was passed a null value.",
                        )
                } else {
                    throw IllegalArgumentException("Required argument \"warningDetailsJson\" is missing and does not have an android:defaultValue")
                }

            return DraveRiaDetailsFragmentArgs(warningDetailsJson)
        }
    }
}
