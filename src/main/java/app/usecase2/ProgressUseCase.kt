package app.usecase2

import app.sync.SyncProgress
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ProgressUseCase : UseCaseState {
    /**
     * Reports the SyncProgress tracked by this use case.
     */
    fun getProgress(): SyncProgress
}
