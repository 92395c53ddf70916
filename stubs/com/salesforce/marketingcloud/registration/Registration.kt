// Stand-in for the Salesforce Marketing Cloud SDK: the device's registration and its change events (none are sent).
package com.salesforce.marketingcloud.registration

class Registration(
    private val deviceId: String,
    private val systemToken: String?,
    private val contactKey: String?,
    private val attributes: Map<String, String>,
    private val tags: Set<String>,
    private val locale: String,
) {
    fun deviceId(): String = deviceId
    fun systemToken(): String? = systemToken
    fun contactKey(): String? = contactKey
    fun attributes(): Map<String, String> = attributes
    fun tags(): Set<String> = tags
    fun locale(): String = locale
}

class RegistrationManager internal constructor() {
    fun interface RegistrationEventListener {
        fun onRegistrationReceived(registration: Registration)
    }

    fun registerForRegistrationEvents(listener: RegistrationEventListener) {
    }
}
