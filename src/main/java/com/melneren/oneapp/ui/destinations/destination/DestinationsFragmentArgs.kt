/*
 * Carries the navigation arguments for the destinations screen and rebuilds them from a Bundle.
 * fromBundle reads the optional JSON string first, then locationType, then entryPoint. Each of the
 * two required arguments throws when its key is absent or its value is null, so a bundle missing
 * both reports only locationType. The result is a plain data class, so two argument sets with
 * equal fields compare equal.
 */
package com.melneren.oneapp.ui.destinations.destination

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.ui.destinations.utils.DestinationsEntryPoint
import java.io.Serializable
import oneapp.domain.dto.albelio.AlbeLioType

data class DestinationsFragmentArgs(
    val locationType: AlbeLioType,
    val entryPoint: DestinationsEntryPoint,
    val locationsObjectJson: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DestinationsFragmentArgs {
            // The bundle's class loader is set before any get call so that Parcelable or
            // Serializable values of app classes can be rebuilt when the bundle is read.
            bundle.classLoader = DestinationsFragmentArgs::class.java.classLoader

            val locationsObjectJson: String?
            locationsObjectJson = if (bundle.containsKey("locationsObjectJson")) {
                bundle.getString("locationsObjectJson")
            } else {
                null
            }

            val locationType: AlbeLioType?
            if (bundle.containsKey("locationType")) {
                // The check looks only at the class, not the stored value, so it gives the same
                // outcome on every call for a given AlbeLioType definition.
                if (Parcelable::class.java.isAssignableFrom(AlbeLioType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlbeLioType::class.java)
                ) {
                    // The cast is unchecked against the key's real content, so a value of another
                    // type stored under this key fails with ClassCastException rather than the
                    // messages below.
                    locationType = bundle.get("locationType") as AlbeLioType?
                    if (locationType == null) {
                        throw IllegalArgumentException(
                            "Argument \"locationType\" is" +
                                    " marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        AlbeLioType::class.java.name + " must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A required argument with no default must be present; only an explicitly stored
                // non-null value gets past this branch.
                throw IllegalArgumentException(
                    "Required argument " +
                            "\"locationType\" is missing and does not have an android:defaultValue"
                )
            }

            val entryPoint: DestinationsEntryPoint?
            if (bundle.containsKey("entryPoint")) {
                if (Parcelable::class.java.isAssignableFrom(DestinationsEntryPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(DestinationsEntryPoint::class.java)
                ) {
                    // Same rules as locationType: a wrong stored type fails the cast, and a null
                    // value throws below.
                    entryPoint = bundle.get("entryPoint") as DestinationsEntryPoint?
                    if (entryPoint == null) {
                        throw IllegalArgumentException(
                            "Argument \"entryPoint\" is" +
                                    " marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        DestinationsEntryPoint::class.java.name + " " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"entryPoint\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }

            // Both required values are smart-cast to non-null here, since every null path above
            // ends in a throw.
            return DestinationsFragmentArgs(
                locationType = locationType,
                entryPoint = entryPoint,
                locationsObjectJson = locationsObjectJson
            )
        }
    }
}
