/*
 * Holds a vehicle's remote-access flags and maps the backend's subscription status string onto a
 * small enum, so the status field carries AUTH_REQUIRED or UNKNOWN, never the raw string.
 */
package oneapp.domain.dto.vehicle

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

data class AlviRa(
    val primarySubscriber: Boolean?,
    val remoteUser: Boolean?,
    val remoteSubscriptionStatus: RemoteSubscriptionStatus?,
    val remoteUserGuid: String?,
    val remoteSubscriptionExists: Boolean?,
) {

    enum class RemoteSubscriptionStatus(val backendKey: String) {
        AUTH_REQUIRED("AUTH_REQUIRED"), UNKNOWN(String.empty())

        ;

        companion object {
            fun fromBackendKey(backendKey: String?): RemoteSubscriptionStatus {
                // Returns the first entry whose key passes equalsIgnoreCase, or UNKNOWN otherwise,
                // so callers never get null.
                return values().firstOrNull { it.backendKey.equalsIgnoreCase(backendKey) } ?: UNKNOWN
            }
        }
    }
}
