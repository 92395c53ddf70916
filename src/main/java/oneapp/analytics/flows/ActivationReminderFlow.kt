/*
 * Holds the analytics path constants for the activation reminder flow: a base path, four route
 * suffixes in a sealed hierarchy, and one asset type string.
 */
package oneapp.analytics.flows

object ActivationReminderFlow {

    val path = "/services/activation-reminder"

    sealed class ActivationReminderRoute(val path: String) {
        object ServicesActivatedRoute : ActivationReminderRoute(path = "/services-activated")
        /**
         * This route and the next share the data-consent-activation/protecting-data prefix and
         * differ only in the last segment.
         */
        object ProtectingDataIntroRoute : ActivationReminderRoute(path = "/data-consent-activation/protecting-data/intro")
        object ProtectingDataSettingsRoute : ActivationReminderRoute(path = "/data-consent-activation/protecting-data/settings")
        object ActivationIntroRoute : ActivationReminderRoute(path = "/intro")
    }

    enum class AssetType(val type: String) {
        ActivationReminder(type = "activation-reminder"),
    }
}
