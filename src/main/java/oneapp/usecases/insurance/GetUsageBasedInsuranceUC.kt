/*
 * Streams insurance state for the current vehicle. Vehicle rules are observed, and each emission
 * switches to a combined stream of that vehicle's insurance details and trips, merged into one
 * state. A loading state is passed as the start value, and a thrown error is mapped to an error
 * state.
 */
package oneapp.usecases.insurance

import pritetor.PriteTorRepository
import insurance.ContractSummary
import insurance.ContractsStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

public class GetUsageBasedInsuranceUC(
  private val repository: PriteTorRepository,
  private val getVehicleUC: VehicleRuleUseCase
) : ContractsStreamUseCase {

  companion object {}

  /**
   * flatMapLatest drops the previous vehicle's combined stream when rules emit again. A missing
   * vin becomes an empty string for both calls.
   */
  override fun invoke(): Flow<ContractSummary> = runFlow(
    startWith = GetInsuranceState(isLoading = true),
    stream = {
      getVehicleUC.observeRules(false, VehicleAggregatorRule.General).loadingFlow().flatMapLatest {
        // Joins the insurance details and the latest trips of the current vehicle
        combine(
          repository.observeInsuranceFromSource(it.aggregator?.vin.orEmpty(), false),
          repository.getTrips(it.aggregator?.vin.orEmpty(), 5, 0)
        ) { insuranceResult, tripResult ->
          val data = insuranceResult.insuranceDetails.data
          // Errors from both sources are concatenated, so one state carries every failure while
          // keeping whatever data each source returned.
          val errors = insuranceResult.errors + tripResult.errors

          // combine emits only after both sources have emitted once, then again on each later
          // emission of either.
          GetInsuranceState(errors, insuranceDetails = data, insuranceTrips = tripResult.ubiTrips.data)
        }
      }
    },
    onError = {
      GetInsuranceState(listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())))
    }
  )
}
