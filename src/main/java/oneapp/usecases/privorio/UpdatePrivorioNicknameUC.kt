/*
 * Saves a Privorio through PrivorioService and turns the outcome into a CommandSentState flow
 * through runSuspend, which receives a loading state, the saving block, and failureResult for
 * thrown errors.
 */
package oneapp.usecases.privorio

import app.privorio.aggregate.PrivorioService
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.CommandSentState
import app.valneto.PrivorioSelectionUseCase

class UpdatePrivorioNicknameUC(
    private val privorioRepository: PrivorioService
) : PrivorioSelectionUseCase {
    override fun selectPrivorio(privorio: Privorio): Flow<CommandSentState> = runSuspend(
        UpdatePrivorioNicknameState(isLoading = true),
        ::failureResult,
    ) {
        val result = privorioRepository.savePrivorio(privorio)
        // The final state carries only the errors collected from the save result, and isLoading is
        // not set here.
        UpdatePrivorioNicknameState(
            errors = result.collectSources()
        )
    }

    private fun failureResult(error: Throwable): UpdatePrivorioNicknameState {
        return UpdatePrivorioNicknameState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())))
    }
}
