/*
 * Holds the navigation arguments for the service detail screen and rebuilds them from a Bundle.
 * Both arguments are required: fromBundle throws IllegalArgumentException when a key is missing or
 * when uiModel is null, and throws UnsupportedOperationException when ServiceDetailUIModel is
 * neither Parcelable nor Serializable.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import java.io.Serializable

data class SubscriptionServiceDetailFragmentArgs(
  val uiModel: ServiceDetailUIModel,
  val isDeepLink: Boolean,
 ) : NavArgs {
  companion object {
   @JvmStatic
   fun fromBundle(bundle: Bundle): SubscriptionServiceDetailFragmentArgs {
    // The bundle needs an app class loader so that a Parcelable uiModel can be unmarshalled into
    // the app's own class.
    bundle.classLoader = SubscriptionServiceDetailFragmentArgs::class.java.classLoader
    val __uiModel : ServiceDetailUIModel?
    if (bundle.containsKey("uiModel")) {
     // The type is checked at run time, because only Parcelable or Serializable values can be read
     // back with bundle.get.
     if (Parcelable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java) ||
         Serializable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java)) {
      __uiModel = bundle.get("uiModel") as ServiceDetailUIModel?
     } else {
      throw UnsupportedOperationException(ServiceDetailUIModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
     }
     if (__uiModel == null) {
      throw IllegalArgumentException("Argument \"uiModel\" is marked as non-null but was passed a null value.")
     }
    } else {
     throw IllegalArgumentException("Required argument \"uiModel\" is missing and does not have an android:defaultValue")
    }
    val __isDeepLink : Boolean
    // The key is checked first because getBoolean returns false for an absent key, which would
    // hide a missing argument.
    if (bundle.containsKey("isDeepLink")) {
     __isDeepLink = bundle.getBoolean("isDeepLink")
    } else {
     throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
    }
    return SubscriptionServiceDetailFragmentArgs(__uiModel, __isDeepLink)
   }
  }
 }
