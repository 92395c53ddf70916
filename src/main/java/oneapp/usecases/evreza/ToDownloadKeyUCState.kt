package oneapp.usecases.evreza

import oneapp.domain.dto.evreza.EvreZaProgress

/**
 * showTransferKeyDialog drives the transfer-key dialog flag, and sdkProgress becomes the download progress.
 */
internal fun EvreZaDownloadFlowUC.OwnerSubstate.toDownloadKeyUCState(): EvreZaDownloadKeyUCState =
    EvreZaDownloadKeyUCState(
        errors = errors,
        isLoading = isLoading,
        step = EvreZaProgress.DownloadOrRotate(sdkProgress = sdkProgress),
        showTransferKeyDialog = showTransferKeyDialog,
    )
