/*
 * Copies a progress substate's errors, loading flag and SDK progress into a new owner substate,
 * passing no other constructor arguments.
 */
package oneapp.usecases.evreza

class ProgressToStateMapper {
    suspend operator fun invoke(downloadProgress: EvreZaDownloadFlowUC.ProgressSubstate): EvreZaDownloadFlowUC.OwnerSubstate =
        EvreZaDownloadFlowUC.OwnerSubstate(
            errors = downloadProgress.errors,
            isLoading = downloadProgress.isLoading,
            sdkProgress = downloadProgress.sdkProgress
        )
}
