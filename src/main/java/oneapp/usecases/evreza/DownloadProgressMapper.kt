package oneapp.usecases.evreza

import app.evreza.usecase.ProgressState
import oneapp.usecases.evreza.EvreZaDownloadFlowUC.ProgressSubstate

/**
 * Arguments are positional, so their order must match ProgressSubstate's constructor.
 */
internal fun ProgressState.toDownloadProgress(): ProgressSubstate =
    ProgressSubstate(progress, errors, isLoading)
