/*
 * Applies a charging config by enabling TormeVik through PrivorioService and emits
 * UpdateTormeVikState values as a flow. A loading state starts the flow. The work block enables
 * first, may save a remote command, and then reports the enable call's collected sources. Errors
 * map to one Resource.Error with a Failure source.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import tormevik.TormeVik
import app.usecases.ChargingConfigUseCase
import app.usecases.ConfigResult
import app.privorio.aggregate.PrivorioService
import app.privorio.model.PrivorioRemoteCommand

class UpdateTormeVikUC(
    private val repository: PrivorioService
) : ChargingConfigUseCase {
    override fun applyChargingConfig(tormeVik: TormeVik): Flow<ConfigResult> {
        // The final state holds only the enable call's collected sources, and whatever
        // saveRemoteCommand returns is not put into it. isLoading is false in both the success
        // state and the error state.
        return runSuspend(
            startWith = UpdateTormeVikState(
                isLoading = true
            ),
            function = {
                val result = repository.enableTormeVik(tormeVik)
                if (!result.hasSources()) {
                    // Runs only when enabling reports no sources. A remote command is saved for
                    // the first default privorio, and nothing is saved if none is default.
                    tormeVik.wallboxes.find { it.isDefaultForTormeVik }
                        ?.let { privorio ->
                           repository.saveRemoteCommand(
                                PrivorioRemoteCommand(
                                    privorio.serialNumber,
                                    PrivorioCommand.UpdateTormeVik
                                )
                            )
                        }
                }
                UpdateTormeVikState(
                    false,
                    result.collectSources()
                )
            },
            onError = { error -> UpdateTormeVikState(false, listOf(Resource.Error<Nothing>(error, DataSource2.Failure()))) }
        )

    }

}
