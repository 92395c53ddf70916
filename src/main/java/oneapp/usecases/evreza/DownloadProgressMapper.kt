package oneapp.usecases.evreza

import app.evreza.usecase.ProgressState
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.DownloadProgress

/**
 * Arguments are positional, so their order must match DownloadProgress's constructor.
 */
internal fun ProgressState.toDownloadProgress(): DownloadProgress =
    DownloadProgress(progress, errors, isLoading)
