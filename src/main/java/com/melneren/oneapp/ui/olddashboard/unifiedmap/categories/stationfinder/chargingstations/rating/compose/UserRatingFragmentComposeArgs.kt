/*
 * Holds the rating fragment's navigation arguments and rebuilds them from a Bundle, defaulting the
 * rating and requiring a non-null station id.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserRatingFragmentComposeArgs(
    val chargingStationId: String,
    val rating: Int,
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserRatingFragmentComposeArgs{
            // The class loader is set before any reads, so the bundle unparcels values with this
            // class's loader.
            bundle.classLoader = UserRatingFragmentComposeArgs::class.java.classLoader

            // A missing rating key gives 0; for example, a bundle with only chargingStationId="42"
            // yields rating 0.
            val rating = when {
                bundle.containsKey("rating") -> bundle.getInt("rating")
                else -> 0
            }

            // An absent or null chargingStationId throws IllegalArgumentException, and no
            // arguments object is built.
            val chargingStationId = when {
                bundle.containsKey("chargingStationId") -> bundle.getString("chargingStationId")
                    ?: throw IllegalArgumentException("Argument \"chargingStationId\" is marked as non-null but was passed a null value.")
                else -> throw IllegalArgumentException("Required argument \"chargingStationId\" is missing and does not have an android:defaultValue")
            }
            return UserRatingFragmentComposeArgs(
                chargingStationId, rating)
        }
    }
}
