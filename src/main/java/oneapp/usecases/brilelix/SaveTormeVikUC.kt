package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import tormevik.TormeVik
import app.usecases.TormeVikState
import app.usecases.TormeVikUseCase2
import app.privorio.aggregate.PrivorioService
import app.privorio.model.PrivorioRemoteCommand

internal class SaveTormeVikUC(
    private val repository: PrivorioService
) : TormeVikUseCase2 {

    /**
     * Save smart charging and, if saving succeeded, send a [PrivorioRemoteCommand] of type
     * [PrivorioCommand.EnableTormeVik] to the privorio that is default for smart charging.
     */
    override fun observeTormeVik(tormeVik: TormeVik): Flow<TormeVikState> =
        this.runSuspend(
            startWith = SaveTormeVikState(isLoading = true),
            onError = { throwable: Throwable ->
                SaveTormeVikState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = throwable,
                            type = DataSource2.UseCase()
                        )
                    )
                )
            },
        ) {
            val result = repository.saveTormeVik(tormeVik)
            // The privorio command is sent only when the save result has no sources. If no privorio
            // is default for smart charging, nothing is sent; if several are, only the first is
            // used.
            if (!result.hasSources()) {
                // On successful save, send the remote command to the default privorio
                tormeVik.wallboxes.find { it.isDefaultForTormeVik }?.let {
                    // The return value of this call is not used, so a failed command adds nothing
                    // to the returned errors.
                    repository.saveRemoteCommand(
                        PrivorioRemoteCommand(
                            serialNumber = it.serialNumber,
                            command = PrivorioCommand.EnableTormeVik
                        )
                    )
                }
            }

            // The errors here come only from the save result.
            SaveTormeVikState(
                isLoading = false,
                errors = result.collectSources(),
            )
        }

}
