package app.usecase2

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ProgressUseCase : UseCaseState {
    /**
     * Reports the progress text tracked by this use case; null when there is none.
     */
    fun getProgress(): String?
}
