/*
 * Builds the navigation actions that leave the enable-trial screen. Each destination has a private
 * data class that implements NavDirections, holds its arguments and packs them into a Bundle on
 * demand. Callers reach these classes only through the companion factory, which returns the
 * NavDirections interface. Every action carries an isDeepLink flag to the next screen.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion factory is
 * used.
 */
class EnableTrialSubscriptionDirections private constructor() {
    /**
     * Being a data class gives equality by the three fields, so two actions with the same vin,
     * subscription and flag compare equal.
     */
    private data class ToExternalSubscriptionMarketingPageAction(
        private val vin: String,
        private val subscription: String,
        private val isDeepLink: Boolean
    ) : NavDirections {
        /**
         * The action id is one of the manageSubscriptionFragment actions, so the navigation graph
         * must define it from the current destination.
         */
        override val actionId: Int = ViewIds.action_manageSubscriptionFragment_to_external_subscription_marketing_page_fragment
        /**
         * This is a getter, so each read builds a fresh Bundle, and the keys must match the
         * argument names the destination reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("vin", vin)
            putString("subscription", subscription)
            putBoolean("isDeepLink", isDeepLink)
        }

        /**
         * Overrides the data-class default so logs show the action's name.
         */
        override fun toString(): String =
            "ActionManageSubscriptionFragmentToExternalSubscriptionMarketingPageFragment(vin=$vin, subscription=$subscription, isDeepLink=$isDeepLink)"
    }

    /**
     * Carries only the deep-link flag, with no vin or product data.
     */
    private data class ToNoAuthorisedAction(
        private val isDeepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_manageSubscriptionFragment_to_noAuthorised
        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("isDeepLink", isDeepLink)
        }

        override fun toString(): String = "ActionManageSubscriptionFragmentToNoAuthorised(isDeepLink=$isDeepLink)"
    }

    private data class ToSubscriptionServiceDetailAction(
        private val uiModel: ServiceDetailUIModel,
        private val isDeepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_manageSubscriptionFragment_to_subscriptionServiceDetailFragment
        override val arguments: Bundle get() = Bundle().apply {
            // The check runs on the declared class, not on the instance, so for a given
            // ServiceDetailUIModel the same branch always runs. Parcelable is tried first, so a
            // model implementing both interfaces is parceled.
            if (Parcelable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java)) {
                putParcelable("uiModel", uiModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServiceDetailUIModel::class.java)) {
                putSerializable("uiModel", uiModel as Serializable)
            } else {
                // Because arguments is lazy, this failure happens when navigation reads the
                // Bundle, not when the action is created.
                throw UnsupportedOperationException(ServiceDetailUIModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is added after the model, and only if the model branch did not throw.
            putBoolean("isDeepLink", isDeepLink)
        }

        override fun toString(): String =
            "ActionManageSubscriptionFragmentToSubscriptionServiceDetailFragment(uiModel=$uiModel, isDeepLink=$isDeepLink)"
    }

    /**
     * subscriptionSuccessData is passed as a plain String, so any structure it has must be encoded
     * by the caller.
     */
    private data class ToSubscriptionSuccessAction(
        private val subscriptionSuccessData: String,
        private val isDeepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_manageSubscriptionFragment_to_subscriptionSuccessFragment
        override val arguments: Bundle get() = Bundle().apply {
            putString("subscriptionSuccessData", subscriptionSuccessData)
            putBoolean("isDeepLink", isDeepLink)
        }

        override fun toString(): String =
            "ActionManageSubscriptionFragmentToSubscriptionSuccessFragment(subscriptionSuccessData=$subscriptionSuccessData, isDeepLink=$isDeepLink)"
    }

    /**
     * The companion is named DirectionsFactory, but callers can still write
     * EnableTrialSubscriptionDirections.toNoAuthorised(...) because companion members resolve
     * through the class name.
     */
    companion object DirectionsFactory {
        /**
         * Action to navigate to external subscription marketing page
         */
        fun toExternalSubscriptionMarketingPage(
            vin: String,
            subscription: String,
            isDeepLink: Boolean
        ): NavDirections = ToExternalSubscriptionMarketingPageAction(vin, subscription, isDeepLink)

        /**
         * Action to navigate to no authorized screen
         */
        fun toNoAuthorised(isDeepLink: Boolean): NavDirections = ToNoAuthorisedAction(isDeepLink)

        /**
         * Action to navigate to subscription service detail
         */
        fun toSubscriptionServiceDetail(
            uiModel: ServiceDetailUIModel,
            isDeepLink: Boolean
        ): NavDirections = ToSubscriptionServiceDetailAction(uiModel, isDeepLink)

        /**
         * Action to navigate to subscription success
         */
        fun toSubscriptionSuccess(
            subscriptionSuccessData: String,
            isDeepLink: Boolean
        ): NavDirections = ToSubscriptionSuccessAction(subscriptionSuccessData, isDeepLink)
    }
}
