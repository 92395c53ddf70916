package oneapp.usecases.evreza

import app.evreza.usecase.ProgressState

internal class RotateKeyStreamMapper() {
    /**
     * Copies progress, errors and the loading flag into a DownloadProgress, in that order, without
     * changing them.
     */
    suspend operator fun invoke(state: ProgressState): EvreZaDownloadFlowUC.DownloadProgress {
        return EvreZaDownloadFlowUC.DownloadProgress(
            state.progress,
            state.errors,
            state.isLoading
        )
    }
}
