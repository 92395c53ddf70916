/*
 * Builds the subscription inputs for one vehicle VIN as a flow and merges them into one
 * GetSubscriptionsState. It first resolves the vehicle's aggregator, then loads the ordering and
 * gating app features, then fetches vehicle-process and account subscriptions according to the
 * requested refresh policies. SubscriptionFeatureGate decides which subscriptions are kept, and
 * FeatureOrderComparator orders trial subscriptions by positions read from the ordering feature.
 * The steps run in sequence inside runSuspend, so a missing aggregator ends the call before any
 * subscription fetch starts.
 */
package oneapp.usecases.subscriptions

import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orZero
import subscription.RefreshPolicy
import subscription.Subscription
import subscription.SubscriptionProduct
import app.subscription.GetExternalSubscriptionsSourceAggregator
import app.subscription.GetSubscriptionSourceAggregator
import app.subscription.SubscriptionAggregatorService
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleRuleByVinUseCase

/**
 * Holds only the injected services and one gate instance, so nothing is cached between calls to
 * observeInputs.
 */
class GetSubscriptionsUC(
    private val subscriptionsRepository: SubscriptionAggregatorService,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val dateTimeManager: DateFormatter,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : SubscriptionInputsUseCase {

    /**
     * Shared by both filtering paths and by loadOrderingFeatures, so the feature keys requested
     * are the ones this gate reports.
     */
    private val filter = SubscriptionFeatureGate()

    private fun filterExternalSubscriptions(
        subscriptions: List<ExternalSubscription>,
        appFeatures: AppFeatureUseCase
    ): List<ExternalSubscription> {
        // Keeps only the external subscriptions the gate accepts under the loaded features; order
        // is preserved, and an empty input gives an empty list.
        return subscriptions.filter { filter.isExternalSubscriptionEnabled(it, appFeatures) }
    }

    /**
     * Orders subscriptions by the position their product maps to. A product code whose product is
     * not a map key yields null, and compareValues puts null before any number.
     */
    class FeatureOrderComparator(private val map: Map<SubscriptionProduct, Int>) :
        Comparator<Subscription> {
        override fun compare(o1: Subscription, o2: Subscription): Int {
            return compareValues(
                map[SubscriptionProduct.fromValue(o1.productCode)],
                map[SubscriptionProduct.fromValue(o2.productCode)]
            )
        }
    }

    private fun filterAndSortSubscriptions(
        appFeatures: AppFeatureUseCase,
        subscriptions: List<Subscription>
    ): List<Subscription> {
        // Gating runs before sorting, so the comparator only sees subscriptions that are returned.
        val filteredList = subscriptions.filter { filter.isSubscriptionEnabled(it, appFeatures) }
        // The ordering feature is matched by its direct superclass.
        val featureOrdering: AppFeature.SubscriptionsOrdering? =
            appFeatures.appFeatures.find { it::class.java.superclass == AppFeature.SubscriptionsOrdering::class.java } as AppFeature.SubscriptionsOrdering?
        if (featureOrdering?.isEnabled == true) {
            // Each missing position becomes 0, and sortedWith is stable. Example: prodStandardServices=2,
            // prodSmartServices=1, the rest null gives Remote, Limited and Insurance first in filtered
            // order, then Smart, then Standard.
            return filteredList.sortedWith(
                FeatureOrderComparator(
                    mapOf(
                        SubscriptionProduct.StandardServicesProduct to featureOrdering.prodStandardServices.orZero(),
                        SubscriptionProduct.RemoteServiceProduct to featureOrdering.prodRemoteService.orZero(),
                        SubscriptionProduct.SmartServicesProduct to featureOrdering.prodSmartServices.orZero(),
                        SubscriptionProduct.SmartServicesLimitedProduct to featureOrdering.prodSmartServicesLimited.orZero(),
                        SubscriptionProduct.ConnectedInsuranceProduct to featureOrdering.prodConnectedInsurance.orZero(),
                    )
                )
            )
        } else {
            return filteredList
        }
    }

    private suspend fun fetchProcessSubscriptions(
        vehicle: VehicleAggregator,
        processName: String,
        sources: Set<RefreshPolicy>
    ): GetSubscriptionSourceAggregator? {
        // Only the first VehicleRefresh in the set is used. Without one, nothing is fetched and
        // null is returned, which observeInputs later reads as no vehicle errors and empty lists.
        val processRefreshPolicy = sources.firstOrNull { it is RefreshPolicy.VehicleRefresh }
        return processRefreshPolicy?.let {
            // Passes the chosen policy's force flag together with the current time from the
            // formatter.
            subscriptionsRepository.fetchSubscription(
                forceRefresh = it.isForceRefresh,
                vehicle = vehicle,
                processName = processName,
                time = dateTimeManager.getCurrentMillis()
            )
        }
    }


    private suspend fun fetchAccountSubscriptions(
        vehicle: VehicleAggregator,
        sources: Set<RefreshPolicy>
    ): GetExternalSubscriptionsSourceAggregator? {
        // Follows the same pattern as the vehicle fetch but is keyed on ExternalRefresh, and
        // processName is not part of this request.
        val processRefreshPolicy = sources.firstOrNull { it is RefreshPolicy.ExternalRefresh }
        return processRefreshPolicy?.let {
            subscriptionsRepository.fetchExternalSubscriptions(
                forceRefresh = it.isForceRefresh,
                vehicle = vehicle,
                timestampUTC = dateTimeManager.getCurrentMillis()
            )
        }
    }

    private suspend fun loadOrderingFeatures(): AppFeatureUseCase {
        // Requests the ordering feature together with every key the gate needs in a single call,
        // and takes the first value the loading flow emits.
        return observeAppFeaturesUC.observeFeatures(
            *arrayOf(
                FeatureKey.SUBSCRIPTIONS_ORDERING,
                *filter.getEnabledFeatureKeys().toTypedArray()
            )
        ).loadingFlow().first()
    }

    override fun observeInputs(
        vin: String,
        processName: String,
        sources: Set<RefreshPolicy>
    ): Flow<SubscriptionInputs> {
        // Starts with a loading state; any exception thrown in the block becomes a state carrying
        // one internal Resource.Error.
        return runSuspend(
            GetSubscriptionsState(isLoading = true),
            { throwable -> GetSubscriptionsState(errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Internal()))) }
        ) {
            val vehicle: VehicleAggregatorProvider = getVehicleUC.observeRulesForVin(
                forceUpdate = false, vehicleVin = vin, rule = VehicleAggregatorRule.ForSubscriptions
            ).loadingFlow().first()
            // Without an aggregator nothing can be fetched, so only the vehicle's errors are returned.
            val vehicleAggregator: VehicleAggregator = vehicle.aggregator
                ?: return@runSuspend GetSubscriptionsState(errors = vehicle.errors)
            // Features are loaded before either fetch, so a feature failure still lets the fetches
            // run, but their results are dropped below.
            val orderFeatures: AppFeatureUseCase = loadOrderingFeatures()
            // The two fetches run one after the other, vehicle first; each result is null when its
            // refresh policy is absent from sources.
            val vehicleSubsCR: GetSubscriptionSourceAggregator? =
                fetchProcessSubscriptions(vehicleAggregator, processName, sources)
            val accountSubsCR: GetExternalSubscriptionsSourceAggregator? =
                fetchAccountSubscriptions(vehicleAggregator, sources)
            val vehicleSubsCRList =
                vehicleSubsCR?.errors.orEmpty()
            val accountSubsCRList =
                accountSubsCR?.errors.orEmpty()
            val failures = orderFeatures.errors
            // Feature errors take precedence: when any exist, the fetched subscriptions and their
            // errors are discarded and only the feature errors are returned.
            return@runSuspend if (failures.isNotEmpty()) {
                GetSubscriptionsState(
                    errors = failures
                )
            } else {
                // Only trial subscriptions are filtered and sorted, external ones are only
                // filtered, and the available and paid lists pass through unchanged. Every missing
                // piece of source data becomes an empty list or null.
                return@runSuspend GetSubscriptionsState(
                    errors = vehicleSubsCRList + accountSubsCRList + failures,
                    trialSubscriptions = filterAndSortSubscriptions(
                        orderFeatures,
                        vehicleSubsCR?.sourceData?.data?.trialSubscriptions.orEmpty()
                    ),
                    availableSubscriptions = vehicleSubsCR?.sourceData?.data?.availableSubscriptions.orEmpty(),
                    paidSubscriptions = vehicleSubsCR?.sourceData?.data?.paidSubscriptions.orEmpty(),
                    accessToken = vehicleSubsCR?.sourceData?.data?.accessToken,
                    externalSubscriptions = filterExternalSubscriptions(
                        accountSubsCR?.sourceData?.data?.subscriptions.orEmpty(),
                        orderFeatures
                    ),
                    externalSubscriptionsErrors = accountSubsCRList,
                    vehicleSubscriptionsErrors = vehicleSubsCRList,
                    assetsBaseUrl = vehicleSubsCR?.sourceData?.data?.assetsBaseURL
                )
            }
        }
    }
}
