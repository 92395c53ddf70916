/*
 * Holds one constant whose key keeps NA uppercase while the rest is lowercase.
 */
package oneapp.framework.optimizely.models

enum class NaAsiCodeHideSubscriptionBlocksVariables(val key: String) {
    NA_HIDE_SUBSCRIPTIONS("NA_hide_subscriptions")
}
