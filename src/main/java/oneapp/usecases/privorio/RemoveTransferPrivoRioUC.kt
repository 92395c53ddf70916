/*
 * Removes a transfer for a charger serial number and an email through the repository, run once and
 * exposed as a flow. The flow starts with a loading state. It then emits a state with the
 * repository's errors, or a failure state if the call throws.
 */
package oneapp.usecases.privorio

import app.valneto.SharePrivorioUseCase
import app.valneto.ShareMarkerUseCase
import kotlinx.coroutines.flow.Flow
import app.privorio.model.RemoveTransferPrivoRioModel
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class RemoveTransferPrivoRioUC(
    private val privorioRepository: PrivorioService,
) : SharePrivorioUseCase {

    override fun sharePrivorio(serialNumber: String, email: String): Flow<ShareMarkerUseCase> {
        // The email is wrapped in RemoveTransferPrivoRioModel while the serial number is passed on
        // its own; only the returned errors reach the state.
        return runSuspend(
            startWith = RemoveTransferPrivoRioState(isLoading = true),
            function = {
                val model = RemoveTransferPrivoRioModel(email)
                RemoveTransferPrivoRioState(
                    errors = privorioRepository.removeTransferPrivorio(serialNumber, model).errors
                )
            },
            onError = { it.toFailureResult() }
        )
    }

    /**
     * Every Throwable becomes a state whose errors list holds one Resource.Error from
     * DataSource2.UseCase(); isLoading is not set.
     */
    private fun Throwable.toFailureResult() = when (this) {
        else -> RemoveTransferPrivoRioState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
    }
}
