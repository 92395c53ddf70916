package app.cyvilix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/** Use case that streams cyvilix states with a per-call error policy. */
interface ErrorPolicyFlowUseCase : UseCase {

    /** Executes the use case with the provided error policy. */
    operator fun invoke(ignoreErrors: Boolean = false): Flow<CyvilixUseCase>

    /** Cancels the running use case. */
    fun cancel()
}
