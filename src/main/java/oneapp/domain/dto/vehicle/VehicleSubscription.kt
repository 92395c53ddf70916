/*
 * Models a vehicle's subscription data: internal subscriptions, external products, an overall
 * subscription status and an optional expiration flag. Each enum turns a backend string into a
 * constant through its companion fromBackendKey, which checks every value's backendKey with
 * equalsIgnoreCase and returns UNKNOWN when none matches, so an unrecognised key never throws.
 * Most fields are nullable, so callers must handle absent values.
 */
package oneapp.domain.dto.vehicle

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime

/**
 * subscriptionExpirationStatus is nullable, so a missing value stays apart from an explicit true
 * or false.
 */
data class VehicleSubscription(
    val subscriptions: List<Subscription>,
    val externalSubscriptions: List<ExternalSubscription>,
    val subscriptionStatus: SubscriptionStatus,
    val subscriptionExpirationStatus: Boolean?
) {
    /**
     * Only productId is required; every other field may be null.
     */
    data class ExternalSubscription(
        val productId: String,
        val productName: String?,
        val productCode: String?,
        val productLine: String?,
        val packageId: String?,
        val description: String?,
        val type: String?,
        val displayTerm: String?,
        val available: Boolean?
    )

    /**
     * subscriptionID, status, type and the two consolidated id lists are non-null; the dates are
     * Joda DateTime values and may be absent.
     */
    @Suppress("MagicNumber")
    data class Subscription(
        val subscriptionID: String,
        val productID: String?,
        val ratePlanID: String?,
        val packageID: String?,
        val subscriptionStartDate: DateTime?,
        val subscriptionEndDate: DateTime?,
        val productCode: String?,
        val productLine: String?,
        val productName: String?,
        val subscriptionTerm: String?,
        val displayTerm: String?,
        val displayProductName: String?,
        val productDescription: String?,
        val subscriptionNextBillingDate: DateTime?,
        val futureCancel: Boolean?,
        val autoRenew: Boolean?,
        val renewable: Boolean?,
        val term: Int?,
        val subscriptionRemainingDays: Int?,
        val termUnit: String?,
        val status: Status,
        val type: Type,
        val zuoraSubscriptionNumber: String?,
        val zuoraAccountNumber: String?,
        val subscriptionAuthVerified: String?,
        val consolidatedProductIds: List<String>,
        val consolidatedGoodwillIds: List<String>
    ) {
        enum class Status(val backendKey: String) {
            ACTIVE("active"),
            UNKNOWN(String.empty());

            companion object {
                /**
                 * A key such as "cancelled" matches no constant and yields UNKNOWN rather than an
                 * error.
                 */
                fun fromBackendKey(backendKey: String?) =
                    values().find { it.backendKey.equalsIgnoreCase(backendKey) } ?: UNKNOWN
            }
        }

        enum class Type(val backendKey: String) {
            TRIAL("trial"),
            PAID("paid"),
            FREE("free"),
            UNKNOWN(String.empty());

            companion object {
                /**
                 * The first constant whose backendKey matches wins; a key matching none yields
                 * UNKNOWN.
                 */
                fun fromBackendKey(backendKey: String?) =
                    values().find { it.backendKey.equalsIgnoreCase(backendKey) } ?: UNKNOWN
            }
        }
    }

    enum class SubscriptionStatus(val backendKey: String) {
        WAIVED("waived"),
        DECLINED("declined"),
        SUBSCRIBED("subscribed"),
        UNKNOWN(String.empty());

        companion object {
            /**
             * Used for the top-level subscriptionStatus; unmatched keys resolve to UNKNOWN.
             */
            fun fromBackendKey(key: String?) = values().find { it.backendKey.equalsIgnoreCase(key) } ?: UNKNOWN
        }
    }
}
