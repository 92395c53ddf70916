package oneapp.usecases.subscriptions

import app.appfeatures.AppFeatureStreamUseCase
import app.subscriptions.ActiveSubscriptionUseCase
import app.subscriptions.SubscriptionActiveState
import app.vehicle.VehicleRuleByVinUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Tells whether subscriptions are available for a vehicle. They are hidden when the
 * hide-subscription-blocks app feature is enabled and lists the vehicle's ASI code.
 *
 * @param observeAppFeaturesUC the app feature use case
 * @param getVehicleUC the vehicle use case
 */
class GetSubscriptionsAvailabilityByAsiCodeUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : ActiveSubscriptionUseCase {

    /**
     * Starts in the loading state and maps a thrown error to an unavailable state.
     */
    override fun observeActive(vin: String): Flow<SubscriptionActiveState> =
        runSuspend(
            emptyState(),
            { errorState(it) },
            suspend { fetchState(vin) }
        )

    private suspend fun fetchState(vin: String): SubscriptionActiveState {
        val appFeaturesResult =
            observeAppFeaturesUC.observeFeatures(FeatureKey.NA_ASI_CODE_HIDE_SUBSCRIPTION_BLOCKS).loadingFlow().first()
        val getVehicleResult =
            getVehicleUC.observeRulesForVin(false, vin, VehicleAggregatorRule.General).loadingFlow().first()
        // Only features whose direct superclass is the hide-subscription-blocks feature count
        val isAslCodeEnabled = appFeaturesResult.appFeatures.firstOrNull {
            it.javaClass.superclass == AppFeature.NaHideSubscriptionBlocks::class.java
        } as AppFeature.NaHideSubscriptionBlocks?
        val vehicle = getVehicleResult.aggregator
        // Feature is checked before vehicle, so when both are missing only the feature errors are
        // reported. Either gap leaves subscriptions unavailable.
        return when {
            isAslCodeEnabled == null -> stateWithErrors(appFeaturesResult.errors)
            vehicle == null -> stateWithErrors(getVehicleResult.errors)
            else -> {
                // Hidden only when the feature is enabled and one of its ASI codes matches the
                // vehicle's, ignoring case. A null naHideSubscriptions or code list gives no match, so
                // subscriptions stay available.
                val isHidden = isAslCodeEnabled.naHideSubscriptions?.asiCodes.orEmpty().any {
                    it.equalsIgnoreCase(vehicle.general?.asiCode)
                } && isAslCodeEnabled.isEnabled

                GetSubscriptionsAvailabilityByAsiCodeState(
                    errors = emptyList(),
                    isLoading = false,
                    available = !isHidden
                )
            }
        }
    }

    /**
     * A failure is reported as a use-case error and marks subscriptions unavailable.
     */
    private fun errorState(throwable: Throwable): SubscriptionActiveState =
        stateWithErrors(listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))

    private fun stateWithErrors(errors: List<Resource.Error<*>>): SubscriptionActiveState =
        GetSubscriptionsAvailabilityByAsiCodeState(errors = errors, isLoading = false, available = false)

    /**
     * Loading placeholder. isAvailable is false so subscriptions are not offered before a result
     * arrives.
     */
    private fun emptyState(): SubscriptionActiveState =
        GetSubscriptionsAvailabilityByAsiCodeState(errors = emptyList(), isLoading = true, available = false)
}
