/*
 * Builds the navigation action from the service detail screen to the deactivation screen, carrying
 * a deep-link flag and the service detail UI model. Callers go through the companion factory,
 * which returns a private data class. Each time its arguments getter is read, it packs both values
 * into a new Bundle under the keys "isDeepLink" and "uiModel".
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import java.io.Serializable
import app.resources.ViewIds

public class SubscriptionServiceDetailFragmentDirections {
  private data class ActionSubscriptionServiceDetailFragmentToSubscriptionDeactivationFragment(
    public val isDeepLink: Boolean,
    public val uiModel: ServiceDetailUIModel,
  ) : NavDirections {
    public override val actionId: Int =
        ViewIds.action_subscriptionServiceDetailFragment_to_subscriptionDeactivationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDeepLink", this.isDeepLink)
        // The model goes in as Parcelable if its class implements Parcelable, and otherwise as
        // Serializable. A model class that is neither makes reading arguments throw
        // UnsupportedOperationException, so the error shows up at navigation time rather than when
        // the action is built.
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java)) {
          result.putParcelable("uiModel", this.uiModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java)) {
          result.putSerializable("uiModel", this.uiModel as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceDetailUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Callers get the NavDirections interface rather than the data class, so the destination id
     * and argument keys stay fixed here.
     */
    public fun actionToSubscriptionDeactivationFragment(isDeepLink: Boolean,
        uiModel: ServiceDetailUIModel): NavDirections =
        ActionSubscriptionServiceDetailFragmentToSubscriptionDeactivationFragment(isDeepLink,
        uiModel)
  }
}
