/*
 * Builds the NavDirections for the three destinations the activation reminder fragment can
 * navigate to. The success and not-authorised directions carry their values in a Bundle. The
 * manage-subscription direction carries only an action id. Callers go through the companion
 * factories and get back plain NavDirections.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds

/**
 * The private constructor leaves the companion factories as the only way to obtain directions. The
 * nested data classes are private, so callers never see their types.
 */
internal class ActivationReminderDirections private constructor() {
  private data class SubscriptionSuccessDirections(
    private val subscriptionSuccessData: String,
    private val isDeepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_activationReminderFragment_to_subscriptionSuccessFragment

    /**
     * Each read builds a fresh Bundle. The JSON string is stored under "subscriptionSuccessData"
     * and the flag under "isDeepLink".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("subscriptionSuccessData", this.subscriptionSuccessData)
        result.putBoolean("isDeepLink", this.isDeepLink)
        return result
      }
  }

  private data class NoAuthorisedDirections(
    private val isDeepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_activationReminderFragment_to_noAuthorised

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDeepLink", this.isDeepLink)
        return result
      }
  }

  companion object {
    fun subscriptionSuccess(subscriptionSuccessData: String, isDeepLink: Boolean):
        NavDirections = SubscriptionSuccessDirections(subscriptionSuccessData, isDeepLink)

    fun noAuthorised(isDeepLink: Boolean): NavDirections = NoAuthorisedDirections(isDeepLink)

    fun manageSubscription(): NavDirections =
        ActionOnlyNavDirections(ViewIds.action_activationReminderFragment_to_manageSubscriptionFragment)
  }
}
