/*
 * Holds the navigation argument that picks which tab the screen opens on, defaulting to OVERVIEW.
 * fromBundle rebuilds it from a Bundle in three cases: an absent key gives the default, a present
 * key must hold a non-null CommonInsuranceDaTabType, and a type that is neither Parcelable nor
 * Serializable is rejected.
 */
package com.melneren.oneapp.ui.tallatra.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments for TallaTraFragment.
 * Passes initial tab selection when navigating to the screen.
 *
 * @param initialTab Which tab to show first
 */
@StabilityInferred(parameters = 1)
data class TallaTraFragmentArgs(
    val initialTab: CommonInsuranceDaTabType = CommonInsuranceDaTabType.OVERVIEW,
) : NavArgs
{
    companion object
    {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TallaTraFragmentArgs
        {
            // Set before any read so that values stored in the bundle are resolved with this
            // module's class loader.
            bundle.classLoader = TallaTraFragmentArgs::class.java.classLoader
            val type =
                if (bundle.containsKey("initialTab"))
                {
                    when
                    {
                        // Both supported branches read and cast the value the same way. The type
                        // checks only decide whether the type is accepted at all.
                        Parcelable::class.java.isAssignableFrom(CommonInsuranceDaTabType::class.java) ->
                        {
                            bundle.get("initialTab") as CommonInsuranceDaTabType?
                                ?: throw IllegalArgumentException("Argument \"initialTab\" is marked as non-null but was passed a null value.")
                        }
                        Serializable::class.java.isAssignableFrom(CommonInsuranceDaTabType::class.java) ->
                        {
                            bundle.get("initialTab") as CommonInsuranceDaTabType?
                                ?: throw IllegalArgumentException("Argument \"initialTab\" is marked as non-null but was passed a null value.")
                        }
                        else -> throw UnsupportedOperationException(
                            CommonInsuranceDaTabType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                }
                else
                {
                    // A missing key is not an error. Only a key that is present and mapped to null
                    // throws IllegalArgumentException.
                    CommonInsuranceDaTabType.OVERVIEW
                }
            return TallaTraFragmentArgs(type)
        }
    }
}
