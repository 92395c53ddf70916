/*
 * Rebuilds the share-POI screen's navigation arguments from a Bundle. The context type is required
 * and must be non-null, while the location-details JSON is optional and stays null when its key is
 * absent.
 */
package com.melneren.oneapp.ui.destinations.sharepoi

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.domain.dto.albelio.AlbeLioType

@StabilityInferred(parameters = 1)
data class SharePOIFragmentArgs(
    val locationType: AlbeLioType,
    val locationDetailsJson: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharePOIFragmentArgs {
            // The bundle's class loader is set to this class's loader so that a Parcelable or
            // Serializable AlbeLioType stored in it can be unmarshalled.
            bundle.classLoader = SharePOIFragmentArgs::class.java.classLoader
            var locationDetailsJson: String? = null
            if (bundle.containsKey("locationDetailsJson")) {
                locationDetailsJson = bundle.getString("locationDetailsJson")
            }
            // The key's presence is checked first, so a missing key fails with
            // IllegalArgumentException here rather than surfacing later as a null.
            if (!bundle.containsKey("locationType")) {
                throw IllegalArgumentException("Required argument \"locationType\" is missing and does not have an android:defaultValue")
            }

            // Only a type assignable to Parcelable or Serializable is read with a cast. Kotlin
            // enums pass through java.lang.Enum, which implements Serializable.
            var locationType = if (Parcelable::class.java.isAssignableFrom(AlbeLioType::class.java) ||
                Serializable::class.java.isAssignableFrom(AlbeLioType::class.java)
            ) {
                bundle.get("locationType") as AlbeLioType?
            } else {
                throw UnsupportedOperationException(
                    AlbeLioType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The key can be present with a null value, and this rejects that case separately from
            // a missing key.
            if (locationType == null) {
                throw IllegalArgumentException("Argument \"locationType\" is marked as non-null but was passed a null value.")
            }

            return SharePOIFragmentArgs(locationType, locationDetailsJson)
        }
    }
}
