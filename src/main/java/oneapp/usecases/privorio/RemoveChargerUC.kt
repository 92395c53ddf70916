package oneapp.usecases.privorio

import app.valneto.ChargeHistoryUseCase
import contract.ChargerRemovalResult
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class RemoveChargerUC(
    private val privorioRepository: PrivorioService,
) : ChargeHistoryUseCase {

    override fun observeCharges(serialNumber: String): Flow<ChargerRemovalResult> {
        // The state keeps only the errors returned by removeCharger for this serial number.
        return withFallbackValue(
            initialValue = RemoveChargerState(isLoading = true),
            block = {
                RemoveChargerState(
                    errors = privorioRepository.removeCharger(serialNumber).errors
                )
            },
            onError = { it.toFailureResult() }
        )
    }

    /**
     * Any throwable maps to a state with one error from the use-case data source.
     */
    private fun Throwable.toFailureResult() = when (this) {
        else -> RemoveChargerState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
    }
}
