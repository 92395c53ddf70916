/*
 * Cancels a vehicle's subscriptions and reports the outcome as a Flow of SubscriptionState through
 * runSuspend. A loading CancelSubscriptionState is passed as startWith, and thrown exceptions
 * become single-error states. The block reads the auth guid and current time, sends them to the
 * aggregator service with the vehicle and deactivated IDs, and collects the service's errors. Only
 * when there are none does it force a rules refresh for the vehicle's VIN before building the
 * final state.
 */
package oneapp.usecases.subscriptions

import app.subscription.SubscriptionAggregatorService
import app.datetime.DateFormatter
import app.subscriptions.SubscriptionState
import app.subscriptions.SubscriptionStateUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleByVinUseCase
import app.domain.aggregators.AggregatorProvider

class CancelSubscriptionUC(
    private val subscriptionsRepository: SubscriptionAggregatorService,
    private val appRepository: AggregatorProvider,
    private val dateTimeManager: DateFormatter,
    private val getVehicleUC: VehicleRuleByVinUseCase,
) : SubscriptionStateUseCase {

    private fun toErrorState(throwable: Throwable): CancelSubscriptionState =
        CancelSubscriptionState(
            errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase()))
        )

    override fun observeSubscriptions(
        vehicle: VehicleAggregator?,
        deactivatedSubscriptions: List<String>?
    ): Flow<SubscriptionState> {
        return runSuspend(
            startWith = CancelSubscriptionState(isLoading = true),
            onError = { toErrorState(it) }
        ) {
            val errors = mutableListOf<Resource.Error<*>>()
            // A null vehicle makes requireNotNull throw IllegalArgumentException, so no
            // cancellation request is made.
            val vehicleAggregator = requireNotNull(vehicle)
            val guid = appRepository.getAuthAggregator().guidSourceData.data.orEmpty()
            val timeStamp = dateTimeManager.getCurrentMillis()
            // A null deactivatedSubscriptions list is sent as an empty list.
            val subscriptionCancelResult = subscriptionsRepository.cancelSubscriptions(
                vehicle = vehicleAggregator,
                guid = guid,
                time = timeStamp,
                deactivatedSubscriptions = deactivatedSubscriptions.orEmpty()
            )
            errors.addAll(subscriptionCancelResult.errors)

            // After a successful cancellation the vehicle rules are refreshed
            if (errors.isEmpty()) {
                // Forces an update of the General and Subscriptions rules and suspends until
                // loadingFlow() yields its first value. That value is discarded, so the refresh
                // outcome never reaches errors.
                getVehicleUC.observeRulesForVin(
                    forceUpdate = true,
                    vehicleVin = vehicle?.vin.orEmpty(),
                    VehicleAggregatorRule.General,
                    VehicleAggregatorRule.Subscriptions
                ).loadingFlow().first()
            }

            // The final state is not loading and carries only the cancellation errors, for example
            // an empty list after a successful cancel.
            CancelSubscriptionState(
                errors = errors
            )
        }
    }
}
