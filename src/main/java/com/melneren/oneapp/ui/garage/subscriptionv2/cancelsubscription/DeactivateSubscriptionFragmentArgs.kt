/*
 * Holds the two navigation arguments for the deactivation screen and rebuilds them from a Bundle.
 * fromBundle needs both keys, because neither has a default. It throws IllegalArgumentException
 * when either key is missing or when uiModel maps to null.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import java.io.Serializable

data class DeactivateSubscriptionFragmentArgs(
    val isDeepLink: Boolean,
    val uiModel: ServiceDetailUIModel
) : NavArgs {

    companion object {
        @JvmStatic
		@Suppress("CAST_NEVER_SUCCEEDS")
		fun fromBundle(bundle: Bundle): DeactivateSubscriptionFragmentArgs {
            // The class loader is set before reading so that the model stored in the bundle can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(DeactivateSubscriptionFragmentArgs::class.java.classLoader)
            val __isDeepLink : Boolean
            if (bundle.containsKey("isDeepLink")) {
                __isDeepLink = bundle.getBoolean("isDeepLink")
            } else {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }
            val __uiModel : ServiceDetailUIModel
            if (bundle.containsKey("uiModel")) {
                // This runtime check confirms that ServiceDetailUIModel can be stored in a Bundle
                // at all. If it cannot, even a present key leads to UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java) || Serializable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java)) {
                    // A key that is present but mapped to null fails the non-null requirement and
                    // throws.
                    __uiModel = bundle.get("uiModel") as ServiceDetailUIModel?
                        ?: throw IllegalArgumentException("Argument \"uiModel\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${ServiceDetailUIModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uiModel\" is missing and does not have an android:defaultValue")
            }
            return DeactivateSubscriptionFragmentArgs(__isDeepLink, __uiModel)
        }
    }
}
