package oneapp.usecases.evreza

class GuestProgressToStateMapper {
    /**
     * Copies errors, loading flag and progress; all remaining state fields keep defaults.
     */
    suspend operator fun invoke(downloadProgress: EvreZaDownloadFlowUC.DownloadProgress): EvreZaDownloadFlowUC.DownloadProgressState =
        EvreZaDownloadFlowUC.DownloadProgressState(
            errors = downloadProgress.errors,
            isLoading = downloadProgress.isLoading,
            progress = downloadProgress.progress
        )
}
