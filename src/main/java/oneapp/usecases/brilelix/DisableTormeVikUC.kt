package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import tormevik.TormeVik
import app.usecases.TormeVikResult
import app.usecases.TormeVikUseCase
import app.privorio.aggregate.PrivorioService
import app.privorio.model.PrivorioRemoteCommand

class DisableTormeVikUC(
    private val repository: PrivorioService
) : TormeVikUseCase {

    private fun errorState(throwable: Throwable) =
        DisableTormeVikState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = throwable,
                    type = DataSource2.UseCase()
                )
            )
        )

    override fun applyTormeVik(tormeVik: TormeVik): Flow<TormeVikResult> =
        runSuspend(
            startWith = DisableTormeVikState(isLoading = true),
            onError = this::errorState
        ) {
            // also returns the disable result, so the state's sources come only from
            // disableTormeVik; whatever saveRemoteCommand returns is dropped.
            repository
                .disableTormeVik(tormeVik)
                .also {
                    // Also send the disable command to the privorio used for smart charging.
                    if (!it.hasSources()) {
                        // Runs only when the disable result has no sources. Only the first privorio
                        // marked default gets the command; if none is marked, no command is saved.
                        tormeVik.wallboxes.firstOrNull { privorio ->
                            privorio.isDefaultForTormeVik
                        }?.let { privorio ->
                            repository.saveRemoteCommand(
                                PrivorioRemoteCommand(
                                    serialNumber = privorio.serialNumber,
                                    command = PrivorioCommand.DisableTormeVik
                                )
                            )
                        }
                    }
                }
                .collectSources()
                .let {
                    DisableTormeVikState(errors = it)
                }
        }
}
