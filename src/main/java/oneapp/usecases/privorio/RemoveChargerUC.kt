/*
 * Removes the charger with the given serial number in one suspend call, reported as a flow of
 * states. The flow starts with a loading state. It ends with either the repository's errors or one
 * error built from a thrown exception.
 */
package oneapp.usecases.privorio

import app.valneto.ChargeHistoryUseCase
import app.valneto.PrivorioMarkerUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class RemoveChargerUC(
    private val privorioRepository: PrivorioService,
) : ChargeHistoryUseCase {

    override fun observeCharges(serialNumber: String): Flow<PrivorioMarkerUseCase> {
        // isLoading is not set in the result state; the state keeps only the errors from
        // removeCharger.
        return runSuspend(
            startWith = RemoveChargerState(isLoading = true),
            function = {
                RemoveChargerState(
                    errors = privorioRepository.removeCharger(serialNumber).errors
                )
            },
            onError = { it.toFailureResult() }
        )
    }

    /**
     * Every Throwable maps the same way, so the errors list always has exactly one entry.
     */
    private fun Throwable.toFailureResult() = when (this) {
        else -> RemoveChargerState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
    }
}
