package oneapp.usecases.evreza

class ProgressToStateMapper {
    /**
     * Copies errors, loading flag and progress; other state fields keep their defaults.
     */
    suspend operator fun invoke(downloadProgress: EvreZaDownloadFlowUC.DownloadProgress): EvreZaDownloadFlowUC.DownloadProgressState =
        EvreZaDownloadFlowUC.DownloadProgressState(
            errors = downloadProgress.errors,
            isLoading = downloadProgress.isLoading,
            progress = downloadProgress.progress
        )
}
