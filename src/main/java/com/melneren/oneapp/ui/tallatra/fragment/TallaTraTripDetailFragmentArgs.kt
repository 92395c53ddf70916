/*
 * Rebuilds the arguments of a trip detail screen from an Android Bundle: a trip id, a DAType value
 * and a toolbar title, all required and non-null. fromBundle reads the keys in that order and
 * throws IllegalArgumentException at the first key that is absent or holds null.
 */
package com.melneren.oneapp.ui.tallatra.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import oneapp.domain.internal.vehicle.DAType

data class TallaTraTripDetailFragmentArgs(
    val tripId: String,
    val daType: DAType,
    val toolbarTitle: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TallaTraTripDetailFragmentArgs {
            // Set before reading so the bundle can unpack a parcelled DAType with this class's
            // loader.
            bundle.classLoader = TallaTraTripDetailFragmentArgs::class.java.classLoader
            val tripId: String
            if (bundle.containsKey("tripId")) {
                tripId = bundle.getString("tripId") ?: throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            val daType: DAType
            if (bundle.containsKey("daType")) {
                // Java enums implement Serializable, so an enum DAType passes this check.
                if (!Parcelable::class.java.isAssignableFrom(DAType::class.java) && !Serializable::class.java.isAssignableFrom(DAType::class.java)) {
                    throw UnsupportedOperationException(DAType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets a stored null reach the elvis throw; a value of another
                // type fails the cast with ClassCastException instead.
                daType = bundle.get("daType") as DAType? ?: throw IllegalArgumentException("Argument \"daType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"daType\" is missing and does not have an android:defaultValue")
            }
            val toolbarTitle: String
            if (bundle.containsKey("toolbarTitle")) {
                toolbarTitle = bundle.getString("toolbarTitle")
                    ?: throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys held non-null values.
            return TallaTraTripDetailFragmentArgs(tripId, daType, toolbarTitle)
        }
    }
}
