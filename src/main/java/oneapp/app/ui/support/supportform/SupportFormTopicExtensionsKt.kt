package oneapp.app.ui.support.supportform

/**
 * Returns the analytics title for the topic.
 *
 * @receiver support form topic chosen by the user.
 * @return fixed analytics identifier of the topic.
 */
fun SupportFormTopic.analyticsTitle(): String =
    when (this) {
        // With no else branch, a new topic fails to compile until it gets an identifier here.
        // HOME_CHARGE maps to "homecharge" without an underscore, so identifiers cannot be derived
        // from enum names.
        SupportFormTopic.ACCOUNT -> "account"
        SupportFormTopic.SERVICE_MAINTENANCE -> "service_maintenance"
        SupportFormTopic.CONNECTED_SERVICES -> "connected_services"
        SupportFormTopic.CONNECTED_INSURANCE -> "connected_insurance"
        SupportFormTopic.REMOTE_SERVICES -> "remote_services"
        SupportFormTopic.STANDARD_SERVICES -> "standard_services"
        SupportFormTopic.CHARGING_NETWORK -> "charging_network"
        SupportFormTopic.RALTATO -> "raltato"
        SupportFormTopic.HOME_CHARGE -> "homecharge"
        SupportFormTopic.MULTIMEDIA -> "multimedia"
        SupportFormTopic.SUBSCRIPTIONS -> "subscriptions"
        SupportFormTopic.OTHERS -> "others"
    }
