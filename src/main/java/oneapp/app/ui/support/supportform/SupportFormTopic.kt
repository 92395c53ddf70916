/*
 * Lists the topics a user can pick in the support form. Each topic carries the string resource id
 * of its label.
 */
package oneapp.app.ui.support.supportform

import androidx.annotation.StringRes
import app.resources3.StringResourceIds

/**
 * translationKey holds an Android string resource id, not text, so it must be resolved through
 * resources before it is shown.
 */
enum class SupportFormTopic(@StringRes val translationKey: Int) {
    ACCOUNT(StringResourceIds.supportform_input_topics_account),
    SERVICE_MAINTENANCE(StringResourceIds.supportform_input_topics_service_maintenance),
    CONNECTED_SERVICES(StringResourceIds.supportform_input_topics_connected_services),
    CONNECTED_INSURANCE(StringResourceIds.supportform_input_topics_connected_insurance),
    REMOTE_SERVICES(StringResourceIds.supportform_input_topics_remote_services),
    STANDARD_SERVICES(StringResourceIds.supportform_input_topics_standard_services),
    CHARGING_NETWORK(StringResourceIds.supportform_input_topics_charging_network),
    RALTATO(StringResourceIds.supportform_input_topics_raltato),
    HOME_CHARGE(StringResourceIds.supportform_input_topics_homecharge),
    MULTIMEDIA(StringResourceIds.supportform_input_topics_multimedia),
    SUBSCRIPTIONS(StringResourceIds.supportform_input_topics_subscriptions),
    /**
     * values() returns the topics in declaration order with OTHERS last, so reordering entries
     * changes their ordinals.
     */
    OTHERS(StringResourceIds.supportform_input_topics_others)
}
