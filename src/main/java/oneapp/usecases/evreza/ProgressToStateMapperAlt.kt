/*
 * Maps a progress substate to a new owner substate holding the same errors, loading flag and SDK
 * progress, with nothing else passed.
 */
package oneapp.usecases.evreza

class ProgressToStateMapperAlt {
    suspend operator fun invoke(downloadProgress: EvreZaDownloadFlowUC.ProgressSubstate): EvreZaDownloadFlowUC.OwnerSubstate =
        EvreZaDownloadFlowUC.OwnerSubstate(
            errors = downloadProgress.errors,
            isLoading = downloadProgress.isLoading,
            sdkProgress = downloadProgress.sdkProgress
        )
}
