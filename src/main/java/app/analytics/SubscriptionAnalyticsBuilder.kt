/*
 * Maps a subscription activation type and an optional vehicle to the analytics screen data for the
 * data-protection screens. Activation-reminder and migrated-customer types choose routes in the
 * activation-reminder flow, while add-vehicle and manage types choose routes in the vehicle flow.
 * Each builder then attaches vehicle model strings, which are read null-safely so that a missing
 * vehicle or missing details never throws.
 */
package app.analytics

import analytics.AnalyticsScreenData
import oneapp.analytics.flows.ActivationReminderFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.DataPrivacyPortalFlow
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.utilsnative.extensions.orEmpty

object SubscriptionAnalyticsBuilder {

    /**
     * Chooses the intro route of the protecting-data screens. The when expression lists the four
     * activation types with no else branch, so adding a value to SubscriptionActivationType means
     * adding a branch here.
     */
    fun buildActivationEvent(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {

        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.ActivationReminder, SubscriptionActivationType.MigratedCustomer -> AnalyticsScreen.ActivationReminder(
                ActivationReminderFlow.ActivationReminderRoute.ProtectingDataIntroRoute
            )

            SubscriptionActivationType.AddVehicle, SubscriptionActivationType.Manage -> AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.ProtectingDataIntroRoute
            )
        }

        // Both model fields are read through safe calls and passed through orEmpty, so a null
        // vehicle or null details still produces screen data.
        return AnalyticsScreenData(
            analyticsScreen = screen,
            modelName = vehicle?.details?.modelDescription.orEmpty(),
            modelYear = vehicle?.details?.modelName.orEmpty(),
        )
    }

    /**
     * Uses the same split by activation type as buildActivationEvent, but points at the settings
     * route of each flow instead of the intro route.
     */
    fun buildReminderEvent(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {

        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.ActivationReminder, SubscriptionActivationType.MigratedCustomer -> AnalyticsScreen.ActivationReminder(
                ActivationReminderFlow.ActivationReminderRoute.ProtectingDataSettingsRoute
            )

            SubscriptionActivationType.AddVehicle, SubscriptionActivationType.Manage -> AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.VehicleProtectingDataSettingsRoute
            )
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            modelName = vehicle?.details?.modelDescription.orEmpty(),
            modelYear = vehicle?.details?.modelName.orEmpty(),
        )
    }

    /**
     * Takes no activation type and always reports the vehicle-protecting settings route of the
     * data privacy portal, with the same vehicle fields.
     */
    fun buildVehicleEvent(
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {

        val screen = AnalyticsScreen.DataPrivacyPortalScreen(
            DataPrivacyPortalFlow.DataPrivacyRoute.VehicleProtectingSettingsRoute
        )
        return AnalyticsScreenData(
            analyticsScreen = screen,
            modelName = vehicle?.details?.modelDescription.orEmpty(),
            modelYear = vehicle?.details?.modelName.orEmpty(),
        )
    }
}
