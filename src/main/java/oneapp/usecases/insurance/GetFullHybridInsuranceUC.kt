/*
 * Produces a contract summary flow around a single repository call. `runSuspend` is given a
 * loading state to start with and an `onError` mapping that wraps any throwable in a
 * generic-source error.
 */
package oneapp.usecases.insurance

import pritetor.PriteTorRepository
import insurance.ContractSummary
import insurance.ContractsUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class GetFullHybridInsuranceUC(
    private val repository: PriteTorRepository
) : ContractsUseCase {

    override fun invoke(): Flow<ContractSummary> = runSuspend(
        startWith = GetInsuranceState(isLoading = true),
        onError = { t -> GetInsuranceState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))) }
    ) {
        val insurance = repository.getInsurance()
        // Only the `data` part of the insurance details is kept. The repository's errors are
        // passed through next to it.
        GetInsuranceState(
            insuranceDetails = insurance.insuranceDetails.data,
            errors = insurance.errors
        )
    }
}
