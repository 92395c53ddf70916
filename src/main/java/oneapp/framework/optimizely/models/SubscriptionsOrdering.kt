/*
 * Maps five constants to keys that all begin with prod.
 */
package oneapp.framework.optimizely.models

/**
 * Declaration order fixes ordinals and the order of values(); moving an entry changes both.
 */
enum class SubscriptionsOrdering(val key: String) {

    PROD_CONNECTED_INSURANCE(key = "prod_connectedinsurance"),
    PROD_REMOTE_SERVICE(key = "prod_remoteservice"),
    PROD_SMART_SERVICES(key = "prod_smartservices"),
    PROD_SMART_SERVICES_LIMITED(key = "prod_smartserviceslimited"),
    PROD_STANDARD_SERVICES(key = "prod_standardservices"),
}
