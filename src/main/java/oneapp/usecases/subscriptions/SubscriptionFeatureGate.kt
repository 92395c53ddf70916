package oneapp.usecases.subscriptions

import app.appfeatures.AppFeatureUseCase
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.subscriptions.ExternalSubscription
import subscription.Subscription
import subscription.SubscriptionProduct

/**
 * Maps each known [SubscriptionProduct] to the [FeatureKey] that controls its visibility.
 *
 * A null key means the product has no associated feature flag and is treated as disabled.
 */
class SubscriptionFeatureGate {

    /**
     * Built once per gate from every product SubscriptionProduct.values lists. The when has no else branch, so a
     * new product type must be given a key here before this compiles.
     */
    private val featureKeyBySubscription: Map<SubscriptionProduct, FeatureKey?> =
        SubscriptionProduct.values.associateWith<SubscriptionProduct, FeatureKey?> { product ->
            when (product) {
                SubscriptionProduct.ChargingNetworkProduct -> FeatureKey.SUBSCRIPTIONS_CHARGING_NETWORK
                SubscriptionProduct.ConnectedInsuranceProduct -> FeatureKey.SUBSCRIPTIONS_CONNECTED_INSURANCE
                SubscriptionProduct.EremkeyProduct -> FeatureKey.SUBSCRIPTIONS_RALTATO
                SubscriptionProduct.PsaConnectedServicesProduct -> FeatureKey.SUBSCRIPTIONS_STELLANTIS_CONNECTED_SERVICE
                SubscriptionProduct.PsaNavcoProduct -> FeatureKey.SUBSCRIPTIONS_STELLANTIS_CONNECTED_NAVIGATION
                SubscriptionProduct.RemoteServiceProduct -> FeatureKey.SUBSCRIPTIONS_REMOTE_SERVICES
                SubscriptionProduct.SmartServicesProduct -> FeatureKey.SUBSCRIPTIONS_SMART_SERVICES
                SubscriptionProduct.SmartServicesLimitedProduct -> FeatureKey.SUBSCRIPTIONS_SMART_SERVICES_LIMITED
                SubscriptionProduct.StandardServicesProduct -> FeatureKey.SUBSCRIPTIONS_STANDARD_SERVICES
                is SubscriptionProduct.Unknown -> null
            }
        }

    /** Returns all [FeatureKey]s associated with known subscription products. */
    fun getEnabledFeatureKeys(): List<FeatureKey> = featureKeyBySubscription.values.filterNotNull()

    /**
     * Returns whether [subscription] should be visible given the current [appFeatures].
     * Unknown subscriptions (no configured key) always return false.
     */
    fun isExternalSubscriptionEnabled(subscription: ExternalSubscription, appFeatures: AppFeatureUseCase): Boolean {
        // productCode is looked up as is, without the fromCode step used for Subscription. A
        // missing entry or a null key returns false before appFeatures is read.
        val key = featureKeyBySubscription[subscription.productCode] ?: return false
        return appFeatures.appFeatures.isFeatureEnabled(key)
    }

    /**
     * Returns whether [subscription] should be visible given the current [appFeatures].
     * Unknown subscriptions (no configured key) always return false.
     */
    fun isSubscriptionEnabled(subscription: Subscription, appFeatures: AppFeatureUseCase): Boolean {
        // Converts the raw code so the lookup uses the same product keys the map was built from.
        val product = SubscriptionProduct.fromValue(subscription.productCode)
        val key = featureKeyBySubscription[product] ?: return false
        // The flag is read on every call; the result is never cached here.
        return appFeatures.appFeatures.isFeatureEnabled(key)
    }
}
