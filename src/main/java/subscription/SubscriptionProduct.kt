/*
 * Models the known subscription products as singleton objects, each tied to a fixed code string,
 * plus an Unknown case for anything else. Lookups go through fromValue, which scans values for a
 * case-insensitive match on that string. When nothing matches, it wraps the raw input in Unknown.
 */
package subscription

import oneapp.utilsnative.extensions.equalsIgnoreCase

sealed interface SubscriptionProduct {
    /**
     * fromValue never returns null. For example, "prod_eremkey" resolves to EremkeyProduct, while
     * an unmatched "PROD_X" becomes Unknown("PROD_X"), and an unmatched null becomes Unknown with
     * an empty value.
     */
    companion object {
        /**
         * A getter, so a new list is built on each access. Unknown is left out, so the scan only
         * returns one of these nine objects.
         */
        val values get() = listOf(
            StandardServicesProduct,
            RemoteServiceProduct,
            SmartServicesProduct,
            SmartServicesLimitedProduct,
            ConnectedInsuranceProduct,
            ChargingNetworkProduct,
            PsaConnectedServicesProduct,
            PsaNavcoProduct,
            EremkeyProduct,
        )

        // Unmatched values are kept as Unknown instead of failing
        fun fromValue(value: String?) = values.find { value.equalsIgnoreCase(it.value) }
            ?: Unknown(value.orEmpty())
    }

    /**
     * The code string each product is matched on. Each object's getter returns a constant.
     */
    val value: String

    object StandardServicesProduct : SubscriptionProduct {
        override val value: String get() = "PROD_STANDARDSERVICES"
    }
    object RemoteServiceProduct : SubscriptionProduct {
        override val value: String get() = "PROD_REMOTESERVICE"
    }
    object SmartServicesProduct : SubscriptionProduct {
        override val value: String get() = "PROD_SMARTSERVICES"
    }
    object SmartServicesLimitedProduct : SubscriptionProduct {
        override val value: String get() = "PROD_SMARTSERVICESLIMITED"
    }
    object ConnectedInsuranceProduct : SubscriptionProduct {
        override val value: String get() = "PROD_CONNECTEDINSURANCE"
    }
    object ChargingNetworkProduct : SubscriptionProduct {
        override val value: String get() = "PROD_CHARGING_NETWORK"
    }
    object PsaConnectedServicesProduct : SubscriptionProduct {
        override val value: String get() = "PROD_PSACONNECTEDSERVICES"
    }
    object PsaNavcoProduct : SubscriptionProduct {
        override val value: String get() = "PROD_PSANAVCO"
    }
    object EremkeyProduct : SubscriptionProduct {
        override val value: String get() = "PROD_EREMKEY"
    }

    /**
     * A data class, so Unknowns carrying the same value are equal. The value keeps the caller's
     * original casing.
     */
    data class Unknown(override val value: String) : SubscriptionProduct
}
