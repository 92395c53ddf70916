/*
 * Describes a subscription held outside the app: its image, product, redirect target, optional
 * start date and status.
 */
package oneapp.domain.dto.subscriptions

import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime
import subscription.SubscriptionProduct

data class ExternalSubscription(
    val imageURL: String,
    val productCode: SubscriptionProduct,
    val redirectURL: String,
    val startDate: DateTime?,
    val status: Status
) {
    enum class Status(val value: String) {
        ACTIVE("ACTIVE"),
        INACTIVE("INACTIVE");

        companion object {
            /**
             * The match ignores case, so "active" maps to ACTIVE. Any unmatched text falls back to
             * INACTIVE, and the call never throws.
             */
            fun fromValue(value: String): Status {
                return values().find { value equalsIgnoreCase it.value } ?: INACTIVE
            }
        }
    }
}
