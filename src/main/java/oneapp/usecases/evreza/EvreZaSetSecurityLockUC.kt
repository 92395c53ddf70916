/*
 * Saves key data for one key info id through the service and reports the outcome as a flow of
 * use-case states. The run starts from a loading state. It then ends with either the errors
 * collected from the save's sources or, if an exception is thrown, a single use-case error.
 */
package oneapp.usecases.evreza

import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyInfoFlowUseCase2
import app.evreza.usecase.KeySharingState

class EvreZaSetSecurityLockUC(
    private val evreZaRepository: EvreZaService,
) : KeyInfoFlowUseCase2 {
    /**
     * The id is wrapped in a CalibrationAsset before saving, and the final state always clears
     * isLoading, whatever errors it carries.
     */
    override fun requestKeyInfo(keyInfoId: String): Flow<KeySharingState> =
        runSuspend(
            startWith = EvreZaSetSecurityLockUCState(
                isLoading = true,
            ),
            onError = { throwable -> throwable.toErrorState() },
        ) {
            EvreZaSetSecurityLockUCState(
                errors = evreZaRepository.saveKeyData(CalibrationAsset(keyInfoId)).collectSources(),
                isLoading = false,
            )
        }
}

/**
 * Turns a thrown exception into a non-loading state holding one error tagged with a use-case
 * source.
 */
private fun Throwable.toErrorState() =
    EvreZaSetSecurityLockUCState(
        errors = listOf(
            Resource.Error<Nothing>(
                throwable = this,
                type = DataSource2.UseCase(),
            ),
        ),
        isLoading = false,
    )
