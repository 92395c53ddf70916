package oneapp.usecases.evreza

import app.evreza.usecase.ProgressState

internal class RotateKeyStreamMapper() {
    /**
     * Copies progress, errors and the loading flag into a ProgressSubstate, in that order, without
     * changing them.
     */
    suspend operator fun invoke(state: ProgressState): EvreZaDownloadFlowUC.ProgressSubstate {
        return EvreZaDownloadFlowUC.ProgressSubstate(
            state.progress,
            state.errors,
            state.isLoading
        )
    }
}
