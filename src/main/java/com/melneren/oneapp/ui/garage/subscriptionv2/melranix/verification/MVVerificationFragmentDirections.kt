/*
 * Builds the navigation action from the verification screen to the subscription success screen. It
 * packs the success payload and the deep-link flag into a Bundle under fixed keys.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import app.resources.ViewIds

@StabilityInferred(parameters = 1)
class MVVerificationFragmentDirections private constructor() {
  private data class ActionMvVerificationFragmentToSubscriptionSuccessFragment(
    val subscriptionSuccessData: String,
    val isDeepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_mvVerificationFragment_to_subscriptionSuccessFragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle never reach this
     * object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("subscriptionSuccessData", this.subscriptionSuccessData)
        result.putBoolean("isDeepLink", this.isDeepLink)
        return result
      }
  }

  companion object DirectionsFactory {
    fun create(subscriptionSuccessData: String, isDeepLink: Boolean): NavDirections =
        ActionMvVerificationFragmentToSubscriptionSuccessFragment(subscriptionSuccessData,
        isDeepLink)
  }
}
