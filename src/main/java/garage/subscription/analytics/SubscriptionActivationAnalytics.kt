/*
 * Builds the analytics payloads for the subscription activation and car-entitlement screens:
 * screen-view records as AnalyticsScreenData, and click or error events as AnalyticsEventData.
 * Each screen builder picks a route with a when over SubscriptionActivationType, then adds two
 * model fields read from the vehicle through null-safe calls. Most builders split the types into
 * Manage, AddVehicle, and one shared branch for ActivationReminder and MigratedCustomer. The click
 * builders take no input and differ only in event name, action id or error id. No state is kept
 * between calls, so callers may use any builder in any order.
 */
package garage.subscription.analytics

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.analytics2.TrackingProperty
import app.subscriptions2.toLowerAfterDelimiter
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import errorcodes.IncorrectMileage
import oneapp.analytics.flows.ActivationReminderFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ServiceStatus
import oneapp.analytics.flows.ServicesAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.utilsnative.extensions.orEmpty
import subscription.success.SubscriptionSuccessData

/**
 * A Kotlin object holds a single shared instance with no fields. Every function here only
 * constructs and returns a new payload, and nothing in this object sends it anywhere.
 */
object SubscriptionActivationAnalytics {

    /**
     * Always reports the intro route of the activation reminder flow, whatever vehicle is passed.
     * The vehicle only supplies the two model fields. Because of the safe-call chain, a null
     * vehicle or null details does not throw here; the null is handed on to orEmpty.
     */
    fun buildReminderEvent(vehicle: VehicleAggregator?): AnalyticsScreenData {
        val screen = AnalyticsScreen.ActivationReminder(
            ActivationReminderFlow.ActivationReminderRoute.ActivationIntroRoute
        )
        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Reports the screen shown after services have been activated. The screen comes from the
     * activation type, and every activated subscription code becomes a tracking property.
     */
    fun buildSubscriptionSuccessEvent(
        vehicle: VehicleAggregator?,
        subscriptionSuccessData: SubscriptionSuccessData
    ): AnalyticsScreenData {
        // This when is used as an expression and has no else branch, so it must cover every
        // SubscriptionActivationType. Adding a new type stops this and every builder below from
        // compiling until each one gets a branch for it.
        val screen = when (subscriptionSuccessData.subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(
                    ServicesAnalyticsFlow.ServiceRoute.ManageServicesActivatedRoute
                )
            }

            // AddVehicle reports the plain services-activated route, while Manage above reports
            // the manage-services variant of the same event.
            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(
                    ServicesAnalyticsFlow.ServiceRoute.ServicesActivatedRoute
                )
            }

            // Reminder and migrated-customer activations share the reminder flow's activated route
            // instead of a services-flow route. Analytics therefore cannot tell these two types
            // apart on this screen.
            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ActivationReminder(
                    ActivationReminderFlow.ActivationReminderRoute.ServicesActivatedRoute
                )
            }
        }

        // Builds one DynamicProperty per code, all under the same key taken from
        // ServiceStatus.Activated, with each value being the code passed through
        // toLowerAfterDelimiter. For example, two codes give two entries with that one key. An
        // empty code list gives an empty property list. Duplicate codes give duplicate entries,
        // since nothing filters them.
        val properties = subscriptionSuccessData.subscriptionCodes.map { code ->
            TrackingProperty.DynamicProperty(
                customKey = ServiceStatus.Activated.statusName,
                value = code.toLowerAfterDelimiter()
            )
        }

        // Only this builder passes properties. All the others leave that argument out and rely on
        // the default or overload of AnalyticsScreenData.
        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty(),
            properties = properties
        )
    }

    /**
     * Reports the detail screen for one product. The route always carries the product code passed
     * through toLowerAfterDelimiter. The branch taken depends on both the activation type and
     * whether the subscription is already active.
     */
    fun buildServiceDetailFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?,
        uiModel: ServiceDetailUIModel
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage,
            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                // For Manage, reminder and migrated flows, an active subscription is tracked as an
                // opt-out screen and an inactive one as an opt-in screen. For example, Manage with
                // isSubscriptionActive true gives ManageOptOut with the transformed code, and
                // false gives ManageOptIn with it.
                AnalyticsScreen.ServicesScreen(
                    if (uiModel.isSubscriptionActive) {
                        ServicesAnalyticsFlow.ServiceRoute.ManageOptOut(uiModel.productCode.toLowerAfterDelimiter())
                    } else {
                        ServicesAnalyticsFlow.ServiceRoute.ManageOptIn(uiModel.productCode.toLowerAfterDelimiter())
                    }
                )
            }

            // AddVehicle ignores isSubscriptionActive and always reports the activation
            // description for the product, so opt-in and opt-out are never recorded in this flow.
            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(
                    ServicesAnalyticsFlow.ServiceRoute.ActivationDescription(uiModel.productCode.toLowerAfterDelimiter())
                )
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Manage, ActivationReminder and MigratedCustomer all report the manage-subscriptions route;
     * only AddVehicle reports the available-services route. The identical branches are kept apart,
     * so changing one type's screen touches only its own branch.
     */
    fun buildReminderOnlyFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.ManageSubscriptionsRoute)
            }

            SubscriptionActivationType.ActivationReminder -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.ManageSubscriptionsRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.AvailableServicesRoute)
            }

            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.ManageSubscriptionsRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Car-entitlement success screen. This and the car-entitlement builders after it share one
     * shape. Manage and AddVehicle each get their own route, ActivationReminder and
     * MigratedCustomer share a reminder route, and the vehicle fields are read as in
     * buildReminderEvent.
     */
    fun buildCarEntitlementSuccessFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageSuccessRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationSuccessRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderSuccessRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Failure counterpart of the success builder above. It uses the same three-way split, mapped
     * onto the fail routes.
     */
    fun buildCarEntitlementFailFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageFailRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationFailRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderFailRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Mileage instruction step. Its routes differ only in their manage, activation or reminder
     * variant, chosen by the same type split.
     */
    fun buildCarEntitlementMileageInstructionFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageMileageInstructionRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationMileageInstructionRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderMileageInstructionRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Mileage process step. The same type split as the other car-entitlement builders selects its
     * manage, activation or reminder process route.
     */
    fun buildCarEntitlementMileageProcessFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageMileageProcessRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationMileageProcessRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderMileageProcessRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Mileage verify step. Reminder and migrated customers again collapse into one reminder route.
     */
    fun buildCarEntitlementMileageVerifyFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageMileageVerifyRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationMileageVerifyRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderMileageVerifyRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * General instruction screen, separate from the mileage instruction builder above, with its
     * own set of three routes.
     */
    fun buildCarEntitlementInstructionFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageInstructionRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationInstructionRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderInstructionRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Countdown screen of the car-entitlement flow. The activation type alone decides which of its
     * three routes is reported.
     */
    fun buildCarEntitlementCountdownFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageCountdownRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationCountdownRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderCountdownRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Start-engine screen. Its routes carry no Mileage segment, unlike the stop-engine builder
     * below, so the two are separate screens in analytics.
     */
    fun buildCarEntitlementStartEngineFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageStartEngineRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationStartEngineRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderStartEngineRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Stop-engine screen within the mileage steps. It uses the same type split as every other
     * car-entitlement builder.
     */
    fun buildCarEntitlementMileageStopEngineFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageMileageStopEngineRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationMileageStopEngineRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderMileageStopEngineRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Blocked screen of the car-entitlement flow, reported per activation type like the other
     * car-entitlement screens.
     */
    fun buildCarEntitlementBlockedFlow(
        subscriptionActivationType: SubscriptionActivationType,
        vehicle: VehicleAggregator?
    ): AnalyticsScreenData {
        val screen = when (subscriptionActivationType) {
            SubscriptionActivationType.Manage -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementManageBlockedRoute)
            }

            SubscriptionActivationType.AddVehicle -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementActivationBlockedRoute)
            }

            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.MigratedCustomer -> {
                AnalyticsScreen.ServicesScreen(ServicesAnalyticsFlow.ServiceRoute.CarEntitlementReminderBlockedRoute)
            }
        }

        return AnalyticsScreenData(
            analyticsScreen = screen,
            tmeModelId = vehicle?.details?.modelName.orEmpty(),
            modelName = vehicle?.details?.modelCode.orEmpty()
        )
    }

    /**
     * Each call constructs a new event with the ClickCTA event name and the ConnectCarEntitlement
     * asset type. The click builders that follow share those two values unless their comment says
     * otherwise, and differ only in the action id, which here is the mileage submit action.
     */
    fun mileageSubmitClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickCTA.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.MileageSubmit.id
    )

    /**
     * Start tap. It has the same event name and asset type as the other CTA clicks, and only the
     * Start action id sets it apart.
     */
    fun startClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickCTA.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.Start.id
    )

    /**
     * Mileage restart tap. It is distinct from the reload tap below only by its action id.
     */
    fun mileageRestartClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickCTA.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.MileageRestart.id
    )

    /**
     * Mileage reload tap. It is reported as a ClickCTA event with the MileageReload action id.
     */
    fun mileageReloadClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickCTA.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.MileageReload.id
    )

    /**
     * Cancel tap reported as a CTA click. See cancelButtonClick for the other cancel event.
     */
    fun cancelClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickCTA.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.Cancel.id
    )

    /**
     * Contact-dealer tap. It is told apart from the ordinary CTA clicks only by the
     * BlacklistedContactDealer action id.
     */
    fun blacklistedContactDealerClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickCTA.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.BlacklistedContactDealer.id
    )

    /**
     * Cancel tap, told apart from cancelClick only by the BlacklistedCancel action id.
     */
    fun blacklistedCancelClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickCTA.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.BlacklistedCancel.id
    )

    /**
     * Unlike cancelClick, this uses the ClickButton event name with the CancelButton action. The
     * two cancel taps therefore arrive in analytics as different event names, not just different
     * actions.
     */
    fun cancelButtonClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ClickButton.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        actionType = ActionType.CancelButton.id
    )

    /**
     * Uses the ErrorMessage event name and passes no actionType. Instead, baseErrorId is fixed to
     * IncorrectMileage, so every call reports that same error id, whatever led to the message
     * being shown.
     */
    fun errorMessageClick(): AnalyticsEventData = AnalyticsEventData(
        eventName = AnalyticsEvent.ErrorMessage.eventName,
        assetType = ServicesAnalyticsFlow.AssetType.ConnectCarEntitlement.type,
        baseErrorId = IncorrectMileage
    )
}
