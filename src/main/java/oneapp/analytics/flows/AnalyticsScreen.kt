/*
 * Gives each tracked screen a single path string for analytics by pairing a flow's fixed prefix
 * with one of that flow's route suffixes. Each subclass wraps one route type, so a screen can only
 * be built from routes that belong to its own flow. The path is joined once when the screen object
 * is created. Because these are data classes holding the route, two screens built from equal
 * routes compare equal.
 */
package oneapp.analytics.flows

sealed class AnalyticsScreen {
    /**
     * Prefix and suffix are joined with plain string concatenation and no separator, so the
     * leading slash must come from the route suffix.
     */
    abstract val screenPath: String

    data class ACNScreen(private val path: ACNFlow.AcnRoute) : AnalyticsScreen() {
        /**
         * The route is private, so callers see only the joined path; for example,
         * SupportScreen(FAQ) yields "/support/faq".
         */
        override val screenPath = ACNFlow.path + path.path
    }

    data class ActivationReminder(
        private val path: ActivationReminderFlow.ActivationReminderRoute
    ) : AnalyticsScreen() {
        override val screenPath = ActivationReminderFlow.path + path.path
    }

    data class AddVehicleScreen(private val path: AddVehicleAnalyticsFlow.AddVehicleRoute) :
        AnalyticsScreen() {
        override val screenPath = AddVehicleAnalyticsFlow.path + path.path
    }

    data class CreateAccountScreen(private val path: CreateAccountFlow.CreateAccountRoute) :
        AnalyticsScreen() {
        override val screenPath = CreateAccountFlow.path + path.path
    }

    data class CreatePinScreen(private val path: SecuritySettingsFlow.PinRoute) : AnalyticsScreen() {
        /**
         * The prefix here has no leading slash, so CreatePinScreen(PinScreen(true)) yields
         * "profile/security-settings/create-new-pin".
         */
        override val screenPath = SecuritySettingsFlow.path + path.path
    }

    data class DataPrivacyPortalScreen(
        private val path: DataPrivacyPortalFlow.DataPrivacyRoute
    ) : AnalyticsScreen() {
        override val screenPath = DataPrivacyPortalFlow.path + path.path
    }

    data class LegalInfoScreen(private val path: LegalInfoRoute.LegalInfoType) : AnalyticsScreen() {
        override val screenPath = LegalInfoRoute.getPath() + path.variant
    }

    data class LoginScreen(private val path: LoginAnalyticsFlow.LoginRoute) : AnalyticsScreen() {
        override val screenPath = LoginAnalyticsFlow.path + path.path
    }

    data class MyRewardsScreen(private val path: MyRewardsFlow.MyRewardsRoute) : AnalyticsScreen() {
        override val screenPath = MyRewardsFlow.path + path.path
    }

    data class NotificationScreen(
        private val path: NotificationsRoute.NotificationVariant
    ) : AnalyticsScreen() {
        override val screenPath = NotificationsRoute.getPath() + path.variant
    }

    data class ProfileScreen(private val path: ProfileAnalyticsFlow.ProfileRoute) : AnalyticsScreen() {
        override val screenPath = ProfileAnalyticsFlow.basePath + path.path
    }

    data class ServicesScreen(private val path: ServicesAnalyticsFlow.ServiceRoute) : AnalyticsScreen() {
        override val screenPath = ServicesAnalyticsFlow.basePath + path.path
    }

    data class SupportScreen(private val path: SupportAnalyticsFlow.SupportRoute) : AnalyticsScreen() {
        override val screenPath = SupportAnalyticsFlow.path + path.path
    }

    data class VehicleScreen(private val path: VehicleAnalyticsFlow.FlowRoute) :
        AnalyticsScreen() {
        override val screenPath = VehicleAnalyticsFlow.basePath + path.path
    }
}
