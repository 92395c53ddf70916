package oneapp.usecases.insurance

import pritetor.PriteTorRepository
import insurance.ContractSummary
import insurance.ContractsUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.ErrorType
import oneapp.domain.internal.bases.source.SourceError

class GetFullHybridInsuranceUC(
    private val repository: PriteTorRepository
) : ContractsUseCase {

    /**
     * A throwable passed to onError becomes one generic error state, while errors reported by the
     * repository are passed through next to the summary.
     */
    override fun invoke(): Flow<ContractSummary> = runSuspend(
        startWith = GetInsuranceState(isLoading = true),
        onError = { t -> GetInsuranceState(errors = listOf(SourceError.Thrown(t, ErrorType.Generic()))) }
    ) {
        val insurance = repository.getInsurance()
        GetInsuranceState(
            contractSummary = insurance.insuranceDetails.data,
            errors = insurance.errors
        )
    }
}
