/*
 * Defines the analytics paths for the services area: activation, subscription management and the
 * car entitlement flows. Fixed screens are singleton objects, while screens tied to one service
 * are data classes that put the service name into the path when built, so equal names give equal
 * routes. The car entitlement routes form three parallel groups under /activation,
 * /manage-subscriptions and /activation-reminder, each with the same ten steps.
 */
package oneapp.analytics.flows

object ServicesAnalyticsFlow {
    /**
     * None of the ServiceRoute paths below include this prefix.
     */
    internal val basePath = "/services"

    /**
     * Values are sent as written; ConnectCarEntitlement's value matches the
     * connect-car-entitlement segment used in the car entitlement routes.
     */
    internal enum class AssetType(val type: String) {
        ConnectCarEntitlement("connect-car-entitlement"),
        StandardConsent("standard_consent")
    }

    /**
     * Subclasses fix the path at construction; no path is built later.
     */
    sealed class ServiceRoute(val path: String) {
        object AvailableServicesRoute : ServiceRoute(
            path = "/activation/available-services"
        )

        object ServicesActivatedRoute : ServiceRoute(
            path = "/activation/services-activated"
        )

        /**
         * The service name goes into the path verbatim with no escaping, e.g. "wifi" gives
         * "/wifi/description"; a name holding a slash adds segments.
         */
        data class ActivationDescription(val serviceName: String) : ServiceRoute(
            path = "/$serviceName/description"
        )

        /**
         * ManageServicesActivatedRoute and the opt-in, opt-out and confirmation routes sit under
         * this path.
         */
        object ManageSubscriptionsRoute : ServiceRoute(
            path = "/manage-subscriptions"
        )

        object ManageServicesActivatedRoute : ServiceRoute(
            path = "/manage-subscriptions/services-activated"
        )

        /**
         * Here the service name is the first segment, e.g. "wifi" gives
         * "/wifi/services-deactivated".
         */
        data class ManageDeactivated(val serviceName: String) : ServiceRoute(
            path = "/$serviceName/services-deactivated"
        )

        /**
         * e.g. "wifi" gives "/manage-subscriptions/wifi/opt-in".
         */
        data class ManageOptIn(val serviceName: String) : ServiceRoute(
            path = "/manage-subscriptions/$serviceName/opt-in"
        )

        /**
         * e.g. "wifi" gives "/manage-subscriptions/wifi/optout".
         */
        data class ManageOptOut(val serviceName: String) : ServiceRoute(
            path = "/manage-subscriptions/$serviceName/optout"
        )

        /**
         * e.g. "wifi" gives "/manage-subscriptions/wifi/optout-confirmation".
         */
        data class ManageOptOutConfirmation(val serviceName: String) : ServiceRoute(
            path = "/manage-subscriptions/$serviceName/optout-confirmation"
        )

        // region Car Entitlement activation routes
        object CarEntitlementActivationBlockedRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/blocked"
        )

        /**
         * Countdown and the four Mileage routes in this group sit under /fetch-mileage; blocked,
         * fail, instruction, start-engine and success do not.
         */
        object CarEntitlementActivationCountdownRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/fetch-mileage/countdown"
        )

        object CarEntitlementActivationFailRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/fail"
        )

        object CarEntitlementActivationInstructionRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/instruction"
        )

        object CarEntitlementActivationMileageInstructionRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/fetch-mileage/instruction"
        )

        object CarEntitlementActivationMileageProcessRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/fetch-mileage/process"
        )

        object CarEntitlementActivationMileageStopEngineRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/fetch-mileage/stop-engine"
        )

        object CarEntitlementActivationMileageVerifyRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/fetch-mileage/verify"
        )

        object CarEntitlementActivationStartEngineRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/start-engine"
        )

        object CarEntitlementActivationSuccessRoute : ServiceRoute(
            path = "/activation/connect-car-entitlement/success"
        )
        // endregion

        // region Car Entitlement manage routes
        object CarEntitlementManageBlockedRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/blocked"
        )

        /**
         * Mirrors the activation group step for step, with /manage-subscriptions in place of
         * /activation.
         */
        object CarEntitlementManageCountdownRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/fetch-mileage/countdown"
        )

        object CarEntitlementManageFailRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/fail"
        )

        object CarEntitlementManageInstructionRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/instruction"
        )

        object CarEntitlementManageMileageInstructionRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/fetch-mileage/instruction"
        )

        object CarEntitlementManageMileageProcessRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/fetch-mileage/process"
        )

        object CarEntitlementManageMileageStopEngineRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/fetch-mileage/stop-engine"
        )

        object CarEntitlementManageMileageVerifyRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/fetch-mileage/verify"
        )

        object CarEntitlementManageStartEngineRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/start-engine"
        )

        object CarEntitlementManageSuccessRoute : ServiceRoute(
            path = "/manage-subscriptions/connect-car-entitlement/success"
        )
        // endregion

        // region Car Entitlement entitlement reminder routes
        object CarEntitlementReminderBlockedRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/blocked"
        )

        /**
         * Mirrors the activation group step for step, with /activation-reminder in place of
         * /activation.
         */
        object CarEntitlementReminderCountdownRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/fetch-mileage/countdown"
        )

        object CarEntitlementReminderFailRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/fail"
        )

        object CarEntitlementReminderInstructionRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/instruction"
        )

        object CarEntitlementReminderMileageInstructionRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/fetch-mileage/instruction"
        )

        object CarEntitlementReminderMileageProcessRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/fetch-mileage/process"
        )

        object CarEntitlementReminderMileageStopEngineRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/fetch-mileage/stop-engine"
        )

        object CarEntitlementReminderMileageVerifyRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/fetch-mileage/verify"
        )

        object CarEntitlementReminderStartEngineRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/start-engine"
        )

        /**
         * Last of the ten reminder steps; each group ends with its success route.
         */
        object CarEntitlementReminderSuccessRoute : ServiceRoute(
            path = "/activation-reminder/connect-car-entitlement/success"
        )
        // endregion
    }
}
